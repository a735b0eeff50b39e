/*
 * Inflates the ask_view layout and holds typed references to its card background, two text views
 * and three buttons, so callers never search by id themselves. Either inflate overload ends in
 * bind, which looks up every required child in a fixed order. bind builds the object only when all
 * six are found; otherwise it throws with the name of the first id that was absent. The view
 * fields are final and set once in the private constructor, so a binding always points at one
 * inflated tree.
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

import com.solbeno.walletapp.R;

public final class AskViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView askBG;

  @NonNull
  public final TextView askContain;

  @NonNull
  public final Button askNegative;

  @NonNull
  public final Button askOther;

  @NonNull
  public final Button askPositive;

  @NonNull
  public final TextView askTitle;

  private AskViewBinding(@NonNull RelativeLayout rootView, @NonNull CardView askBG,
      @NonNull TextView askContain, @NonNull Button askNegative, @NonNull Button askOther,
      @NonNull Button askPositive, @NonNull TextView askTitle) {
    this.rootView = rootView;
    this.askBG = askBG;
    this.askContain = askContain;
    this.askNegative = askNegative;
    this.askOther = askOther;
    this.askPositive = askPositive;
    this.askTitle = askTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters and attaching is done
    // separately below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ask_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each break jumps past the constructor call to the throw below. The lookups stop at the first
    // absent view, so if both askBG and askTitle were missing, only askBG would be reported.
    missingId: {
      id = R.id.askBG;
      CardView askBG = ViewBindings.findChildViewById(rootView, id);
      if (askBG == null) {
        break missingId;
      }

      id = R.id.askContain;
      TextView askContain = ViewBindings.findChildViewById(rootView, id);
      if (askContain == null) {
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
      Button askPositive = ViewBindings.findChildViewById(rootView, id);
      if (askPositive == null) {
        break missingId;
      }

      id = R.id.askTitle;
      TextView askTitle = ViewBindings.findChildViewById(rootView, id);
      if (askTitle == null) {
        break missingId;
      }

      return new AskViewBinding((RelativeLayout) rootView, askBG, askContain, askNegative,
          askOther, askPositive, askTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
