/*
 * Typed access to the launcher layout's six required views, found by bind in field order; the
 * first missing id aborts binding with its resource name. The object only stores references, so
 * showing or hiding the error card or filling the ad container is left to the screen holding it.
 */
package com.mh.multipleapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.multipleapp.R;

/**
 * Holds the views of activity_launcher: the ad container, the network-error card with its retry
 * button, and the app icon, name and version.
 */
public final class ActivityLauncherBinding implements ViewBinding {
  /**
   * Root of the layout, expected to be a LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required even when not visible: bind checks presence, not visibility.
   */
  @NonNull
  public final AppCompatButton btnReload;

  @NonNull
  public final CardView cvNetError;

  /**
   * Declared as FrameLayout; a different container type under that id fails when the lookup result
   * is assigned.
   */
  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvAppname;

  @NonNull
  public final TextView tvAppversion;

  /**
   * Private constructor: instances come only from bind.
   */
  private ActivityLauncherBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnReload, @NonNull CardView cvNetError,
      @NonNull FrameLayout flAdContainer, @NonNull AppCompatImageView ivIcon,
      @NonNull TextView tvAppname, @NonNull TextView tvAppversion) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.cvNetError = cvNetError;
    this.flAdContainer = flAdContainer;
    this.ivIcon = ivIcon;
    this.tvAppname = tvAppname;
    this.tvAppversion = tvAppversion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root inflated against parent, if any, for its layout params; attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup so the exception below names the exact missing view.
    missingId: {
      id = R.id.btn_reload;
      AppCompatButton btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.cv_net_error;
      CardView cvNetError = ViewBindings.findChildViewById(rootView, id);
      if (cvNetError == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      // iv_icon also names views in other layouts; the search is limited to this root's
      // descendants.
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_appname;
      TextView tvAppname = ViewBindings.findChildViewById(rootView, id);
      if (tvAppname == null) {
        break missingId;
      }

      id = R.id.tv_appversion;
      TextView tvAppversion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppversion == null) {
        break missingId;
      }

      // Reached only after all six views were found.
      return new ActivityLauncherBinding((LinearLayout) rootView, btnReload, cvNetError,
          flAdContainer, ivIcon, tvAppname, tvAppversion);
    }
    // The full resource name of the id, with its package, type and entry, goes into the
    // NullPointerException's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
