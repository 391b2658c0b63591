/*
 * Single-method injection contract for ChooseAppActivity, implemented by
 * App_HiltComponents.ActivityC.
 */
package com.mh.multipleapp.ui.activity;

public interface ChooseAppActivity_GeneratedInjector {
  void injectChooseAppActivity(ChooseAppActivity chooseAppActivity);
}
