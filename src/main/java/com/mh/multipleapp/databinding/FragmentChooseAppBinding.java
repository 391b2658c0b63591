/*
 * Gives typed access to the fragment_choose_app layout: a RelativeLayout root holding an
 * AppCompatButton, a CardView and a RecyclerView. The one-argument inflate delegates with a null
 * parent and no attaching, while the three-argument one inflates against an optional parent. Both
 * end in bind, which resolves the three children in order and either constructs the binding or
 * throws naming the first absent id.
 */
package com.mh.multipleapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.multipleapp.R;

public final class FragmentChooseAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnPermission;

  @NonNull
  public final CardView cvPermission;

  @NonNull
  public final RecyclerView rvApp;

  private FragmentChooseAppBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnPermission, @NonNull CardView cvPermission,
      @NonNull RecyclerView rvApp) {
    this.rootView = rootView;
    this.btnPermission = btnPermission;
    this.cvPermission = cvPermission;
    this.rvApp = rvApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to generate LayoutParams from, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseAppBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the alphabetical order of the id names; if both cv_permission and rv_app
      // are absent, only cv_permission appears in the exception because the first break ends the
      // search.
      id = R.id.btn_permission;
      AppCompatButton btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.cv_permission;
      CardView cvPermission = ViewBindings.findChildViewById(rootView, id);
      if (cvPermission == null) {
        break missingId;
      }

      id = R.id.rv_app;
      RecyclerView rvApp = ViewBindings.findChildViewById(rootView, id);
      if (rvApp == null) {
        break missingId;
      }

      return new FragmentChooseAppBinding((RelativeLayout) rootView, btnPermission, cvPermission,
          rvApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
