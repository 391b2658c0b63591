/*
 * Single-method injection contract for AppActivity, implemented by App_HiltComponents.ActivityC.
 */
package com.mh.multipleapp.ui.activity;

public interface AppActivity_GeneratedInjector {
  void injectAppActivity(AppActivity appActivity);
}
