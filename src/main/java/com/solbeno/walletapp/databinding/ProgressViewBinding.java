/*
 * Binds the progress_view layout, a RelativeLayout root, to its single required CardView
 * progressBG. inflate creates the tree and passes it to bind, which throws if progressBG is
 * absent.
 */
package com.solbeno.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.walletapp.R;

public final class ProgressViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView progressBG;

  private ProgressViewBinding(@NonNull RelativeLayout rootView, @NonNull CardView progressBG) {
    this.rootView = rootView;
    this.progressBG = progressBG;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the RelativeLayout root itself, not parent.
    View root = inflater.inflate(R.layout.progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressViewBinding bind(@NonNull View rootView) {
    // With one required child there is nothing to break out of, so the missing case is handled
    // inline instead of through a labeled block.
    int id = R.id.progressBG;
    CardView progressBG = ViewBindings.findChildViewById(rootView, id);
    if (progressBG == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast succeeds only when the layout root is a RelativeLayout.
    return new ProgressViewBinding((RelativeLayout) rootView, progressBG);
  }
}
