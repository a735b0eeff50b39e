/*
 * Binds the card_item layout, whose root is a CardView, to eight typed child views: a background
 * layout, an image, four text views and two holder layouts. inflate creates the tree detached,
 * optionally adds it to a parent, and hands it to bind. bind resolves each id in declaration order
 * and either returns a fully populated binding or throws, naming the first id it could not find.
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

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout cBG;

  @NonNull
  public final ImageView cCardSystem;

  @NonNull
  public final TextView cDate;

  @NonNull
  public final TextView cNick;

  @NonNull
  public final TextView cNumber;

  @NonNull
  public final TextView cOwner;

  @NonNull
  public final LinearLayout dateHolder;

  @NonNull
  public final LinearLayout ownerHolder;

  private CardItemBinding(@NonNull CardView rootView, @NonNull RelativeLayout cBG,
      @NonNull ImageView cCardSystem, @NonNull TextView cDate, @NonNull TextView cNick,
      @NonNull TextView cNumber, @NonNull TextView cOwner, @NonNull LinearLayout dateHolder,
      @NonNull LinearLayout ownerHolder) {
    this.rootView = rootView;
    this.cBG = cBG;
    this.cCardSystem = cCardSystem;
    this.cDate = cDate;
    this.cNick = cNick;
    this.cNumber = cNumber;
    this.cOwner = cOwner;
    this.dateHolder = dateHolder;
    this.ownerHolder = ownerHolder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes, and the caller
    // must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Worked case: if cDate is absent, id was last set to R.id.cDate. The break then skips the
    // lookups for cNick through ownerHolder, skips the constructor, and the throw reports that
    // name.
    missingId: {
      id = R.id.cBG;
      RelativeLayout cBG = ViewBindings.findChildViewById(rootView, id);
      if (cBG == null) {
        break missingId;
      }

      id = R.id.cCardSystem;
      ImageView cCardSystem = ViewBindings.findChildViewById(rootView, id);
      if (cCardSystem == null) {
        break missingId;
      }

      id = R.id.cDate;
      TextView cDate = ViewBindings.findChildViewById(rootView, id);
      if (cDate == null) {
        break missingId;
      }

      id = R.id.cNick;
      TextView cNick = ViewBindings.findChildViewById(rootView, id);
      if (cNick == null) {
        break missingId;
      }

      id = R.id.cNumber;
      TextView cNumber = ViewBindings.findChildViewById(rootView, id);
      if (cNumber == null) {
        break missingId;
      }

      id = R.id.cOwner;
      TextView cOwner = ViewBindings.findChildViewById(rootView, id);
      if (cOwner == null) {
        break missingId;
      }

      id = R.id.dateHolder;
      LinearLayout dateHolder = ViewBindings.findChildViewById(rootView, id);
      if (dateHolder == null) {
        break missingId;
      }

      id = R.id.ownerHolder;
      LinearLayout ownerHolder = ViewBindings.findChildViewById(rootView, id);
      if (ownerHolder == null) {
        break missingId;
      }

      return new CardItemBinding((CardView) rootView, cBG, cCardSystem, cDate, cNick, cNumber,
          cOwner, dateHolder, ownerHolder);
    }
    // getResourceName gives the full name in the form package:type/entry, for example ending in
    // id/cDate, so the message shows which layout id is missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
