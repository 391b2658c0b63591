/*
 * Injects ShowGGActivity's fields through Hilt. The constructor registers a context-available
 * listener whose callback calls inject. inject gets the activity component from a lazily created
 * ActivityComponentManager and passes this instance to the ShowGGActivity injector.
 * generatedComponent and componentManager share that one manager. The injected flag ensures fields
 * are set only once per instance.
 */
package com.mh.multipleapp.ui.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Written by hand in the shape Hilt 2.48 generates for an @AndroidEntryPoint activity (no Hilt Gradle plugin here). */
public abstract class Hilt_ShowGGActivity<VB extends ViewBinding> extends BaseFullActivity<VB>
    implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ShowGGActivity() {
    super();
    // Registered at construction so the fields are filled as soon as the activity's context is
    // available, ahead of subclass onCreate code.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Unlocked check first for speed, then a locked recheck so two racing threads cannot both
    // create a manager; the volatile field makes the result visible to all threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Because the flag flips first, a repeated callback never injects twice.
      injected = true;
      ((ShowGGActivity_GeneratedInjector) this.generatedComponent()).injectShowGGActivity(UnsafeCasts.<ShowGGActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The returned factory creates graph-bound view models and delegates other classes to the
    // inherited factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
