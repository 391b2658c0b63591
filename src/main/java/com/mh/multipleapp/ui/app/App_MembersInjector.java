/*
 * Fills the App instance's commonInit, commonCache and commonNetwork fields from three providers
 * held since construction. injectMembers pulls a value from each provider on every call and writes
 * it straight into the field, so those fields must be visible within this package. The static
 * setters do the same assignment with a value obtained elsewhere.
 */
package com.mh.multipleapp.ui.app;

import com.api.common.cache.CommonCache;
import com.api.common.init.CommonInit;
import com.api.common.network.CommonNetwork;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<CommonInit> commonInitProvider;

  private final Provider<CommonCache> commonCacheProvider;

  private final Provider<CommonNetwork> commonNetworkProvider;

  public App_MembersInjector(Provider<CommonInit> commonInitProvider,
      Provider<CommonCache> commonCacheProvider, Provider<CommonNetwork> commonNetworkProvider) {
    this.commonInitProvider = commonInitProvider;
    this.commonCacheProvider = commonCacheProvider;
    this.commonNetworkProvider = commonNetworkProvider;
  }

  public static MembersInjector<App> create(Provider<CommonInit> commonInitProvider,
      Provider<CommonCache> commonCacheProvider, Provider<CommonNetwork> commonNetworkProvider) {
    return new App_MembersInjector(commonInitProvider, commonCacheProvider, commonNetworkProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // The order is commonInit, then commonCache, then commonNetwork; if a provider throws, the
    // fields after it are left untouched.
    injectCommonInit(instance, commonInitProvider.get());
    injectCommonCache(instance, commonCacheProvider.get());
    injectCommonNetwork(instance, commonNetworkProvider.get());
  }

  public static void injectCommonInit(App instance, CommonInit commonInit) {
    instance.commonInit = commonInit;
  }

  public static void injectCommonCache(App instance, CommonCache commonCache) {
    instance.commonCache = commonCache;
  }

  public static void injectCommonNetwork(App instance, CommonNetwork commonNetwork) {
    instance.commonNetwork = commonNetwork;
  }
}
