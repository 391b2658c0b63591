/*
 * Typed access to the bottom bar of one layout; bind requires that bar under bottom_bar and
 * otherwise throws with its resource name.
 */
package com.mh.multipleapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.multipleapp.R;
import me.ibrahimsn.lib.SmoothBottomBar;

/**
 * Holds the bottom bar of activity_main. The fragments go into main_fragment by id.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root cast from the view handed to bind; it must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required: its absence makes bind throw, so the screen can use it without null checks.
   */
  @NonNull
  public final SmoothBottomBar bottomBar;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull SmoothBottomBar bottomBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if given; attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id set to bottom_bar.
    missingId: {
      id = R.id.bottom_bar;
      SmoothBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, bottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
