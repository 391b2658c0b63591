/*
 * Declares the hook through which the Hilt component injects a ChooseAppFragment's fields.
 */
package com.mh.multipleapp.ui.fragment;

public interface ChooseAppFragment_GeneratedInjector {
  void injectChooseAppFragment(ChooseAppFragment chooseAppFragment);
}
