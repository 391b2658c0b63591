/*
 * Declares the hook through which the Hilt component injects a MineFragment's fields.
 */
package com.mh.multipleapp.ui.fragment;

public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment mineFragment);
}
