/*
 * Binds the destination_overlay layout, a LinearLayout root, to five final fields: two CardViews,
 * two TextViews and an ImageView. bind is the single point where the fields are resolved. Both
 * inflate overloads route through it, and a root passed in directly from elsewhere gets the same
 * checks.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.walletapp.R;

public final class DestinationOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView fromBT;

  @NonNull
  public final TextView fromBTText;

  @NonNull
  public final ImageView swapBT;

  @NonNull
  public final CardView toBT;

  @NonNull
  public final TextView toBTText;

  private DestinationOverlayBinding(@NonNull LinearLayout rootView, @NonNull CardView fromBT,
      @NonNull TextView fromBTText, @NonNull ImageView swapBT, @NonNull CardView toBT,
      @NonNull TextView toBTText) {
    this.rootView = rootView;
    this.fromBT = fromBT;
    this.fromBTText = fromBTText;
    this.swapBT = swapBT;
    this.toBT = toBT;
    this.toBTText = toBTText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DestinationOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestinationOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here; adding the root to it happens in the
    // next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.destination_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestinationOverlayBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Five lookups run in field order: fromBT, fromBTText, swapBT, toBT, toBTText. A missing
    // swapBT, for example, leaves id equal to R.id.swapBT and skips the last two lookups.
    missingId: {
      id = R.id.fromBT;
      CardView fromBT = ViewBindings.findChildViewById(rootView, id);
      if (fromBT == null) {
        break missingId;
      }

      id = R.id.fromBTText;
      TextView fromBTText = ViewBindings.findChildViewById(rootView, id);
      if (fromBTText == null) {
        break missingId;
      }

      id = R.id.swapBT;
      ImageView swapBT = ViewBindings.findChildViewById(rootView, id);
      if (swapBT == null) {
        break missingId;
      }

      id = R.id.toBT;
      CardView toBT = ViewBindings.findChildViewById(rootView, id);
      if (toBT == null) {
        break missingId;
      }

      id = R.id.toBTText;
      TextView toBTText = ViewBindings.findChildViewById(rootView, id);
      if (toBTText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what lets every field carry
      // @NonNull.
      return new DestinationOverlayBinding((LinearLayout) rootView, fromBT, fromBTText, swapBT,
          toBT, toBTText);
    }
    // Builds the exception message from the resource name, so a missing toBTText yields text
    // ending in id/toBTText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
