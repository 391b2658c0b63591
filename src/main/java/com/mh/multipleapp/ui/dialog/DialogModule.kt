/*
 * Dagger module supplying HelpDialog as HelpDialogImpl; the injected Context must be an
 * AppCompatActivity or the cast throws.
 */
package com.mh.multipleapp.ui.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import dagger.Module
import dagger.Provides

/**
 * 弹窗模块
 */
@Module
class DialogModule {

    @Provides
    fun helpDialog(context: Context): HelpDialog {
        return HelpDialogImpl(context as AppCompatActivity)
    }
}
