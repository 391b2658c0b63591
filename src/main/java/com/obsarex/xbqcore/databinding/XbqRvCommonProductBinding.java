/*
 * Wraps the views of the xbq_rv_common_product layout so callers reach each child through a typed
 * field instead of repeated lookups. inflate builds the view tree and hands it to bind. bind looks
 * up every required child by ID and either returns a fully filled binding or throws, naming the
 * first ID it could not find. The root LinearLayout also serves as the product wrapper, so two
 * fields point at the same view.
 */
package com.obsarex.xbqcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsarex.xbqcore.R;

public final class XbqRvCommonProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View groupDescDivider;

  @NonNull
  public final LinearLayout llProductWrapper;

  @NonNull
  public final RadioButton rbProductItem;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductFeatures;

  @NonNull
  public final TextView tvProductName;

  private XbqRvCommonProductBinding(@NonNull LinearLayout rootView, @NonNull View groupDescDivider,
      @NonNull LinearLayout llProductWrapper, @NonNull RadioButton rbProductItem,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvOldPrice,
      @NonNull TextView tvProductDesc, @NonNull TextView tvProductFeatures,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.groupDescDivider = groupDescDivider;
    this.llProductWrapper = llProductWrapper;
    this.rbProductItem = rbProductItem;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvProductDesc = tvProductDesc;
    this.tvProductFeatures = tvProductFeatures;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqRvCommonProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XbqRvCommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params.
    // The view joins the parent only through the explicit addView below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.xbq_rv_common_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XbqRvCommonProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this labelled block
    // therefore leaves id holding the first ID not found, which the code after the block turns
    // into a resource name for the exception.
    missingId: {
      id = R.id.group_desc_divider;
      View groupDescDivider = ViewBindings.findChildViewById(rootView, id);
      if (groupDescDivider == null) {
        break missingId;
      }

      // The root is cast without a lookup. A root that is not a LinearLayout fails here with
      // ClassCastException rather than the missing-ID exception.
      LinearLayout llProductWrapper = (LinearLayout) rootView;

      id = R.id.rb_product_item;
      RadioButton rbProductItem = ViewBindings.findChildViewById(rootView, id);
      if (rbProductItem == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_features;
      TextView tvProductFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvProductFeatures == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      return new XbqRvCommonProductBinding((LinearLayout) rootView, groupDescDivider,
          llProductWrapper, rbProductItem, tvCurrentPrice, tvOldPrice, tvProductDesc,
          tvProductFeatures, tvProductName);
    }
    // For example, if tv_old_price is absent, id still equals R.id.tv_old_price when the loop
    // exits. The message then ends with that ID's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
