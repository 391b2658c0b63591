/*
 * Registers AppViewModel with Hilt's view model lookup. BindsModule puts it into the ViewModel map
 * under its fully qualified class name, and KeyModule adds that same name to the key set.
 */
package com.mh.multipleapp.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppViewModel_HiltModules {
  private AppViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.mh.multipleapp.ui.viewmodel.AppViewModel")
    public abstract ViewModel binds(AppViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the StringKey above exactly, or the key set and the map would
      // disagree.
      return "com.mh.multipleapp.ui.viewmodel.AppViewModel";
    }
  }
}
