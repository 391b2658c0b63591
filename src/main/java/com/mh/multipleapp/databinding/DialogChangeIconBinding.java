/*
 * Binds the dialog_change_icon layout to two image views and three row containers, each looked up
 * by id under the root LinearLayout. bind checks them one at a time in a fixed order and stops at
 * the first missing one, reporting it by resource name. Only when all five are found is an
 * instance built. The inflate overloads inflate the layout and then defer to bind, so every
 * instance has all six views non-null.
 */
package com.mh.multipleapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.multipleapp.R;

/**
 * Holds the three rows of dialog_change_icon (restore, album, cancel) and the two row icons.
 */
public final class DialogChangeIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivHuanyuan;

  @NonNull
  public final AppCompatImageView ivXiangce;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llHuanyuan;

  @NonNull
  public final LinearLayout llXiangce;

  private DialogChangeIconBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivHuanyuan, @NonNull AppCompatImageView ivXiangce,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llHuanyuan,
      @NonNull LinearLayout llXiangce) {
    this.rootView = rootView;
    this.ivHuanyuan = ivHuanyuan;
    this.ivXiangce = ivXiangce;
    this.llCancel = llCancel;
    this.llHuanyuan = llHuanyuan;
    this.llXiangce = llXiangce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeIconBinding bind(@NonNull View rootView) {
    // id always holds the id of the view being looked up, so after a break it names the first one
    // not found.
    int id;
    missingId: {
      id = R.id.iv_huanyuan;
      AppCompatImageView ivHuanyuan = ViewBindings.findChildViewById(rootView, id);
      if (ivHuanyuan == null) {
        break missingId;
      }

      // Order matters only for the message: if iv_huanyuan and iv_xiangce are both absent, the
      // first check breaks and only iv_huanyuan is reported.
      id = R.id.iv_xiangce;
      AppCompatImageView ivXiangce = ViewBindings.findChildViewById(rootView, id);
      if (ivXiangce == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_huanyuan;
      LinearLayout llHuanyuan = ViewBindings.findChildViewById(rootView, id);
      if (llHuanyuan == null) {
        break missingId;
      }

      id = R.id.ll_xiangce;
      LinearLayout llXiangce = ViewBindings.findChildViewById(rootView, id);
      if (llXiangce == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException even after all five lookups succeed.
      return new DialogChangeIconBinding((LinearLayout) rootView, ivHuanyuan, ivXiangce, llCancel,
          llHuanyuan, llXiangce);
    }
    // Reached only through a break and never by falling off the block, since the block ends in a
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
