// Stand-in for the card-stack view library (not served): a RecyclerView that shows its items as a
// swipeable stack through CardStackLayoutManager. Touches anywhere on the view drag the top card;
// once a drag starts the children get ACTION_CANCEL. rewind() brings back the last swiped card.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {

    private boolean childrenCanceled;

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStackView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Item animations would fight the stack's own scale/translation.
        setItemAnimator(null);
    }

    public void rewind() {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            ((CardStackLayoutManager) getLayoutManager()).rewind();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!(getLayoutManager() instanceof CardStackLayoutManager)) {
            return super.dispatchTouchEvent(ev);
        }
        CardStackLayoutManager manager = (CardStackLayoutManager) getLayoutManager();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            childrenCanceled = false;
        }
        if (manager.handleTouch(ev)) {
            if (!childrenCanceled) {
                childrenCanceled = true;
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
            return true;
        }
        if (childrenCanceled) {
            return true;
        }
        return super.dispatchTouchEvent(ev) || manager.isTracking();
    }
}
