/*
 * Supplies a HelpDialog to Dagger: each get call fetches a Context from contextProvider and passes
 * it to DialogModule.helpDialog, so nothing is cached in this class.
 */
package com.mh.multipleapp.ui.dialog;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogModule_HelpDialogFactory implements Factory<HelpDialog> {
  private final DialogModule module;

  private final Provider<Context> contextProvider;

  public DialogModule_HelpDialogFactory(DialogModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HelpDialog get() {
    return helpDialog(module, contextProvider.get());
  }

  public static DialogModule_HelpDialogFactory create(DialogModule module,
      Provider<Context> contextProvider) {
    return new DialogModule_HelpDialogFactory(module, contextProvider);
  }

  public static HelpDialog helpDialog(DialogModule instance, Context context) {
    // The result of the module method goes through checkNotNullFromProvides, which throws if it
    // returned null, so callers never receive a null HelpDialog.
    return Preconditions.checkNotNullFromProvides(instance.helpDialog(context));
  }
}
