/*
 * Gives the Application a Hilt singleton component. The ComponentSupplier builds that component
 * with an ApplicationContextModule holding this app. ApplicationComponentManager calls the
 * supplier the first time the component is requested. onCreate injects App's fields before
 * BaseApp's own onCreate runs, and the injected flag keeps that to a single pass.
 */
package com.mh.multipleapp.ui.app;

import androidx.annotation.CallSuper;
import com.api.common.ui.BaseApp;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Written by hand in the shape Hilt 2.48 generates for an @HiltAndroidApp class (no Hilt Gradle
 * plugin here), over App's base application class.
 */
public abstract class Hilt_App extends BaseApp implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The manager exists from construction, but the component itself is only built when
   * generatedComponent is first called.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return DaggerApp_HiltComponents_SingletonC.builder()
                  .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
                  .build();
            }
          });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting before super.onCreate means the fields are already set when BaseApp's onCreate
    // runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((App_GeneratedInjector) generatedComponent()).injectApp(UnsafeCasts.<App>unsafeCast(this));
    }
  }
}
