/*
 * Binds the views of the common_ad_dialog_hp layout by id. Both inflate overloads inflate without
 * attaching, add the root to parent themselves when asked, and pass the root to bind. bind looks
 * up each required child in a fixed order and either builds the binding or throws, naming the
 * first view it could not find.
 */
package com.api.common.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.api.common.R;

/**
 * Holds the message and the rating bar of common_ad_dialog_hp; a missing view throws in bind.
 */
public final class CommonAdDialogHpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvMessage;

  private CommonAdDialogHpBinding(@NonNull LinearLayout rootView, @NonNull RatingBar ratingBar,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAdDialogHpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAdDialogHpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent shape the root's layout params, and it returns
    // the root rather than the parent, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.common_ad_dialog_hp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAdDialogHpBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still holding the view that was not found, so the
    // message after it names that view.
    missingId: {
      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root fails this cast.
      return new CommonAdDialogHpBinding((LinearLayout) rootView, ratingBar, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
