/*
 * Binds the onboard_view_1 layout, a RelativeLayout root holding a MaterialButton and a
 * LinearLayout, to two final fields. bind runs after every inflate and constructs the binding only
 * if both ids resolve; otherwise it throws with the missing id's resource name.
 */
package com.solbeno.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.walletapp.R;
import com.google.android.material.button.MaterialButton;

public final class OnboardView1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton continueBT;

  /**
   * Only the container is exposed; views inside textsLay have no fields here and need their own
   * lookup.
   */
  @NonNull
  public final LinearLayout textsLay;

  private OnboardView1Binding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton continueBT, @NonNull LinearLayout textsLay) {
    this.rootView = rootView;
    this.continueBT = continueBT;
    this.textsLay = textsLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.onboard_view_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardView1Binding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // continueBT is looked up first; if it is absent, textsLay is never searched and continueBT is
    // the name in the message.
    missingId: {
      id = R.id.continueBT;
      MaterialButton continueBT = ViewBindings.findChildViewById(rootView, id);
      if (continueBT == null) {
        break missingId;
      }

      id = R.id.textsLay;
      LinearLayout textsLay = ViewBindings.findChildViewById(rootView, id);
      if (textsLay == null) {
        break missingId;
      }

      return new OnboardView1Binding((RelativeLayout) rootView, continueBT, textsLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
