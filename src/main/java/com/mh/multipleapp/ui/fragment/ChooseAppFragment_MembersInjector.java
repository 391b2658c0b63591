/*
 * Fills the progressDialog field of a ChooseAppFragment: injectMembers takes one ProgressDialog
 * from the provider on each call and hands it to the static setter, which writes the field
 * directly.
 */
package com.mh.multipleapp.ui.fragment;

import com.api.common.dialog.ProgressDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseAppFragment_MembersInjector implements MembersInjector<ChooseAppFragment> {
  private final Provider<ProgressDialog> progressDialogProvider;

  public ChooseAppFragment_MembersInjector(Provider<ProgressDialog> progressDialogProvider) {
    this.progressDialogProvider = progressDialogProvider;
  }

  public static MembersInjector<ChooseAppFragment> create(
      Provider<ProgressDialog> progressDialogProvider) {
    return new ChooseAppFragment_MembersInjector(progressDialogProvider);
  }

  @Override
  public void injectMembers(ChooseAppFragment instance) {
    injectProgressDialog(instance, progressDialogProvider.get());
  }

  public static void injectProgressDialog(ChooseAppFragment instance,
      ProgressDialog progressDialog) {
    // The field is assigned directly, so it must stay visible to this package, and any earlier
    // value is overwritten on each injection.
    instance.progressDialog = progressDialog;
  }
}
