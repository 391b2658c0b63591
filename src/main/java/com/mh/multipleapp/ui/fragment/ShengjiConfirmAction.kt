/*
 * Handles a dialog confirmation by reinstalling the app entity in a fragment-launched coroutine,
 * showing a progress dialog and then a result toast.
 */
package com.mh.multipleapp.ui.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.api.common.categories.launch
import com.api.common.categories.toast
import com.mh.multipleapp.ui.entity.MultipleAppEntity

/**
 * 修复应用的操作
 */
internal class ShengjiConfirmAction(
    private val fragment: MultipleFragment,
    private val appEntity: MultipleAppEntity,
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        fragment.launch {
            // A failed 32-bit check ends the coroutine before any progress dialog appears.
            if (!fragment.check32bitAndRun(appEntity)) {
                return@launch
            }
            fragment.shengjiDialog.show("正在升级修复...")
            // A thrown exception becomes null, so it is reported as failure rather than ending the
            // coroutine early.
            val result = runCatching { fragment.appViewModel.reInstallApp(appEntity) }.getOrNull()
            // Runs only after reInstallApp returns or throws, so the dialog covers the whole reinstall.
            fragment.shengjiDialog.dismiss()
            fragment.toast(if (result?.success == true) "升级修复成功" else "升级修复失败")
        }
    }
}
