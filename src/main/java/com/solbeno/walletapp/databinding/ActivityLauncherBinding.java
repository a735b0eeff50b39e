/*
 * Binds the activity_launcher layout to typed fields. inflate inflates the layout and passes the
 * root to bind, which finds each required child by id. The view with id mainView is wrapped in its
 * own OnboardView1Binding as soon as it is found, so an id missing inside that included layout
 * raises that class's error before nextBT is looked up. When bind returns, all six fields are
 * non-null.
 */
package com.solbeno.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.solbeno.walletapp.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityLauncherBinding implements ViewBinding {
  /**
   * Root, cast from the view passed to bind; it must be a RelativeLayout, otherwise the cast
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView appTerms;

  @NonNull
  public final RelativeLayout iconView;

  @NonNull
  public final ViewPager2 mainPager;

  /**
   * A binding for an included layout, not a view; its children are reached through its own fields.
   */
  @NonNull
  public final OnboardView1Binding mainView;

  @NonNull
  public final MaterialButton nextBT;

  private ActivityLauncherBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView appTerms,
      @NonNull RelativeLayout iconView, @NonNull ViewPager2 mainPager,
      @NonNull OnboardView1Binding mainView, @NonNull MaterialButton nextBT) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appTerms = appTerms;
    this.iconView = iconView;
    this.mainPager = mainPager;
    this.mainView = mainView;
    this.nextBT = nextBT;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated root is returned; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the missing view, which leads to
    // the exception below.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appTerms;
      TextView appTerms = ViewBindings.findChildViewById(rootView, id);
      if (appTerms == null) {
        break missingId;
      }

      id = R.id.iconView;
      RelativeLayout iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.mainPager;
      ViewPager2 mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.mainView;
      // Fetched as plain View because only the nested binding needs its concrete type.
      View mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }
      // OnboardView1Binding.bind checks that layout's own required children; any exception it
      // throws is not caught and leaves this bind unchanged.
      OnboardView1Binding binding_mainView = OnboardView1Binding.bind(mainView);

      id = R.id.nextBT;
      MaterialButton nextBT = ViewBindings.findChildViewById(rootView, id);
      if (nextBT == null) {
        break missingId;
      }

      // Reached only when all five direct lookups and the nested bind have succeeded.
      return new ActivityLauncherBinding((RelativeLayout) rootView, animationView, appTerms,
          iconView, mainPager, binding_mainView, nextBT);
    }
    // Reports only the first missing id, in lookup order, as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
