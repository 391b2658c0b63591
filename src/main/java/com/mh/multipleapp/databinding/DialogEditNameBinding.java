/*
 * Binds dialog_edit_name to its Material text field et_appname under a LinearLayout root, so the
 * text is read or set through etAppname. bind is the single exit of both inflate overloads and
 * throws if et_appname is absent, so etAppname is never null on a returned instance.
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

import com.google.android.material.textfield.TextInputEditText;
import com.mh.multipleapp.R;

/**
 * Holds the name field of dialog_edit_name.
 */
public final class DialogEditNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etAppname;

  private DialogEditNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etAppname) {
    this.rootView = rootView;
    this.etAppname = etAppname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent only for layout params. It is added below by hand, so bind
    // receives the layout root and not parent.
    View root = inflater.inflate(R.layout.dialog_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_appname;
      TextInputEditText etAppname = ViewBindings.findChildViewById(rootView, id);
      if (etAppname == null) {
        break missingId;
      }

      return new DialogEditNameBinding((LinearLayout) rootView, etAppname);
    }
    // Building the message needs the root's Resources. id still holds et_appname here, so that
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
