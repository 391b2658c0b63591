/*
 * Builder callback for the delete confirmation, set up like the clear-data one: title, warning
 * icon, message, DeleteAppConfirmAction and DeleteAppCancelAction on the buttons, then the
 * positive button's text turned red.
 */
package com.mh.multipleapp.ui.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.mh.multipleapp.ui.entity.MultipleAppEntity
import com.mikepenz.iconics.IconicsDrawable

class DeleteAppDialogConfigurator(
    private val warning: IconicsDrawable,
    private val fragment: MultipleFragment,
    private val entity: MultipleAppEntity
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        dialog.title(text = "删除警告")
        dialog.icon(drawable = warning)
        dialog.message(text = "是否删除分身?")
        dialog.positiveButton(
            text = "确定删除",
            click = DeleteAppConfirmAction(fragment, entity)
        )
        dialog.negativeButton(
            text = "取消删除",
            click = DeleteAppCancelAction
        )
        // The button is fetched after positiveButton has set it up, and is colored red from the
        // fragment's resources to mark deletion as the dangerous choice.
        dialog.getActionButton(WhichButton.POSITIVE).updateTextColor(
            fragment.resources.getColor(
                com.mh.multipleapp.R.color.color_red_500
            )
        )
    }

}
