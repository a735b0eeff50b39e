/*
 * Binds the add_card_layout layout, whose root is a LinearLayout holding three required children:
 * a MaterialButton, an ImageView and a TextView. inflate builds the tree and passes it to bind.
 * bind looks up acAddBT, acImage and acText in that order and throws a NullPointerException naming
 * the first one that is absent. Otherwise it returns a binding holding the root and the three
 * views, and getRoot returns the root.
 */
package com.solbeno.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.walletapp.R;
import com.google.android.material.button.MaterialButton;

public final class AddCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton acAddBT;

  @NonNull
  public final ImageView acImage;

  @NonNull
  public final TextView acText;

  private AddCardLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton acAddBT,
      @NonNull ImageView acImage, @NonNull TextView acText) {
    this.rootView = rootView;
    this.acAddBT = acAddBT;
    this.acImage = acImage;
    this.acText = acText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the addView below is the only way the root joins the parent,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.add_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCardLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    // For example, if acImage is missing, id is R.id.acImage when the block exits, and acText is
    // never looked up.
    missingId: {
      id = R.id.acAddBT;
      MaterialButton acAddBT = ViewBindings.findChildViewById(rootView, id);
      if (acAddBT == null) {
        break missingId;
      }

      id = R.id.acImage;
      ImageView acImage = ViewBindings.findChildViewById(rootView, id);
      if (acImage == null) {
        break missingId;
      }

      id = R.id.acText;
      TextView acText = ViewBindings.findChildViewById(rootView, id);
      if (acText == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed; a root of another type throws
      // ClassCastException here.
      return new AddCardLayoutBinding((LinearLayout) rootView, acAddBT, acImage, acText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
