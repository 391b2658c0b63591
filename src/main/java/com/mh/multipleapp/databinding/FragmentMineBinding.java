/*
 * Binds the fragment_mine layout, a LinearLayout root with ten AppCompatImageViews, twelve
 * LinearLayouts and four TextViews exposed as final public fields. inflate creates the view tree
 * and hands it to bind. bind resolves all twenty-six children one by one in alphabetical id order
 * before calling the private constructor, so a returned binding always has every field set. A
 * layout edit that drops or renames any of these ids makes bind throw at runtime rather than
 * return a partly filled object.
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

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBeifen;

  @NonNull
  public final AppCompatImageView ivDingwei;

  @NonNull
  public final AppCompatImageView ivFenxiang;

  @NonNull
  public final AppCompatImageView ivGuanyu;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivHoutai;

  @NonNull
  public final AppCompatImageView ivQuanxian;

  @NonNull
  public final AppCompatImageView ivUserIcon;

  @NonNull
  public final AppCompatImageView ivXieyi;

  @NonNull
  public final AppCompatImageView ivYinsi;

  @NonNull
  public final LinearLayout llBeifen;

  @NonNull
  public final LinearLayout llDingwei;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llFenxiang;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llHoutai;

  @NonNull
  public final LinearLayout llQuanxian;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final LinearLayout llXieyi;

  @NonNull
  public final LinearLayout llYinsi;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUid;

  /**
   * Parameter order must match the argument order in bind's return statement; many parameters
   * share a type, so swapping two of the same type would still compile and silently bind the wrong
   * view.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBeifen,
      @NonNull AppCompatImageView ivDingwei, @NonNull AppCompatImageView ivFenxiang,
      @NonNull AppCompatImageView ivGuanyu, @NonNull AppCompatImageView ivHelp,
      @NonNull AppCompatImageView ivHoutai, @NonNull AppCompatImageView ivQuanxian,
      @NonNull AppCompatImageView ivUserIcon, @NonNull AppCompatImageView ivXieyi,
      @NonNull AppCompatImageView ivYinsi, @NonNull LinearLayout llBeifen,
      @NonNull LinearLayout llDingwei, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llFenxiang, @NonNull LinearLayout llHelp,
      @NonNull LinearLayout llHoutai, @NonNull LinearLayout llQuanxian,
      @NonNull LinearLayout llUser, @NonNull LinearLayout llUserInfo,
      @NonNull LinearLayout llVersion, @NonNull LinearLayout llXieyi,
      @NonNull LinearLayout llYinsi, @NonNull TextView tvAppVersion, @NonNull TextView tvEmail,
      @NonNull TextView tvName, @NonNull TextView tvUid) {
    // Fields are final and assigned only here, so a binding never changes which views it refers
    // to; a re-inflated layout needs a new binding.
    this.rootView = rootView;
    this.ivBeifen = ivBeifen;
    this.ivDingwei = ivDingwei;
    this.ivFenxiang = ivFenxiang;
    this.ivGuanyu = ivGuanyu;
    this.ivHelp = ivHelp;
    this.ivHoutai = ivHoutai;
    this.ivQuanxian = ivQuanxian;
    this.ivUserIcon = ivUserIcon;
    this.ivXieyi = ivXieyi;
    this.ivYinsi = ivYinsi;
    this.llBeifen = llBeifen;
    this.llDingwei = llDingwei;
    this.llEmail = llEmail;
    this.llFenxiang = llFenxiang;
    this.llHelp = llHelp;
    this.llHoutai = llHoutai;
    this.llQuanxian = llQuanxian;
    this.llUser = llUser;
    this.llUserInfo = llUserInfo;
    this.llVersion = llVersion;
    this.llXieyi = llXieyi;
    this.llYinsi = llYinsi;
    this.tvAppVersion = tvAppVersion;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no layout params from a container; use the three-argument
   * overload when a container is available.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument to inflate is always false; attaching, if requested, happens on the next
    // lines and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root, so a failure there means the layout itself lacks an
    // id, not that the caller passed the wrong view.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the id of the first missing child view.
    int id;
    // Each step assigns id before searching, so when a break leaves the block, id still holds the
    // id that failed; e.g. with iv_help and tv_uid both absent, the message names iv_help, which
    // is checked fifth.
    missingId: {
      id = R.id.iv_beifen;
      // findChildViewById is generic, so a view with this id but a different class fails with
      // ClassCastException at this assignment rather than at the null check.
      AppCompatImageView ivBeifen = ViewBindings.findChildViewById(rootView, id);
      if (ivBeifen == null) {
        break missingId;
      }

      id = R.id.iv_dingwei;
      AppCompatImageView ivDingwei = ViewBindings.findChildViewById(rootView, id);
      if (ivDingwei == null) {
        break missingId;
      }

      id = R.id.iv_fenxiang;
      AppCompatImageView ivFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (ivFenxiang == null) {
        break missingId;
      }

      id = R.id.iv_guanyu;
      AppCompatImageView ivGuanyu = ViewBindings.findChildViewById(rootView, id);
      if (ivGuanyu == null) {
        break missingId;
      }

      id = R.id.iv_help;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_houtai;
      AppCompatImageView ivHoutai = ViewBindings.findChildViewById(rootView, id);
      if (ivHoutai == null) {
        break missingId;
      }

      id = R.id.iv_quanxian;
      AppCompatImageView ivQuanxian = ViewBindings.findChildViewById(rootView, id);
      if (ivQuanxian == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      AppCompatImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_xieyi;
      AppCompatImageView ivXieyi = ViewBindings.findChildViewById(rootView, id);
      if (ivXieyi == null) {
        break missingId;
      }

      id = R.id.iv_yinsi;
      AppCompatImageView ivYinsi = ViewBindings.findChildViewById(rootView, id);
      if (ivYinsi == null) {
        break missingId;
      }

      // From here the search moves from image views to LinearLayouts; each ll_ view is searched
      // for from the root's children down, so nesting one inside another in the layout does not
      // change these calls.
      id = R.id.ll_beifen;
      LinearLayout llBeifen = ViewBindings.findChildViewById(rootView, id);
      if (llBeifen == null) {
        break missingId;
      }

      id = R.id.ll_dingwei;
      LinearLayout llDingwei = ViewBindings.findChildViewById(rootView, id);
      if (llDingwei == null) {
        break missingId;
      }

      // ll_email and ll_version have no iv_ counterpart in this class, only the tv_email and
      // tv_app_version text views checked later.
      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_fenxiang;
      LinearLayout llFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (llFenxiang == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_houtai;
      LinearLayout llHoutai = ViewBindings.findChildViewById(rootView, id);
      if (llHoutai == null) {
        break missingId;
      }

      id = R.id.ll_quanxian;
      LinearLayout llQuanxian = ViewBindings.findChildViewById(rootView, id);
      if (llQuanxian == null) {
        break missingId;
      }

      // ll_user and ll_user_info are separate ids with separate checks; both must exist.
      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.ll_xieyi;
      LinearLayout llXieyi = ViewBindings.findChildViewById(rootView, id);
      if (llXieyi == null) {
        break missingId;
      }

      id = R.id.ll_yinsi;
      LinearLayout llYinsi = ViewBindings.findChildViewById(rootView, id);
      if (llYinsi == null) {
        break missingId;
      }

      // The last four lookups fetch the TextViews; reaching the return below means all twenty-six
      // searches succeeded.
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a LinearLayout throws
      // ClassCastException here, after all child checks have passed.
      return new FragmentMineBinding((LinearLayout) rootView, ivBeifen, ivDingwei, ivFenxiang,
          ivGuanyu, ivHelp, ivHoutai, ivQuanxian, ivUserIcon, ivXieyi, ivYinsi, llBeifen, llDingwei,
          llEmail, llFenxiang, llHelp, llHoutai, llQuanxian, llUser, llUserInfo, llVersion,
          llXieyi, llYinsi, tvAppVersion, tvEmail, tvName, tvUid);
    }
    // getResourceName converts the failed int into its resource name, e.g. package:id/tv_uid, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers relying on the @NonNull return never
    // receive an incomplete binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
