/*
 * Typed access to the toolbar and WebView of xbq_activity_web. Both inflate overloads end in bind,
 * which checks web_toolbar and then webview. It throws a NullPointerException naming the first
 * view that is absent, so a returned binding never holds a null view.
 */
package com.obsarex.xbqcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obsarex.xbqcore.R;

/**
 * Binding for the xbq_activity_web layout.
 */
public final class XbqActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar webToolbar;

  @NonNull
  public final WebView webview;

  private XbqActivityWebBinding(@NonNull LinearLayout rootView, @NonNull Toolbar webToolbar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.webToolbar = webToolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XbqActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, so bind always receives the inflated root
    // itself.
    View root = inflater.inflate(R.layout.xbq_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XbqActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so the message after the block names the view that stopped
      // it; e.g. a layout without webview reports webview's id.
      id = R.id.web_toolbar;
      Toolbar webToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webToolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new XbqActivityWebBinding((LinearLayout) rootView, webToolbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
