/*
 * Binds a RelativeLayout-rooted layout to seven typed child references: an animation view, three
 * CardViews, two Buttons and a TextView. The one-argument inflate forwards with no parent. The
 * three-argument inflate inflates the layout, attaches it only on request and hands the root to
 * bind. bind resolves each id in turn and builds an instance only when all seven views are found;
 * otherwise it throws, naming the first absent id.
 */
package com.solbeno.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solbeno.walletapp.R;

public final class SpecialOfferAskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CardView askBG;

  @NonNull
  public final Button askNegative;

  @NonNull
  public final Button askOther;

  @NonNull
  public final CardView askPositive;

  @NonNull
  public final TextView askTitle;

  @NonNull
  public final CardView offCard;

  /**
   * Only bind calls this, after every lookup has passed its null check, so each instance holds
   * seven non-null references that never change.
   */
  private SpecialOfferAskBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull CardView askBG,
      @NonNull Button askNegative, @NonNull Button askOther, @NonNull CardView askPositive,
      @NonNull TextView askTitle, @NonNull CardView offCard) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.askBG = askBG;
    this.askNegative = askNegative;
    this.askOther = askOther;
    this.askPositive = askPositive;
    this.askTitle = askTitle;
    this.offCard = offCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialOfferAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialOfferAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false and attaching happens by hand. The root gets the parent's
    // layout params either way, while the flag alone decides attachment. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.special_offer_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialOfferAskBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.animationView;
      // The generic lookup returns the view as the type of this local. A view with this id but an
      // incompatible class would fail with ClassCastException on assignment, not with the
      // missing-view error.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.askBG;
      CardView askBG = ViewBindings.findChildViewById(rootView, id);
      if (askBG == null) {
        break missingId;
      }

      id = R.id.askNegative;
      Button askNegative = ViewBindings.findChildViewById(rootView, id);
      if (askNegative == null) {
        break missingId;
      }

      id = R.id.askOther;
      Button askOther = ViewBindings.findChildViewById(rootView, id);
      if (askOther == null) {
        break missingId;
      }

      id = R.id.askPositive;
      CardView askPositive = ViewBindings.findChildViewById(rootView, id);
      if (askPositive == null) {
        break missingId;
      }

      id = R.id.askTitle;
      TextView askTitle = ViewBindings.findChildViewById(rootView, id);
      if (askTitle == null) {
        break missingId;
      }

      id = R.id.offCard;
      CardView offCard = ViewBindings.findChildViewById(rootView, id);
      if (offCard == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout itself, or this cast throws ClassCastException after
      // all the child checks have passed.
      return new SpecialOfferAskBinding((RelativeLayout) rootView, animationView, askBG,
          askNegative, askOther, askPositive, askTitle, offCard);
    }
    // This is reached only through a break, so id holds the first id in the sequence that was not
    // found. For example, if the first five lookups succeed and askTitle is absent, askTitle is
    // named even when offCard is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
