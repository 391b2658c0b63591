/*
 * Injection contract for App; the root component App_HiltComponents.SingletonC implements it.
 */
package com.mh.multipleapp.ui.app;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
