/*
 * Single-method injection contract for ShowGGActivity, implemented by
 * App_HiltComponents.ActivityC.
 */
package com.mh.multipleapp.ui.activity;

public interface ShowGGActivity_GeneratedInjector {
  void injectShowGGActivity(ShowGGActivity showGGActivity);
}
