/*
 * Binds the main_appbar layout, rooted at a Material AppBarLayout, to an add image and a card
 * referenced as getPremiumBT. inflate produces the tree and calls bind, which requires both
 * children and throws, naming whichever is missing first.
 */
package com.solbeno.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.walletapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class MainAppbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ShapeableImageView addBT;

  /**
   * A field named getPremiumBT, not an accessor method; it is read directly like the other fields.
   */
  @NonNull
  public final CardView getPremiumBT;

  private MainAppbarBinding(@NonNull AppBarLayout rootView, @NonNull ShapeableImageView addBT,
      @NonNull CardView getPremiumBT) {
    this.rootView = rootView;
    this.addBT = addBT;
    this.getPremiumBT = getPremiumBT;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the AppBarLayout itself, which bind casts;
    // attachment to parent happens only if requested.
    View root = inflater.inflate(R.layout.main_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAppbarBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // addBT is resolved before getPremiumBT, so when both are missing, the message names addBT.
    missingId: {
      id = R.id.addBT;
      ShapeableImageView addBT = ViewBindings.findChildViewById(rootView, id);
      if (addBT == null) {
        break missingId;
      }

      id = R.id.getPremiumBT;
      CardView getPremiumBT = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumBT == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an AppBarLayout.
      return new MainAppbarBinding((AppBarLayout) rootView, addBT, getPremiumBT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
