/*
 * Sets AppActivity's commonCache and shengjiDialog fields from two providers kept since
 * construction. Each injectMembers call pulls one value from each provider and writes it straight
 * into the activity's fields, which must therefore be visible within this package; the static
 * setters do the same assignment with a value obtained elsewhere.
 */
package com.mh.multipleapp.ui.activity;

import com.api.common.cache.CommonCache;
import com.api.common.dialog.ProgressDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppActivity_MembersInjector implements MembersInjector<AppActivity> {
  private final Provider<CommonCache> commonCacheProvider;

  private final Provider<ProgressDialog> shengjiDialogProvider;

  public AppActivity_MembersInjector(Provider<CommonCache> commonCacheProvider,
      Provider<ProgressDialog> shengjiDialogProvider) {
    this.commonCacheProvider = commonCacheProvider;
    this.shengjiDialogProvider = shengjiDialogProvider;
  }

  public static MembersInjector<AppActivity> create(Provider<CommonCache> commonCacheProvider,
      Provider<ProgressDialog> shengjiDialogProvider) {
    return new AppActivity_MembersInjector(commonCacheProvider, shengjiDialogProvider);
  }

  @Override
  public void injectMembers(AppActivity instance) {
    // Providers are asked at injection time, commonCache first; whether repeated calls return the
    // same object depends on how each provider is bound, and a throwing provider leaves
    // shengjiDialog unset.
    injectCommonCache(instance, commonCacheProvider.get());
    injectShengjiDialog(instance, shengjiDialogProvider.get());
  }

  public static void injectCommonCache(AppActivity instance, CommonCache commonCache) {
    instance.commonCache = commonCache;
  }

  public static void injectShengjiDialog(AppActivity instance, ProgressDialog shengjiDialog) {
    instance.shengjiDialog = shengjiDialog;
  }
}
