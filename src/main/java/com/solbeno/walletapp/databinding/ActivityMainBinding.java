/*
 * Binds the activity_main layout to typed fields, three of which are bindings for included layouts
 * rather than views. inflate inflates the layout and hands the root to bind. bind resolves
 * children in a fixed order: acView, appBar and atView first, each wrapped right away by its own
 * binding class, then the two CardStackViews and the two image views. The first id that is
 * missing, whether directly here or inside a nested layout, ends binding with an exception.
 * Otherwise a fully populated, immutable instance is returned.
 */
package com.solbeno.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.walletapp.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root, cast in bind; the layout's top view must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of the included layout found under id acView; its children are reached through its
   * fields.
   */
  @NonNull
  public final AddCardLayoutBinding acView;

  @NonNull
  public final MainAppbarBinding appBar;

  @NonNull
  public final AddTicketLayoutBinding atView;

  /**
   * A CardStackView from a third-party library, stored only; nothing is configured on it here.
   */
  @NonNull
  public final CardStackView cardsStack;

  @NonNull
  public final ShapeableImageView rewindBT;

  @NonNull
  public final ShapeableImageView tRewindBT;

  @NonNull
  public final CardStackView ticketsStack;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AddCardLayoutBinding acView,
      @NonNull MainAppbarBinding appBar, @NonNull AddTicketLayoutBinding atView,
      @NonNull CardStackView cardsStack, @NonNull ShapeableImageView rewindBT,
      @NonNull ShapeableImageView tRewindBT, @NonNull CardStackView ticketsStack) {
    this.rootView = rootView;
    this.acView = acView;
    this.appBar = appBar;
    this.atView = atView;
    this.cardsStack = cardsStack;
    this.rewindBT = rewindBT;
    this.tRewindBT = tRewindBT;
    this.ticketsStack = ticketsStack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is forced to false so the returned view is the inflated root; attaching happens
    // below when requested.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps out of this block; id then names the view that was missing.
    missingId: {
      id = R.id.acView;
      View acView = ViewBindings.findChildViewById(rootView, id);
      if (acView == null) {
        break missingId;
      }
      // Bound at once, so a required child missing from the acView layout fails inside
      // AddCardLayoutBinding.bind before appBar is even looked up.
      AddCardLayoutBinding binding_acView = AddCardLayoutBinding.bind(acView);

      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Same pattern for the included app bar: find the view, then delegate its children to
      // MainAppbarBinding.
      MainAppbarBinding binding_appBar = MainAppbarBinding.bind(appBar);

      id = R.id.atView;
      View atView = ViewBindings.findChildViewById(rootView, id);
      if (atView == null) {
        break missingId;
      }
      AddTicketLayoutBinding binding_atView = AddTicketLayoutBinding.bind(atView);

      id = R.id.cardsStack;
      CardStackView cardsStack = ViewBindings.findChildViewById(rootView, id);
      if (cardsStack == null) {
        break missingId;
      }

      id = R.id.rewindBT;
      ShapeableImageView rewindBT = ViewBindings.findChildViewById(rootView, id);
      if (rewindBT == null) {
        break missingId;
      }

      id = R.id.tRewindBT;
      ShapeableImageView tRewindBT = ViewBindings.findChildViewById(rootView, id);
      if (tRewindBT == null) {
        break missingId;
      }

      id = R.id.ticketsStack;
      CardStackView ticketsStack = ViewBindings.findChildViewById(rootView, id);
      if (ticketsStack == null) {
        break missingId;
      }

      // Reached only when all seven ids resolved and all three nested bindings were built.
      return new ActivityMainBinding((CoordinatorLayout) rootView, binding_acView, binding_appBar,
          binding_atView, cardsStack, rewindBT, tRewindBT, ticketsStack);
    }
    // Looks up the resource name of the first missing id, in lookup order, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
