/*
 * Binds the activity_pass layout to typed fields: an included keyboard layout wrapped in its own
 * KeyboardBinding, and four CardViews with ids pass1 to pass4. inflate inflates the layout and
 * passes the root to bind. bind resolves kb first, then the four cards in numeric order, and stops
 * with an exception at the first id it cannot find. A returned binding holds all five fields
 * non-null.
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

public final class ActivityPassBinding implements ViewBinding {
  /**
   * Root; it must be a LinearLayout, because bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included layout with id kb; its views are reached through its fields.
   */
  @NonNull
  public final KeyboardBinding kb;

  /**
   * Each of the four CardViews is looked up and checked separately.
   */
  @NonNull
  public final CardView pass1;

  @NonNull
  public final CardView pass2;

  @NonNull
  public final CardView pass3;

  @NonNull
  public final CardView pass4;

  /**
   * Private, so every instance has passed the lookups in bind.
   */
  private ActivityPassBinding(@NonNull LinearLayout rootView, @NonNull KeyboardBinding kb,
      @NonNull CardView pass1, @NonNull CardView pass2, @NonNull CardView pass3,
      @NonNull CardView pass4) {
    this.rootView = rootView;
    this.kb = kb;
    this.pass1 = pass1;
    this.pass2 = pass2;
    this.pass3 = pass3;
    this.pass4 = pass4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is returned; parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_pass, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id naming the missing view, leading to the exception below.
    missingId: {
      id = R.id.kb;
      View kb = ViewBindings.findChildViewById(rootView, id);
      if (kb == null) {
        break missingId;
      }
      // KeyboardBinding.bind checks the keyboard layout's own children; its exceptions propagate
      // uncaught.
      KeyboardBinding binding_kb = KeyboardBinding.bind(kb);

      id = R.id.pass1;
      CardView pass1 = ViewBindings.findChildViewById(rootView, id);
      if (pass1 == null) {
        break missingId;
      }

      id = R.id.pass2;
      CardView pass2 = ViewBindings.findChildViewById(rootView, id);
      if (pass2 == null) {
        break missingId;
      }

      id = R.id.pass3;
      CardView pass3 = ViewBindings.findChildViewById(rootView, id);
      if (pass3 == null) {
        break missingId;
      }

      id = R.id.pass4;
      CardView pass4 = ViewBindings.findChildViewById(rootView, id);
      if (pass4 == null) {
        break missingId;
      }

      // Reached only when kb and all four cards were found.
      return new ActivityPassBinding((LinearLayout) rootView, binding_kb, pass1, pass2, pass3,
          pass4);
    }
    // Converts the first missing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
