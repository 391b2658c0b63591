/*
 * Binds the empty_home_app layout: inflation produces a LinearLayout root, and bind pulls out the
 * prompt TextView, reusing the root itself as cvRoot. An instance exists only once bind has found
 * every required view; otherwise bind throws with the missing id's resource name.
 */
package com.mh.multipleapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.multipleapp.R;

public final class EmptyHomeAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so getRoot() and cvRoot can be used interchangeably.
   */
  @NonNull
  public final LinearLayout cvRoot;

  @NonNull
  public final TextView prompt;

  private EmptyHomeAppBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvRoot,
      @NonNull TextView prompt) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.prompt = prompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyHomeAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyHomeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_home_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyHomeAppBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the id of the first missing child view.
    int id;
    missingId: {
      // cvRoot is the root cast directly rather than looked up, so it can never be reported
      // missing; a root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout cvRoot = (LinearLayout) rootView;

      id = R.id.prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      return new EmptyHomeAppBinding((LinearLayout) rootView, cvRoot, prompt);
    }
    // getResourceName turns the numeric id into a readable name, e.g. package:id/prompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
