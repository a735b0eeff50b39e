/*
 * Binds the color_item layout to its two ShapeableImageView children, cColor and cSelector, under
 * a RelativeLayout root. inflate builds the tree and defers to bind, which requires both children
 * and otherwise throws, naming the absent one.
 */
package com.solbeno.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.walletapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ColorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView cColor;

  @NonNull
  public final ShapeableImageView cSelector;

  private ColorItemBinding(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView cColor,
      @NonNull ShapeableImageView cSelector) {
    this.rootView = rootView;
    this.cColor = cColor;
    this.cSelector = cSelector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation; the flag below decides whether it is added to
    // parent afterward, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // cColor is checked first, so if both images are missing, the error names cColor.
    missingId: {
      id = R.id.cColor;
      ShapeableImageView cColor = ViewBindings.findChildViewById(rootView, id);
      if (cColor == null) {
        break missingId;
      }

      id = R.id.cSelector;
      ShapeableImageView cSelector = ViewBindings.findChildViewById(rootView, id);
      if (cSelector == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; calling bind with any other root
      // type throws ClassCastException after both lookups succeed.
      return new ColorItemBinding((RelativeLayout) rootView, cColor, cSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
