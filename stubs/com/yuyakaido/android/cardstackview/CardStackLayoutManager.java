// Stand-in for the card-stack view library (not served): lays the adapter's items out as a stack
// (top card last, at most visibleCount cards, each deeper card scaled by scaleInterval^level and
// shifted translationInterval dp per level toward the StackFrom side) and swipes the top card away
// on a drag past swipeThreshold * card size. Swipes and rewinds re-lay out at once; no animation.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lays out the stack, takes touch input through handleTouch and reports to the listener itself:
 * drag, swipe, cancel and rewind calls come at once, and onCardAppeared is posted after a layout
 * or sent right after a swipe or rewind. The library's manager moves the top card with animated
 * scrolls instead of re-laying out at once.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final CardStackListener listener;
    private final float density;
    private final int touchSlop;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecyclerView recyclerView;

    private float scaleInterval = 0.95f;
    private float translationInterval = 8f;
    private int visibleCount = 3;
    private List<Direction> directions = Direction.FREEDOM;
    private StackFrom stackFrom = StackFrom.None;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private float swipeThreshold = 0.3f;

    private int topPosition;
    /** onCardAppeared is owed for the top card once a layout has placed it. */
    private boolean appearPending = true;
    private boolean laidOutSinceChange;

    private boolean tracking;
    private boolean dragging;
    private float downX;
    private float downY;
    private float dx;
    private float dy;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
        this.density = context.getResources().getDisplayMetrics().density;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
    }

    /** Offset in dp per stack level. */
    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
    }

    public void setVisibleCount(int visibleCount) {
        // A count below 1 is raised to 1 here, whereas the library's setVisibleCount throws
        // IllegalArgumentException for it.
        this.visibleCount = Math.max(1, visibleCount);
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    /** Ignored: this stand-in draws no overlays. */
    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
    }

    /** Fraction of the card's height (vertical swipe) or width (horizontal) a drag must pass. */
    public void setSwipeThreshold(float swipeThreshold) {
        // Any value is kept as given, whereas the library's setSwipeThreshold throws
        // IllegalArgumentException for a value outside 0 to 1.
        this.swipeThreshold = swipeThreshold;
    }

    public int getTopPosition() {
        return topPosition;
    }

    /** The laid-out view of the top card, or null when the stack is empty. */
    public View getTopView() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != null && getPosition(child) == topPosition) {
                return child;
            }
        }
        return null;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        topPosition = 0;
        appearPending = true;
        laidOutSinceChange = false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        topPosition = Math.max(0, Math.min(topPosition, count));
        float step = translationInterval * density;
        int last = Math.min(topPosition + visibleCount, count) - 1;
        // Deepest card first, so the top card is the last child and drawn over the others.
        for (int pos = last; pos >= topPosition; pos--) {
            View view = recycler.getViewForPosition(pos);
            addView(view);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight()
                    - lp.leftMargin - lp.rightMargin);
            int heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(),
                    getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin,
                    lp.height, true);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            view.layout(left, top, left + w, top + h);

            int level = pos - topPosition;
            float scale = (float) Math.pow(scaleInterval, level);
            float shift = level * step;
            view.setAlpha(1f);
            view.setRotation(0f);
            view.setPivotX(w / 2f);
            view.setPivotY(h / 2f);
            view.setTranslationX(0f);
            view.setTranslationY(0f);
            switch (stackFrom) {
                case Top:
                    view.setPivotY(0f);
                    view.setTranslationY(-shift);
                    break;
                case Bottom:
                    view.setPivotY(h);
                    view.setTranslationY(shift);
                    break;
                case Left:
                    view.setPivotX(0f);
                    view.setTranslationX(-shift);
                    break;
                case Right:
                    view.setPivotX(w);
                    view.setTranslationX(shift);
                    break;
                default:
                    break;
            }
            view.setScaleX(scale);
            view.setScaleY(scale);
            if (level == 0 && dragging) {
                view.setTranslationX(dx);
                view.setTranslationY(dy);
            }
        }
        laidOutSinceChange = true;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (appearPending) {
            handler.post(this::flushAppear);
        }
    }

    /** Brings the last swiped card back on top; nothing happens at position 0. */
    public void rewind() {
        if (topPosition <= 0) {
            return;
        }
        topPosition--;
        markChanged();
        relayoutNow();
        if (listener != null) {
            listener.onCardRewound();
        }
        flushAppear();
    }

    /**
     * Touch input in the CardStackView's coordinates (any point of the view drags the top card).
     * Returns true while the event belongs to a drag, including the release that ends it.
     */
    boolean handleTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = getTopView() != null;
                dragging = false;
                downX = ev.getX();
                downY = ev.getY();
                dx = 0f;
                dy = 0f;
                return false;
            case MotionEvent.ACTION_MOVE: {
                if (!tracking) {
                    return false;
                }
                float mx = canScrollHorizontal ? ev.getX() - downX : 0f;
                float my = canScrollVertical ? ev.getY() - downY : 0f;
                View top = getTopView();
                if (top == null || (!dragging && Math.hypot(mx, my) <= touchSlop)) {
                    return dragging;
                }
                dragging = true;
                dx = mx;
                dy = my;
                top.setTranslationX(dx);
                top.setTranslationY(dy);
                if (listener != null) {
                    listener.onCardDragging(dragDirection(), Math.min(1f, dragDistance() / thresholdDistance(top)));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean wasDragging = dragging;
                tracking = false;
                dragging = false;
                if (wasDragging) {
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return wasDragging;
            }
            default:
                return dragging;
        }
    }

    boolean isTracking() {
        return tracking;
    }

    private void release(boolean allowSwipe) {
        View top = getTopView();
        if (top == null) {
            return;
        }
        Direction direction = dragDirection();
        if (allowSwipe && dragDistance() > 0f && directions.contains(direction)
                && dragDistance() >= thresholdDistance(top)) {
            int position = topPosition;
            if (listener != null) {
                listener.onCardDisappeared(top, position);
                listener.onCardSwiped(direction);
            }
            topPosition = position + 1;
            markChanged();
            relayoutNow();
            flushAppear();
        } else {
            top.setTranslationX(0f);
            top.setTranslationY(0f);
            if (listener != null) {
                listener.onCardCanceled();
            }
        }
    }

    private Direction dragDirection() {
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx < 0 ? Direction.Left : Direction.Right;
        }
        return dy < 0 ? Direction.Top : Direction.Bottom;
    }

    private float dragDistance() {
        return Math.max(Math.abs(dx), Math.abs(dy));
    }

    private float thresholdDistance(View top) {
        int size = Math.abs(dx) > Math.abs(dy) ? top.getWidth() : top.getHeight();
        return Math.max(1f, swipeThreshold * size);
    }

    private void markChanged() {
        appearPending = true;
        laidOutSinceChange = false;
    }

    /** Requests a layout and, when the RecyclerView already has a size, performs it right away. */
    private void relayoutNow() {
        requestLayout();
        RecyclerView rv = recyclerView;
        if (rv != null && rv.getAdapter() != null && rv.getWidth() > 0 && rv.getHeight() > 0
                && !rv.isComputingLayout()) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        }
    }

    private void flushAppear() {
        if (!appearPending || !laidOutSinceChange) {
            return;
        }
        View top = getTopView();
        if (top == null) {
            return;
        }
        appearPending = false;
        if (listener != null) {
            listener.onCardAppeared(top, topPosition);
        }
    }
}
