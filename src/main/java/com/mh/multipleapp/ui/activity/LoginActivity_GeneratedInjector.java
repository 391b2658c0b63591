/*
 * Single-method injection contract for LoginActivity, implemented by App_HiltComponents.ActivityC.
 */
package com.mh.multipleapp.ui.activity;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
