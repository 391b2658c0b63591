/*
 * Binds the item_app layout, whose root is a CardView containing two AppCompatImageViews, a
 * LinearLayout and a TextView. bind takes the root as cvRoot without a lookup, then searches the
 * four children in id order. It either returns a fully populated binding or throws with the first
 * missing id's name, and both inflate overloads end in that same bind call.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.multipleapp.R;

public final class ItemAppBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Points at the same CardView as rootView; this field is public while rootView is private, so
   * outside code reaches the root through this field or through getRoot().
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final AppCompatImageView icAppMore;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView name;

  private ItemAppBinding(@NonNull CardView rootView, @NonNull CardView cvRoot,
      @NonNull AppCompatImageView icAppMore, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout llRoot, @NonNull TextView name) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.icAppMore = icAppMore;
    this.icon = icon;
    this.llRoot = llRoot;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets the card receive layout params from parent, which
    // matters when the container attaches the view itself later.
    View root = inflater.inflate(R.layout.item_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the id of the first missing child view.
    int id;
    missingId: {
      CardView cvRoot = (CardView) rootView;

      id = R.id.ic_app_more;
      AppCompatImageView icAppMore = ViewBindings.findChildViewById(rootView, id);
      if (icAppMore == null) {
        break missingId;
      }

      // ic_app_more sorts before icon because '_' precedes 'o', so a layout missing both reports
      // ic_app_more.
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

      return new ItemAppBinding((CardView) rootView, cvRoot, icAppMore, icon, llRoot, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
