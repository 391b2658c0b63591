/*
 * Single-method injection contract for WebActivity, implemented by App_HiltComponents.ActivityC.
 */
package com.mh.multipleapp.ui.activity;

public interface WebActivity_GeneratedInjector {
  void injectWebActivity(WebActivity webActivity);
}
