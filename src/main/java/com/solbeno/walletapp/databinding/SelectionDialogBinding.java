/*
 * Gives typed access to a LinearLayout-rooted layout and its two CardView children. Both inflate
 * overloads build the view tree and pass its root to bind, which looks up each child by id and
 * returns the finished binding. bind can also be called directly on a tree that already exists.
 */
package com.solbeno.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.walletapp.R;

public final class SelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardBT;

  @NonNull
  public final CardView ticketBT;

  private SelectionDialogBinding(@NonNull LinearLayout rootView, @NonNull CardView cardBT,
      @NonNull CardView ticketBT) {
    this.rootView = rootView;
    this.cardBT = cardBT;
    this.ticketBT = ticketBT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the parent only supplies layout params.
    // Attaching is done below, and a true flag with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The children are looked up in field order. If both are absent, only cardBT is reported,
    // because the block is left at the first failure.
    missingId: {
      id = R.id.cardBT;
      CardView cardBT = ViewBindings.findChildViewById(rootView, id);
      if (cardBT == null) {
        break missingId;
      }

      id = R.id.ticketBT;
      CardView ticketBT = ViewBindings.findChildViewById(rootView, id);
      if (ticketBT == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even though
      // both children were found.
      return new SelectionDialogBinding((LinearLayout) rootView, cardBT, ticketBT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
