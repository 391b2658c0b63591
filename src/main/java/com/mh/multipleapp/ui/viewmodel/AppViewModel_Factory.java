/*
 * Builds AppViewModel instances for Dagger. get pulls a CommonCache, a Context and a
 * SavedStateHandle from their providers and passes them to the static newInstance, which calls the
 * constructor in that argument order. create only wraps the three providers and resolves none of
 * them.
 */
package com.mh.multipleapp.ui.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.api.common.cache.CommonCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppViewModel_Factory implements Factory<AppViewModel> {
  private final Provider<CommonCache> cacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AppViewModel_Factory(Provider<CommonCache> cacheProvider, Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.cacheProvider = cacheProvider;
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AppViewModel get() {
    // All three providers are resolved again on every get call, so each AppViewModel receives
    // whatever the bindings supply at that moment.
    return newInstance(cacheProvider.get(), contextProvider.get(), savedStateHandleProvider.get());
  }

  public static AppViewModel_Factory create(Provider<CommonCache> cacheProvider,
      Provider<Context> contextProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AppViewModel_Factory(cacheProvider, contextProvider, savedStateHandleProvider);
  }

  public static AppViewModel newInstance(CommonCache cache, Context context,
      SavedStateHandle savedStateHandle) {
    return new AppViewModel(cache, context, savedStateHandle);
  }
}
