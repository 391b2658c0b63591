/*
 * Single-method injection contract for AppDeviceActivity, implemented by
 * App_HiltComponents.ActivityC.
 */
package com.mh.multipleapp.ui.activity;

public interface AppDeviceActivity_GeneratedInjector {
  void injectAppDeviceActivity(AppDeviceActivity appDeviceActivity);
}
