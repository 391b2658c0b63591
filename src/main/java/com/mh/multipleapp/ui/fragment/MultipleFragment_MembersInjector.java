/*
 * Injects four fields of a MultipleFragment, each from its own Provider. injectMembers calls one
 * static setter per field in a fixed order (shengjiDialog, progressDialog, helpDialog,
 * commonCache) and fetches each value just before its setter runs. The static setters can also be
 * called one at a time.
 */
package com.mh.multipleapp.ui.fragment;

import com.api.common.cache.CommonCache;
import com.api.common.dialog.ProgressDialog;
import com.mh.multipleapp.ui.dialog.HelpDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleFragment_MembersInjector implements MembersInjector<MultipleFragment> {
  /**
   * This provider and the next share the type Provider<ProgressDialog>, so only their position in
   * the constructor tells them apart, and swapping the first two arguments would cross the two
   * dialogs without any error.
   */
  private final Provider<ProgressDialog> shengjiDialogProvider;

  private final Provider<ProgressDialog> progressDialogProvider;

  private final Provider<HelpDialog> helpDialogProvider;

  private final Provider<CommonCache> commonCacheProvider;

  public MultipleFragment_MembersInjector(Provider<ProgressDialog> shengjiDialogProvider,
      Provider<ProgressDialog> progressDialogProvider, Provider<HelpDialog> helpDialogProvider,
      Provider<CommonCache> commonCacheProvider) {
    this.shengjiDialogProvider = shengjiDialogProvider;
    this.progressDialogProvider = progressDialogProvider;
    this.helpDialogProvider = helpDialogProvider;
    this.commonCacheProvider = commonCacheProvider;
  }

  public static MembersInjector<MultipleFragment> create(
      Provider<ProgressDialog> shengjiDialogProvider,
      Provider<ProgressDialog> progressDialogProvider, Provider<HelpDialog> helpDialogProvider,
      Provider<CommonCache> commonCacheProvider) {
    return new MultipleFragment_MembersInjector(shengjiDialogProvider, progressDialogProvider, helpDialogProvider, commonCacheProvider);
  }

  @Override
  public void injectMembers(MultipleFragment instance) {
    // Each get call is a separate request, so shengjiDialog and progressDialog are the same object
    // only if the binding behind both providers returns a shared instance.
    injectShengjiDialog(instance, shengjiDialogProvider.get());
    injectProgressDialog(instance, progressDialogProvider.get());
    injectHelpDialog(instance, helpDialogProvider.get());
    injectCommonCache(instance, commonCacheProvider.get());
  }

  public static void injectShengjiDialog(MultipleFragment instance,
      ProgressDialog shengjiDialog) {
    instance.shengjiDialog = shengjiDialog;
  }

  public static void injectProgressDialog(MultipleFragment instance,
      ProgressDialog progressDialog) {
    instance.progressDialog = progressDialog;
  }

  public static void injectHelpDialog(MultipleFragment instance, HelpDialog helpDialog) {
    instance.helpDialog = helpDialog;
  }

  public static void injectCommonCache(MultipleFragment instance, CommonCache commonCache) {
    instance.commonCache = commonCache;
  }
}
