/*
 * Sets a MineFragment's helpDialog field: injectMembers fetches one HelpDialog per call, so
 * whether fragments share an instance depends on how the provider is bound.
 */
package com.mh.multipleapp.ui.fragment;

import com.mh.multipleapp.ui.dialog.HelpDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<HelpDialog> helpDialogProvider;

  public MineFragment_MembersInjector(Provider<HelpDialog> helpDialogProvider) {
    this.helpDialogProvider = helpDialogProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<HelpDialog> helpDialogProvider) {
    return new MineFragment_MembersInjector(helpDialogProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    injectHelpDialog(instance, helpDialogProvider.get());
  }

  public static void injectHelpDialog(MineFragment instance, HelpDialog helpDialog) {
    // The package-visible field is assigned directly, and this method makes no null check.
    instance.helpDialog = helpDialog;
  }
}
