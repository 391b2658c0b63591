/*
 * Single-method injection contract for MineActivity, implemented by App_HiltComponents.ActivityC.
 */
package com.mh.multipleapp.ui.activity;

public interface MineActivity_GeneratedInjector {
  void injectMineActivity(MineActivity mineActivity);
}
