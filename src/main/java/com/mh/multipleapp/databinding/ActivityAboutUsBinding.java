/*
 * Typed access to one layout's views: inflate builds the layout and passes its root to bind, which
 * looks up every required child by id and stops at the first absent one, naming it in the
 * exception. Fields are final and set once in the private constructor, so an instance is only ever
 * built through bind.
 */
package com.mh.multipleapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.multipleapp.R;

/**
 * Holds the views of activity_about_us: the app icon, name and version, and the e-mail row.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * The inflated layout root; bind casts it, so the layout must have a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmail;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvEmail;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivEmail, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayout llEmail, @NonNull TextView tvAppName, @NonNull TextView tvAppVersion,
      @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.ivEmail = ivEmail;
    this.ivIcon = ivIcon;
    this.llEmail = llEmail;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent still supplies layout params for the root's layout_ attributes; attaching is done by
    // addView below only when asked.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it still holds the id that was not found.
    missingId: {
      id = R.id.iv_email;
      // findChildViewById searches rootView's descendants, not rootView itself.
      AppCompatImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new ActivityAboutUsBinding((LinearLayout) rootView, ivEmail, ivIcon, llEmail,
          tvAppName, tvAppVersion, tvEmail);
    }
    // getResourceName yields the full package:type/name form, so the message points at the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
