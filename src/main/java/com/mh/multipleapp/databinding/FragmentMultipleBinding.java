/*
 * Binds the fragment_multiple layout, exposing a FloatingActionButton, a FrameLayout, a
 * LinearLayout, a TextView and a RecyclerView under a LinearLayout root. Callers inflate through
 * either overload or bind an existing tree. Every path ends in bind, which verifies the five
 * children in id order and throws on the first absent one, so the public fields are never null.
 */
package com.mh.multipleapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mh.multipleapp.R;

public final class FragmentMultipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FloatingActionButton comes from the Material Components library, so the view with this id must
   * be that class or a subclass; a plain button would fail with ClassCastException in bind.
   */
  @NonNull
  public final FloatingActionButton fabAddApp;

  @NonNull
  public final FrameLayout ggLayout;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Shares the id name prompt with the TextView in EmptyHomeAppBinding; each binding searches only
   * below its own root, so the two do not conflict.
   */
  @NonNull
  public final TextView prompt;

  @NonNull
  public final RecyclerView rvApp;

  private FragmentMultipleBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabAddApp, @NonNull FrameLayout ggLayout,
      @NonNull LinearLayout llEmpty, @NonNull TextView prompt, @NonNull RecyclerView rvApp) {
    this.rootView = rootView;
    this.fabAddApp = fabAddApp;
    this.ggLayout = ggLayout;
    this.llEmpty = llEmpty;
    this.prompt = prompt;
    this.rvApp = rvApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultipleBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the id of the first missing child view.
    int id;
    // Five checks run in the order fab_add_app, gg_layout, ll_empty, prompt, rv_app; with ll_empty
    // and rv_app both absent, the exception names ll_empty.
    missingId: {
      id = R.id.fab_add_app;
      FloatingActionButton fabAddApp = ViewBindings.findChildViewById(rootView, id);
      if (fabAddApp == null) {
        break missingId;
      }

      id = R.id.gg_layout;
      FrameLayout ggLayout = ViewBindings.findChildViewById(rootView, id);
      if (ggLayout == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.rv_app;
      RecyclerView rvApp = ViewBindings.findChildViewById(rootView, id);
      if (rvApp == null) {
        break missingId;
      }

      return new FragmentMultipleBinding((LinearLayout) rootView, fabAddApp, ggLayout, llEmpty,
          prompt, rvApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
