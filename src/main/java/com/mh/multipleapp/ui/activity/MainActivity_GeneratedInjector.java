/*
 * Single-method injection contract for MainActivity, implemented by App_HiltComponents.ActivityC.
 */
package com.mh.multipleapp.ui.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
