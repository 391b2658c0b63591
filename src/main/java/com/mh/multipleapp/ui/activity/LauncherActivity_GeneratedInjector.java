/*
 * Single-method injection contract for LauncherActivity, implemented by
 * App_HiltComponents.ActivityC.
 */
package com.mh.multipleapp.ui.activity;

public interface LauncherActivity_GeneratedInjector {
  void injectLauncherActivity(LauncherActivity launcherActivity);
}
