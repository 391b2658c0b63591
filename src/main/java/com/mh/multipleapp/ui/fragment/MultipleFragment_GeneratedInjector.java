/*
 * Declares the hook through which the Hilt component injects a MultipleFragment's fields.
 */
package com.mh.multipleapp.ui.fragment;

public interface MultipleFragment_GeneratedInjector {
  void injectMultipleFragment(MultipleFragment multipleFragment);
}
