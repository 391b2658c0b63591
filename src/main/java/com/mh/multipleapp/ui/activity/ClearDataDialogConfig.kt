/*
 * Sets up a clear-data confirmation dialog with a warning icon. Confirming starts a coroutine that
 * clears the entity's data through appViewModel and then shows a success toast, unless
 * check32bitAndRun stops it first.
 */
package com.mh.multipleapp.ui.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.api.common.categories.launch
import com.api.common.categories.toast
import com.mh.multipleapp.R
import com.mikepenz.iconics.IconicsDrawable

class ClearDataDialogConfig(private val warning: IconicsDrawable, private val activity: AppActivity) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.title(text = "清除警告")
        dialog.icon(drawable = warning)
        dialog.message(text = "是否清除分身数据?")

        dialog.positiveButton(text = "确定清除") {

            activity.launch {
                // If check32bitAndRun returns false, the coroutine ends with no clear and no
                // toast.
                if (!activity.check32bitAndRun()) {
                    return@launch
                }
                activity.appViewModel.cleanAppData(activity.appEntity)

                activity.toast("分身数据清除成功")
            }
        }

        dialog.negativeButton(text = "取消清除") {

        }
        // Makes the confirm button's text red. This runs after positiveButton has set up that
        // button.
        dialog.getActionButton(WhichButton.POSITIVE)
            .updateTextColor(activity.resources.getColor(R.color.color_red_500))
    }
}
