/*
 * Single-method injection contract for RegisterActivity, implemented by
 * App_HiltComponents.ActivityC.
 */
package com.mh.multipleapp.ui.activity;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
