/*
 * Fills LauncherActivity's dependencies from three providers kept at construction: an ADControl, a
 * CommonCache and a CommonNetworkCall. injectMembers pulls one value from each provider on every
 * call and assigns it. The two fields set by this class are written directly, so they must be
 * visible within the package.
 */
package com.mh.multipleapp.ui.activity;

import com.api.common.ad.module.ADControl;
import com.api.common.ad.ui.ADBaseActivity_MembersInjector;
import com.api.common.cache.CommonCache;
import com.api.common.network.CommonNetworkCall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<ADControl> adControlProvider;

  private final Provider<CommonCache> commonCacheProvider;

  private final Provider<CommonNetworkCall> callProvider;

  public LauncherActivity_MembersInjector(Provider<ADControl> adControlProvider,
      Provider<CommonCache> commonCacheProvider, Provider<CommonNetworkCall> callProvider) {
    this.adControlProvider = adControlProvider;
    this.commonCacheProvider = commonCacheProvider;
    this.callProvider = callProvider;
  }

  public static MembersInjector<LauncherActivity> create(Provider<ADControl> adControlProvider,
      Provider<CommonCache> commonCacheProvider, Provider<CommonNetworkCall> callProvider) {
    return new LauncherActivity_MembersInjector(adControlProvider, commonCacheProvider, callProvider);
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    // The ad-control field is assigned through ADBaseActivity_MembersInjector's static helper
    // rather than here, and it is set before commonCache and call; if any provider throws, the
    // fields after it stay unset.
    ADBaseActivity_MembersInjector.injectAdControl(instance, adControlProvider.get());
    injectCommonCache(instance, commonCacheProvider.get());
    injectCall(instance, callProvider.get());
  }

  public static void injectCommonCache(LauncherActivity instance, CommonCache commonCache) {
    instance.commonCache = commonCache;
  }

  public static void injectCall(LauncherActivity instance, CommonNetworkCall call) {
    instance.call = call;
  }
}
