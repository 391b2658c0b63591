/*
 * Wraps the dialog_permission_11 layout, whose root is a LinearLayout, and holds direct references
 * to its two TextViews so callers skip repeated lookups. Both inflate overloads lead into bind,
 * which finds each required child by id and throws if one is absent. Otherwise bind builds the
 * instance through the private constructor.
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

public final class DialogPermission11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSetup1;

  @NonNull
  public final TextView tvSetup2;

  private DialogPermission11Binding(@NonNull LinearLayout rootView, @NonNull TextView tvSetup1,
      @NonNull TextView tvSetup2) {
    this.rootView = rootView;
    this.tvSetup1 = tvSetup1;
    this.tvSetup2 = tvSetup2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermission11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermission11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but never attaches, so the root can take layout params from parent
    // while the caller still decides about attaching; a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_permission_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermission11Binding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_setup_1;
      TextView tvSetup1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetup1 == null) {
        break missingId;
      }

      id = R.id.tv_setup_2;
      TextView tvSetup2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetup2 == null) {
        break missingId;
      }

      return new DialogPermission11Binding((LinearLayout) rootView, tvSetup1, tvSetup2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
