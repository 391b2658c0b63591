/*
 * Binds the item_choose_app layout: a LinearLayout root reused as cvRoot, plus an
 * AppCompatImageView, a nested LinearLayout and a TextView found by id. Both inflate variants
 * delegate to bind, which checks the three children in order. bind constructs the binding only
 * when all three exist; otherwise it throws with the missing id's name.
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

public final class ItemChooseAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout here, while the field of the same name in ItemAppBinding is a CardView; in
   * both classes it is the root object itself.
   */
  @NonNull
  public final LinearLayout cvRoot;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * A child found by id, separate from the root LinearLayout held in rootView and cvRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView name;

  private ItemChooseAppBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvRoot,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout llRoot, @NonNull TextView name) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.icon = icon;
    this.llRoot = llRoot;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseAppBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the id of the first missing child view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any id is checked.
      LinearLayout cvRoot = (LinearLayout) rootView;

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemChooseAppBinding((LinearLayout) rootView, cvRoot, icon, llRoot, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
