/*
 * Binds the activity_paywall layout, whose root is an AdaptyPaywallView from the Adapty UI
 * library, to two typed children. inflate inflates the layout and passes the root to bind. bind
 * finds closeBT and then payFrame by id, and throws at the first one missing.
 */
package com.solbeno.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adapty.ui.AdaptyPaywallView;
import com.solbeno.walletapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityPaywallBinding implements ViewBinding {
  /**
   * Root; bind casts the given view to AdaptyPaywallView, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final AdaptyPaywallView rootView;

  @NonNull
  public final ShapeableImageView closeBT;

  /**
   * Found by id under the root and stored apart from rootView, though both fields have the same
   * type.
   */
  @NonNull
  public final AdaptyPaywallView payFrame;

  private ActivityPaywallBinding(@NonNull AdaptyPaywallView rootView,
      @NonNull ShapeableImageView closeBT, @NonNull AdaptyPaywallView payFrame) {
    this.rootView = rootView;
    this.closeBT = closeBT;
    this.payFrame = payFrame;
  }

  @Override
  @NonNull
  public AdaptyPaywallView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attaching is done below only when requested.
    View root = inflater.inflate(R.layout.activity_paywall, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaywallBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id naming the missing view.
    missingId: {
      id = R.id.closeBT;
      ShapeableImageView closeBT = ViewBindings.findChildViewById(rootView, id);
      if (closeBT == null) {
        break missingId;
      }

      id = R.id.payFrame;
      AdaptyPaywallView payFrame = ViewBindings.findChildViewById(rootView, id);
      if (payFrame == null) {
        break missingId;
      }

      // Reached only when both children were found.
      return new ActivityPaywallBinding((AdaptyPaywallView) rootView, closeBT, payFrame);
    }
    // Converts the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
