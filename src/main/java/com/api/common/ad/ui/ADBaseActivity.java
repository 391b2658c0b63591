/*
 * Adds an injected ADControl to BaseActivity for activities that show ads.
 */
package com.api.common.ad.ui;

import androidx.viewbinding.ViewBinding;

import com.api.common.ad.module.ADControl;
import com.api.common.ui.BaseActivity;

import javax.inject.Inject;

/**
 * A BaseActivity with the app's ADControl injected.
 */
public abstract class ADBaseActivity<VB extends ViewBinding> extends BaseActivity<VB> {
  /**
   * Hilt fills this field during injection, so it cannot be private.
   */
  @Inject
  public ADControl adControl;

  public ADControl getAdControl() {
    return adControl;
  }
}
