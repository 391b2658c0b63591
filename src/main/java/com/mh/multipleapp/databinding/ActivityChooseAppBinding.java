/*
 * Gives typed access to the pager and tab row of one layout; bind verifies both exist and throws
 * on the first absent one, checking the pager before the tabs.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mh.multipleapp.R;

/**
 * Holds the tab row and the pager of activity_choose_app.
 */
public final class ActivityChooseAppBinding implements ViewBinding {
  /**
   * Top-level view; bind casts the given root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The pager and tab row are separate fields; any coupling between them is left to the screen
   * using this binding.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityChooseAppBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's own layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to parent is deferred to addView so the same path works with or without a parent.
    View root = inflater.inflate(R.layout.activity_choose_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseAppBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control breaks here with id naming the view not found.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityChooseAppBinding((LinearLayout) rootView, pager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
