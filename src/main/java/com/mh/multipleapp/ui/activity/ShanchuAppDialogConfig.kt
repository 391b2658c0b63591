/*
 * Sets up a delete confirmation dialog. After check32bitAndRun passes, confirming runs in order:
 * show shengjiDialog, uninstall the entity through appViewModel, call notifyAppChange, dismiss the
 * progress dialog, show a toast, then finish the activity.
 */
package com.mh.multipleapp.ui.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.api.common.categories.launch
import com.api.common.categories.toast
import com.mh.multipleapp.R
import com.mikepenz.iconics.IconicsDrawable
import kotlinx.coroutines.delay

class ShanchuAppDialogConfig(
    private val warning: IconicsDrawable,
    private val activity: AppActivity
) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.title(text = "删除警告")
        dialog.icon(drawable = warning)
        dialog.message(text = "是否删除分身?")
        dialog.positiveButton(text = "确定删除") {
            activity.launch {
                // A false result ends the coroutine before the progress dialog or the uninstall.
                if (!activity.check32bitAndRun()) {
                    return@launch
                }

                activity.shengjiDialog.show("正在删除分身...")

                activity.appViewModel.uninstallApp(activity.appEntity)

                activity.notifyAppChange()

                activity.shengjiDialog.dismiss()

                activity.toast("分身已经删除")

                // The activity finishes 2000 ms after the toast, not right away.
                delay(2000)
                activity.finish()
            }

        }

        dialog.negativeButton(text = "取消删除") {

        }

        // Makes the delete button's text red, the same as the clear-data dialog.
        dialog.getActionButton(WhichButton.POSITIVE)
            .updateTextColor(activity.resources.getColor(R.color.color_red_500))
    }
}
