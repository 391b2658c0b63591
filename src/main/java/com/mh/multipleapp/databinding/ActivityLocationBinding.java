/*
 * Binds a layout whose binding exposes only its root: bind checks the root for null and casts it,
 * with no child lookups.
 */
package com.mh.multipleapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mh.multipleapp.R;

/**
 * Binding for R.layout.activity_location; holds only its root.
 */
public final class ActivityLocationBinding implements ViewBinding {
  /**
   * A non-LinearLayout root makes the cast in bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  private ActivityLocationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are dropped during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    // Runtime check backing the annotation, which Java callers can ignore.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Nothing else is looked up, so this succeeds for any LinearLayout.
    return new ActivityLocationBinding((LinearLayout) rootView);
  }
}
