/*
 * Binds the activity_mpaywall layout to typed fields. inflate inflates the layout without
 * attaching and then calls bind, which finds eight children by id in a fixed order. The view with
 * id specialPaywall is wrapped in a SpecialPaywallBinding as soon as it is found, so that layout's
 * own required views are checked at that point. Any missing id ends binding with an exception that
 * names the resource. A returned instance has every field non-null and never changes after
 * construction.
 */
package com.solbeno.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.walletapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityMpaywallBinding implements ViewBinding {
  /**
   * Root; bind casts the given view to RelativeLayout, so any other root class throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView closeBT;

  @NonNull
  public final MaterialButton continueBT;

  @NonNull
  public final TextView descriptionTxt;

  @NonNull
  public final TextView header3;

  @NonNull
  public final LinearLayout headerLay;

  @NonNull
  public final ShapeableImageView mpaywallBT;

  /**
   * A nested binding for an included layout, not a view; its children are reached through its own
   * fields.
   */
  @NonNull
  public final SpecialPaywallBinding specialPaywall;

  @NonNull
  public final ImageView topIMG;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private ActivityMpaywallBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView closeBT, @NonNull MaterialButton continueBT,
      @NonNull TextView descriptionTxt, @NonNull TextView header3, @NonNull LinearLayout headerLay,
      @NonNull ShapeableImageView mpaywallBT, @NonNull SpecialPaywallBinding specialPaywall,
      @NonNull ImageView topIMG) {
    this.rootView = rootView;
    this.closeBT = closeBT;
    this.continueBT = continueBT;
    this.descriptionTxt = descriptionTxt;
    this.header3 = header3;
    this.headerLay = headerLay;
    this.mpaywallBT = mpaywallBT;
    this.specialPaywall = specialPaywall;
    this.topIMG = topIMG;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the inflated root, not the parent, is returned;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_mpaywall, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpaywallBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id holding the missing view's id.
    missingId: {
      id = R.id.closeBT;
      // The generic lookup is cast on assignment, so a view with this id but of another class
      // throws ClassCastException rather than returning null.
      ShapeableImageView closeBT = ViewBindings.findChildViewById(rootView, id);
      if (closeBT == null) {
        break missingId;
      }

      id = R.id.continueBT;
      MaterialButton continueBT = ViewBindings.findChildViewById(rootView, id);
      if (continueBT == null) {
        break missingId;
      }

      id = R.id.descriptionTxt;
      TextView descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      id = R.id.header3;
      TextView header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.headerLay;
      LinearLayout headerLay = ViewBindings.findChildViewById(rootView, id);
      if (headerLay == null) {
        break missingId;
      }

      id = R.id.mpaywallBT;
      ShapeableImageView mpaywallBT = ViewBindings.findChildViewById(rootView, id);
      if (mpaywallBT == null) {
        break missingId;
      }

      id = R.id.specialPaywall;
      // Looked up as plain View; only the nested binding needs the concrete layout type.
      View specialPaywall = ViewBindings.findChildViewById(rootView, id);
      if (specialPaywall == null) {
        break missingId;
      }
      // SpecialPaywallBinding.bind runs its own checks, and any exception from it passes straight
      // out of this method.
      SpecialPaywallBinding binding_specialPaywall = SpecialPaywallBinding.bind(specialPaywall);

      id = R.id.topIMG;
      ImageView topIMG = ViewBindings.findChildViewById(rootView, id);
      if (topIMG == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded and the nested binding was built.
      return new ActivityMpaywallBinding((RelativeLayout) rootView, closeBT, continueBT,
          descriptionTxt, header3, headerLay, mpaywallBT, binding_specialPaywall, topIMG);
    }
    // Thrown as NullPointerException whose message ends in the resource name, e.g. one ending in
    // id/topIMG when that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
