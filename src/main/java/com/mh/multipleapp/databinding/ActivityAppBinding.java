/*
 * Typed access to the views of one layout with sixteen required children: seven image views, eight
 * row containers and one text view. inflate passes the new root to bind, which checks the ids in a
 * fixed order and throws on the first one missing, so a layout edit that drops or renames any of
 * them fails at screen creation rather than at first use.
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
 * Holds the views of activity_app: the clone's icon and name, and one row with its icon per
 * feature.
 */
public final class ActivityAppBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to LinearLayout, so changing the root type in the layout
   * needs a matching change here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The image views below each sit in the layout under the matching iv_ id; all are required.
   */
  @NonNull
  public final AppCompatImageView ivDingwei;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivName;

  @NonNull
  public final AppCompatImageView ivShanchuApp;

  @NonNull
  public final AppCompatImageView ivShanchuShuju;

  @NonNull
  public final AppCompatImageView ivShebei;

  @NonNull
  public final AppCompatImageView ivShengji;

  /**
   * Row containers, matched to ll_ ids; each is a LinearLayout and bind throws if any is absent.
   */
  @NonNull
  public final LinearLayout llDingwei;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llShanchuApp;

  @NonNull
  public final LinearLayout llShanchuShuju;

  @NonNull
  public final LinearLayout llShebei;

  @NonNull
  public final LinearLayout llShengji;

  /**
   * Found under ll_start_app; unlike the other rows it has no paired image field here.
   */
  @NonNull
  public final LinearLayout llStartApp;

  /**
   * Only text view in the binding, under tv_name.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Private so every instance comes from bind with all views already checked non-null.
   */
  private ActivityAppBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivDingwei,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivName,
      @NonNull AppCompatImageView ivShanchuApp, @NonNull AppCompatImageView ivShanchuShuju,
      @NonNull AppCompatImageView ivShebei, @NonNull AppCompatImageView ivShengji,
      @NonNull LinearLayout llDingwei, @NonNull LinearLayout llIcon, @NonNull LinearLayout llName,
      @NonNull LinearLayout llShanchuApp, @NonNull LinearLayout llShanchuShuju,
      @NonNull LinearLayout llShebei, @NonNull LinearLayout llShengji,
      @NonNull LinearLayout llStartApp, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDingwei = ivDingwei;
    this.ivIcon = ivIcon;
    this.ivName = ivName;
    this.ivShanchuApp = ivShanchuApp;
    this.ivShanchuShuju = ivShanchuShuju;
    this.ivShebei = ivShebei;
    this.ivShengji = ivShengji;
    this.llDingwei = llDingwei;
    this.llIcon = llIcon;
    this.llName = llName;
    this.llShanchuApp = llShanchuApp;
    this.llShanchuShuju = llShanchuShuju;
    this.llShebei = llShebei;
    this.llShengji = llShengji;
    this.llStartApp = llStartApp;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root are ignored by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attaching happens below, and only on
    // request.
    View root = inflater.inflate(R.layout.activity_app, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    // The same lookup path serves inflated and externally supplied roots.
    return bind(root);
  }

  @NonNull
  public static ActivityAppBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still set to the view it was looking
    // for.
    missingId: {
      id = R.id.iv_dingwei;
      // Lookups run in the same order as the fields are declared, so the first missing id in that
      // order is the one reported.
      AppCompatImageView ivDingwei = ViewBindings.findChildViewById(rootView, id);
      if (ivDingwei == null) {
        break missingId;
      }

      // iv_icon is an id other layouts use too; the lookup resolves it within this root only.
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_name;
      AppCompatImageView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.iv_shanchu_app;
      AppCompatImageView ivShanchuApp = ViewBindings.findChildViewById(rootView, id);
      if (ivShanchuApp == null) {
        break missingId;
      }

      id = R.id.iv_shanchu_shuju;
      AppCompatImageView ivShanchuShuju = ViewBindings.findChildViewById(rootView, id);
      if (ivShanchuShuju == null) {
        break missingId;
      }

      id = R.id.iv_shebei;
      AppCompatImageView ivShebei = ViewBindings.findChildViewById(rootView, id);
      if (ivShebei == null) {
        break missingId;
      }

      id = R.id.iv_shengji;
      AppCompatImageView ivShengji = ViewBindings.findChildViewById(rootView, id);
      if (ivShengji == null) {
        break missingId;
      }

      id = R.id.ll_dingwei;
      LinearLayout llDingwei = ViewBindings.findChildViewById(rootView, id);
      if (llDingwei == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_shanchu_app;
      LinearLayout llShanchuApp = ViewBindings.findChildViewById(rootView, id);
      if (llShanchuApp == null) {
        break missingId;
      }

      id = R.id.ll_shanchu_shuju;
      LinearLayout llShanchuShuju = ViewBindings.findChildViewById(rootView, id);
      if (llShanchuShuju == null) {
        break missingId;
      }

      id = R.id.ll_shebei;
      LinearLayout llShebei = ViewBindings.findChildViewById(rootView, id);
      if (llShebei == null) {
        break missingId;
      }

      id = R.id.ll_shengji;
      LinearLayout llShengji = ViewBindings.findChildViewById(rootView, id);
      if (llShengji == null) {
        break missingId;
      }

      id = R.id.ll_start_app;
      LinearLayout llStartApp = ViewBindings.findChildViewById(rootView, id);
      if (llStartApp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached once all sixteen lookups returned views.
      return new ActivityAppBinding((LinearLayout) rootView, ivDingwei, ivIcon, ivName,
          ivShanchuApp, ivShanchuShuju, ivShebei, ivShengji, llDingwei, llIcon, llName,
          llShanchuApp, llShanchuShuju, llShebei, llShengji, llStartApp, tvName);
    }
    // Example: if the layout lacks ll_name but has everything before it, id is R.id.ll_name and
    // the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
