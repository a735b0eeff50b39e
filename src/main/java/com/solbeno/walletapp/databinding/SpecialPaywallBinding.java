/*
 * Resolves ten descendants of a RelativeLayout-rooted layout into final public fields: a
 * ShapeableImageView, a MaterialButton, a CardView, four TextViews, two LinearLayouts and a plain
 * View. Both inflate overloads end in bind, which checks the ten ids one by one. It either
 * constructs the binding or throws NullPointerException with the resource name of the first id it
 * could not find. getRoot returns the same RelativeLayout that bind received, typed so that
 * callers need no cast.
 */
package com.solbeno.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.walletapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class SpecialPaywallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView closeBT;

  @NonNull
  public final MaterialButton continueBT;

  @NonNull
  public final CardView featuresCard;

  @NonNull
  public final TextView normalPrice;

  @NonNull
  public final TextView offerPercent;

  @NonNull
  public final LinearLayout priceLay;

  @NonNull
  public final TextView pricePeriod;

  @NonNull
  public final TextView specialPrice;

  @NonNull
  public final LinearLayout topTextLay;

  /**
   * This field is typed only as View, so callers get no subclass-specific methods without a cast
   * of their own.
   */
  @NonNull
  public final View view;

  private SpecialPaywallBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView closeBT, @NonNull MaterialButton continueBT,
      @NonNull CardView featuresCard, @NonNull TextView normalPrice,
      @NonNull TextView offerPercent, @NonNull LinearLayout priceLay, @NonNull TextView pricePeriod,
      @NonNull TextView specialPrice, @NonNull LinearLayout topTextLay, @NonNull View view) {
    this.rootView = rootView;
    this.closeBT = closeBT;
    this.continueBT = continueBT;
    this.featuresCard = featuresCard;
    this.normalPrice = normalPrice;
    this.offerPercent = offerPercent;
    this.priceLay = priceLay;
    this.pricePeriod = pricePeriod;
    this.specialPrice = specialPrice;
    this.topTextLay = topTextLay;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is left
    // unattached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by the inflater. A true flag
    // with a null parent therefore throws NullPointerException at addView, after inflation has
    // already happened.
    View root = inflater.inflate(R.layout.special_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialPaywallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The lookups run in the same order as the fields. For example, if priceLay and view are both
    // missing, only priceLay is reported and the later lookups never run.
    missingId: {
      id = R.id.closeBT;
      ShapeableImageView closeBT = ViewBindings.findChildViewById(rootView, id);
      if (closeBT == null) {
        break missingId;
      }

      id = R.id.continueBT;
      MaterialButton continueBT = ViewBindings.findChildViewById(rootView, id);
      if (continueBT == null) {
        break missingId;
      }

      id = R.id.featuresCard;
      CardView featuresCard = ViewBindings.findChildViewById(rootView, id);
      if (featuresCard == null) {
        break missingId;
      }

      id = R.id.normalPrice;
      TextView normalPrice = ViewBindings.findChildViewById(rootView, id);
      if (normalPrice == null) {
        break missingId;
      }

      id = R.id.offerPercent;
      TextView offerPercent = ViewBindings.findChildViewById(rootView, id);
      if (offerPercent == null) {
        break missingId;
      }

      id = R.id.priceLay;
      LinearLayout priceLay = ViewBindings.findChildViewById(rootView, id);
      if (priceLay == null) {
        break missingId;
      }

      id = R.id.pricePeriod;
      TextView pricePeriod = ViewBindings.findChildViewById(rootView, id);
      if (pricePeriod == null) {
        break missingId;
      }

      id = R.id.specialPrice;
      TextView specialPrice = ViewBindings.findChildViewById(rootView, id);
      if (specialPrice == null) {
        break missingId;
      }

      id = R.id.topTextLay;
      LinearLayout topTextLay = ViewBindings.findChildViewById(rootView, id);
      if (topTextLay == null) {
        break missingId;
      }

      id = R.id.view;
      // Because the local is a plain View, any view class carrying this id is accepted. This step
      // can only fail when the view is absent, never because of its type.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; a tree with another root type fails here with
      // ClassCastException even though every child was found.
      return new SpecialPaywallBinding((RelativeLayout) rootView, closeBT, continueBT,
          featuresCard, normalPrice, offerPercent, priceLay, pricePeriod, specialPrice, topTextLay,
          view);
    }
    // Failure is signalled as a NullPointerException, so a caller that wants to recover from a
    // layout lacking one of these ids has to catch that type around bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
