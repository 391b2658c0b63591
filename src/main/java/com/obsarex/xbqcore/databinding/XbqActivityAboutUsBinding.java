/*
 * Typed access to the views of xbq_activity_about_us. inflate creates the layout and hands its
 * root to bind, which looks up each required view by id and fails at once if any is absent. Every
 * field of a built binding is therefore non-null, and getRoot returns the layout's LinearLayout
 * root.
 */
package com.obsarex.xbqcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsarex.xbqcore.R;

/**
 * Binding for the xbq_activity_about_us layout.
 */
public final class XbqActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final Toolbar webToolbar;

  private XbqActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAppName,
      @NonNull TextView tvAppVersion, @NonNull TextView tvKefu, @NonNull Toolbar webToolbar) {
    this.rootView = rootView;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvKefu = tvKefu;
    this.webToolbar = webToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XbqActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, so the result is the
    // layout's own root rather than parent; it is added by hand next.
    View root = inflater.inflate(R.layout.xbq_activity_about_us, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XbqActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id first, so a break leaves in id the first view found
    // missing, in the order checked. Only a complete set of views reaches the return.
    missingId: {
      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView tvKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.web_toolbar;
      Toolbar webToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webToolbar == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root; any other view type throws
      // ClassCastException here.
      return new XbqActivityAboutUsBinding((LinearLayout) rootView, tvAppName, tvAppVersion, tvKefu,
          webToolbar);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
