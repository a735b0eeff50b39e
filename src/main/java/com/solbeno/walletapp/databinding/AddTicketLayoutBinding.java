/*
 * Binds the add_ticket_layout layout, whose root is a LinearLayout with three required children: a
 * MaterialButton, an ImageView and a TextView. Both inflate overloads build the tree and end in
 * bind. bind checks atAddBT, atImage and atText in that order and throws a NullPointerException
 * carrying the resource name of the first one missing. Otherwise it returns a binding that holds
 * the root and the three views for the caller.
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

public final class AddTicketLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton atAddBT;

  @NonNull
  public final ImageView atImage;

  @NonNull
  public final TextView atText;

  private AddTicketLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton atAddBT,
      @NonNull ImageView atImage, @NonNull TextView atText) {
    this.rootView = rootView;
    this.atAddBT = atAddBT;
    this.atImage = atImage;
    this.atText = atText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTicketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only shapes the root's layout parameters, and attaching
    // is left to the addView below.
    View root = inflater.inflate(R.layout.add_ticket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTicketLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    // For example, if atText alone is missing, both earlier lookups succeed, id is R.id.atText at
    // the break, and that name ends the message.
    missingId: {
      id = R.id.atAddBT;
      MaterialButton atAddBT = ViewBindings.findChildViewById(rootView, id);
      if (atAddBT == null) {
        break missingId;
      }

      id = R.id.atImage;
      ImageView atImage = ViewBindings.findChildViewById(rootView, id);
      if (atImage == null) {
        break missingId;
      }

      id = R.id.atText;
      TextView atText = ViewBindings.findChildViewById(rootView, id);
      if (atText == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, after every child was found; a root of another type
      // fails here with ClassCastException.
      return new AddTicketLayoutBinding((LinearLayout) rootView, atAddBT, atImage, atText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
