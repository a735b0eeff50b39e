/*
 * Binds the fragment_onboard1 layout, a RelativeLayout root with an app icon, three text views and
 * one plain ImageView, to final typed fields. The inflate overloads create the tree and pass it to
 * bind. bind looks each child up and constructs the binding only when every one is present;
 * otherwise it throws with the missing id's resource name.
 */
package com.solbeno.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.walletapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentOnboard1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ShapeableImageView, while userInfo is a plain ImageView. The lookup result is cast
   * to the declared type, so the view class in the layout must match or a ClassCastException
   * follows.
   */
  @NonNull
  public final ShapeableImageView appIcon;

  @NonNull
  public final TextView appInfo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView dataInfo;

  @NonNull
  public final ImageView userInfo;

  private FragmentOnboard1Binding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView appIcon, @NonNull TextView appInfo, @NonNull TextView appName,
      @NonNull TextView dataInfo, @NonNull ImageView userInfo) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appInfo = appInfo;
    this.appName = appName;
    this.dataInfo = dataInfo;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the layout's own RelativeLayout rather
    // than parent; bind depends on that to cast it.
    View root = inflater.inflate(R.layout.fragment_onboard1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboard1Binding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // appIcon, appInfo, appName, dataInfo and userInfo are looked up in that order. For example,
    // with appName absent, the error names appName, and dataInfo and userInfo are never searched.
    missingId: {
      id = R.id.appIcon;
      ShapeableImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appInfo;
      TextView appInfo = ViewBindings.findChildViewById(rootView, id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.dataInfo;
      TextView dataInfo = ViewBindings.findChildViewById(rootView, id);
      if (dataInfo == null) {
        break missingId;
      }

      id = R.id.userInfo;
      ImageView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      return new FragmentOnboard1Binding((RelativeLayout) rootView, appIcon, appInfo, appName,
          dataInfo, userInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
