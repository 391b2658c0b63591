/*
 * A dialog action that runs a coroutine on the activity, shows a progress dialog, reinstalls the
 * activity's app entity, then hides the dialog and toasts the outcome.
 */
package com.mh.multipleapp.ui.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.api.common.categories.launch
import com.api.common.categories.toast

/**
 * 升级修复:检查通过后重新安装分身应用
 */
internal class ShengjiDialogCallback(private val activity: AppActivity) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        activity.launch {
            // A false check stops here, before any dialog is shown.
            if (!activity.check32bitAndRun()) {
                return@launch
            }
            activity.shengjiDialog.show("正在升级修复...")
            // The progress dialog stays up until reinstall returns or throws.
            val result = runCatching { activity.appViewModel.reInstallApp(activity.appEntity) }.getOrNull()
            activity.shengjiDialog.dismiss()
            activity.toast(if (result?.success == true) "升级修复成功" else "升级修复失败")
        }
    }

}
