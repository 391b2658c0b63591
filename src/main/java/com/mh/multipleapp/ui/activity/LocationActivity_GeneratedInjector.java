/*
 * Single-method injection contract for LocationActivity, implemented by
 * App_HiltComponents.ActivityC.
 */
package com.mh.multipleapp.ui.activity;

public interface LocationActivity_GeneratedInjector {
  void injectLocationActivity(LocationActivity locationActivity);
}
