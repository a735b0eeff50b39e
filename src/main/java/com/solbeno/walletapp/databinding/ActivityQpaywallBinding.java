/*
 * Binds the activity_qpaywall layout to typed view references held by this class. Both inflate
 * overloads build the view tree from the layout resource and pass it to bind, so the missing-view
 * check runs on every route. bind looks up twenty-three required child views by id and stores them
 * in final fields next to the RelativeLayout root. The object keeps no other state, and getRoot
 * returns that root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.walletapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityQpaywallBinding implements ViewBinding {
  /**
   * Set only through bind, which casts the root to RelativeLayout after all child lookups succeed,
   * so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once, from a lookup that bind has already checked for null, so
   * callers can use these references without null checks.
   */
  @NonNull
  public final TextView appTerms;

  @NonNull
  public final ShapeableImageView closeBT;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout premiumInfo;

  /**
   * product and product1 each own a matching set of views (Extra, ExtraCard, Price, Price1, Time,
   * Time1, Title); only the product set also has a Price1Lay container.
   */
  @NonNull
  public final RelativeLayout product;

  @NonNull
  public final RelativeLayout product1;

  @NonNull
  public final TextView product1Extra;

  @NonNull
  public final CardView product1ExtraCard;

  @NonNull
  public final TextView product1Price;

  @NonNull
  public final TextView product1Price1;

  @NonNull
  public final TextView product1Time;

  @NonNull
  public final TextView product1Time1;

  @NonNull
  public final TextView product1Title;

  @NonNull
  public final TextView productExtra;

  @NonNull
  public final CardView productExtraCard;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productPrice1;

  @NonNull
  public final LinearLayout productPrice1Lay;

  @NonNull
  public final TextView productTime;

  @NonNull
  public final TextView productTime1;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final MaterialButton pwBuyBT;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters are TextViews, so swapping two in bind's argument list would still compile but
   * wire the wrong views.
   */
  private ActivityQpaywallBinding(@NonNull RelativeLayout rootView, @NonNull TextView appTerms,
      @NonNull ShapeableImageView closeBT, @NonNull ImageView image,
      @NonNull LinearLayout premiumInfo, @NonNull RelativeLayout product,
      @NonNull RelativeLayout product1, @NonNull TextView product1Extra,
      @NonNull CardView product1ExtraCard, @NonNull TextView product1Price,
      @NonNull TextView product1Price1, @NonNull TextView product1Time,
      @NonNull TextView product1Time1, @NonNull TextView product1Title,
      @NonNull TextView productExtra, @NonNull CardView productExtraCard,
      @NonNull TextView productPrice, @NonNull TextView productPrice1,
      @NonNull LinearLayout productPrice1Lay, @NonNull TextView productTime,
      @NonNull TextView productTime1, @NonNull TextView productTitle,
      @NonNull MaterialButton pwBuyBT, @NonNull TextView title) {
    this.rootView = rootView;
    this.appTerms = appTerms;
    this.closeBT = closeBT;
    this.image = image;
    this.premiumInfo = premiumInfo;
    this.product = product;
    this.product1 = product1;
    this.product1Extra = product1Extra;
    this.product1ExtraCard = product1ExtraCard;
    this.product1Price = product1Price;
    this.product1Price1 = product1Price1;
    this.product1Time = product1Time;
    this.product1Time1 = product1Time1;
    this.product1Title = product1Title;
    this.productExtra = productExtra;
    this.productExtraCard = productExtraCard;
    this.productPrice = productPrice;
    this.productPrice1 = productPrice1;
    this.productPrice1Lay = productPrice1Lay;
    this.productTime = productTime;
    this.productTime1 = productTime1;
    this.productTitle = productTitle;
    this.pwBuyBT = pwBuyBT;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivityQpaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQpaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the inflater can build
    // layout parameters for the root that suit that parent, and the addView below attaches the
    // root only when asked.
    View root = inflater.inflate(R.layout.activity_qpaywall, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the fixed order below and stop at the first null. For example, if closeBT is
   * absent, appTerms is found, id still holds R.id.closeBT at the break, the message ends with
   * closeBT's resource name, and no later id is looked up.
   */
  @NonNull
  public static ActivityQpaywallBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    // The only normal exit from this labeled block is the return at its end; every break lands on
    // the error path after it.
    missingId: {
      id = R.id.appTerms;
      TextView appTerms = ViewBindings.findChildViewById(rootView, id);
      if (appTerms == null) {
        break missingId;
      }

      id = R.id.closeBT;
      ShapeableImageView closeBT = ViewBindings.findChildViewById(rootView, id);
      if (closeBT == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.premiumInfo;
      LinearLayout premiumInfo = ViewBindings.findChildViewById(rootView, id);
      if (premiumInfo == null) {
        break missingId;
      }

      id = R.id.product;
      RelativeLayout product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.product1;
      RelativeLayout product1 = ViewBindings.findChildViewById(rootView, id);
      if (product1 == null) {
        break missingId;
      }

      id = R.id.product1Extra;
      TextView product1Extra = ViewBindings.findChildViewById(rootView, id);
      if (product1Extra == null) {
        break missingId;
      }

      id = R.id.product1ExtraCard;
      CardView product1ExtraCard = ViewBindings.findChildViewById(rootView, id);
      if (product1ExtraCard == null) {
        break missingId;
      }

      id = R.id.product1Price;
      TextView product1Price = ViewBindings.findChildViewById(rootView, id);
      if (product1Price == null) {
        break missingId;
      }

      id = R.id.product1Price1;
      TextView product1Price1 = ViewBindings.findChildViewById(rootView, id);
      if (product1Price1 == null) {
        break missingId;
      }

      id = R.id.product1Time;
      TextView product1Time = ViewBindings.findChildViewById(rootView, id);
      if (product1Time == null) {
        break missingId;
      }

      id = R.id.product1Time1;
      TextView product1Time1 = ViewBindings.findChildViewById(rootView, id);
      if (product1Time1 == null) {
        break missingId;
      }

      id = R.id.product1Title;
      TextView product1Title = ViewBindings.findChildViewById(rootView, id);
      if (product1Title == null) {
        break missingId;
      }

      id = R.id.productExtra;
      TextView productExtra = ViewBindings.findChildViewById(rootView, id);
      if (productExtra == null) {
        break missingId;
      }

      id = R.id.productExtraCard;
      CardView productExtraCard = ViewBindings.findChildViewById(rootView, id);
      if (productExtraCard == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productPrice1;
      TextView productPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (productPrice1 == null) {
        break missingId;
      }

      id = R.id.productPrice1Lay;
      LinearLayout productPrice1Lay = ViewBindings.findChildViewById(rootView, id);
      if (productPrice1Lay == null) {
        break missingId;
      }

      id = R.id.productTime;
      TextView productTime = ViewBindings.findChildViewById(rootView, id);
      if (productTime == null) {
        break missingId;
      }

      id = R.id.productTime1;
      TextView productTime1 = ViewBindings.findChildViewById(rootView, id);
      if (productTime1 == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.pwBuyBT;
      MaterialButton pwBuyBT = ViewBindings.findChildViewById(rootView, id);
      if (pwBuyBT == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned a view.
      return new ActivityQpaywallBinding((RelativeLayout) rootView, appTerms, closeBT, image,
          premiumInfo, product, product1, product1Extra, product1ExtraCard, product1Price,
          product1Price1, product1Time, product1Time1, product1Title, productExtra,
          productExtraCard, productPrice, productPrice1, productPrice1Lay, productTime,
          productTime1, productTitle, pwBuyBT, title);
    }
    // Turns the numeric id left by the failed step into its package:type/name string for the
    // message; getResourceName throws Resources.NotFoundException for an id with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither inflate nor bind declares a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
