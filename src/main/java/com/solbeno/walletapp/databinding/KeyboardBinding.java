/*
 * Binds the keyboard layout, a LinearLayout root with twelve CardView children (k0 through k9, ke
 * and kf), to final fields so callers can reach each card directly. Either inflate overload builds
 * the tree detached, optionally adds it to a parent, then calls bind. bind searches for all twelve
 * ids one after another and returns a binding only when each is found. The first absent id ends
 * the search and is reported by name in a NullPointerException.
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

public final class KeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the twelve fields is assigned exactly once in the constructor and is never null after
   * a successful bind.
   */
  @NonNull
  public final CardView k0;

  @NonNull
  public final CardView k1;

  @NonNull
  public final CardView k2;

  @NonNull
  public final CardView k3;

  @NonNull
  public final CardView k4;

  @NonNull
  public final CardView k5;

  @NonNull
  public final CardView k6;

  @NonNull
  public final CardView k7;

  @NonNull
  public final CardView k8;

  @NonNull
  public final CardView k9;

  @NonNull
  public final CardView ke;

  @NonNull
  public final CardView kf;

  private KeyboardBinding(@NonNull LinearLayout rootView, @NonNull CardView k0, @NonNull CardView k1,
      @NonNull CardView k2, @NonNull CardView k3, @NonNull CardView k4, @NonNull CardView k5,
      @NonNull CardView k6, @NonNull CardView k7, @NonNull CardView k8, @NonNull CardView k9,
      @NonNull CardView ke, @NonNull CardView kf) {
    this.rootView = rootView;
    this.k0 = k0;
    this.k1 = k1;
    this.k2 = k2;
    this.k3 = k3;
    this.k4 = k4;
    this.k5 = k5;
    this.k6 = k6;
    this.k7 = k7;
    this.k8 = k8;
    this.k9 = k9;
    this.ke = ke;
    this.kf = kf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the keyboard's own LinearLayout, which bind must
    // receive for its cast to succeed.
    View root = inflater.inflate(R.layout.keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Search order is k0 to k9, then ke, then kf. If k7 and kf were both missing, the break after
    // k7 leaves id as R.id.k7, so only k7 is named and k8 through kf are never searched.
    missingId: {
      id = R.id.k0;
      CardView k0 = ViewBindings.findChildViewById(rootView, id);
      if (k0 == null) {
        break missingId;
      }

      id = R.id.k1;
      CardView k1 = ViewBindings.findChildViewById(rootView, id);
      if (k1 == null) {
        break missingId;
      }

      id = R.id.k2;
      CardView k2 = ViewBindings.findChildViewById(rootView, id);
      if (k2 == null) {
        break missingId;
      }

      id = R.id.k3;
      CardView k3 = ViewBindings.findChildViewById(rootView, id);
      if (k3 == null) {
        break missingId;
      }

      id = R.id.k4;
      CardView k4 = ViewBindings.findChildViewById(rootView, id);
      if (k4 == null) {
        break missingId;
      }

      id = R.id.k5;
      CardView k5 = ViewBindings.findChildViewById(rootView, id);
      if (k5 == null) {
        break missingId;
      }

      id = R.id.k6;
      CardView k6 = ViewBindings.findChildViewById(rootView, id);
      if (k6 == null) {
        break missingId;
      }

      id = R.id.k7;
      CardView k7 = ViewBindings.findChildViewById(rootView, id);
      if (k7 == null) {
        break missingId;
      }

      id = R.id.k8;
      CardView k8 = ViewBindings.findChildViewById(rootView, id);
      if (k8 == null) {
        break missingId;
      }

      id = R.id.k9;
      CardView k9 = ViewBindings.findChildViewById(rootView, id);
      if (k9 == null) {
        break missingId;
      }

      id = R.id.ke;
      CardView ke = ViewBindings.findChildViewById(rootView, id);
      if (ke == null) {
        break missingId;
      }

      id = R.id.kf;
      CardView kf = ViewBindings.findChildViewById(rootView, id);
      if (kf == null) {
        break missingId;
      }

      // All twelve references are non-null at this point. The root is cast to LinearLayout, so a
      // different root type throws ClassCastException.
      return new KeyboardBinding((LinearLayout) rootView, k0, k1, k2, k3, k4, k5, k6, k7, k8, k9,
          ke, kf);
    }
    // Turns the integer id into its resource name, for example one ending in id/k7, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
