/*
 * Builder callback for the clear-data confirmation: it sets the title, icon and message, attaches
 * the confirm and cancel actions, then turns the positive button's text red. Clearing can start
 * only from that positive button, through ClearDataConfirmAction and then clearDataCoroutine.
 */
package com.mh.multipleapp.ui.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.mh.multipleapp.ui.entity.MultipleAppEntity
import com.mikepenz.iconics.IconicsDrawable

/**
 * 清除数据对话框配置回调。
 *
 * 配置标题、图标、文本、确定/取消按钮，
 * 并将确定按钮文本变红以示警告。
 */
class ClearDataDialogConfigurator(
    /** 警告图标 */
    private val warning: IconicsDrawable,
    /** 宿主 Fragment */
    private val fragment: MultipleFragment,
    /** 目标 App 实体 */
    private val appEntity: MultipleAppEntity
) : (MaterialDialog) -> Unit {


    override fun invoke(dialog: MaterialDialog) {
        dialog.title(text = "清除警告")
        // The drawable is used as given; any color or size must already be set by the caller.
        dialog.icon(drawable = warning)
        dialog.message(text = "是否清除分身数据?")
        // The confirm action is built now and captures this fragment and entity for when the
        // button is pressed.
        dialog.positiveButton(
            text = "确定清除",
            click = ClearDataConfirmAction(fragment, appEntity)
        )
        dialog.negativeButton(
            text = "取消清除",
            click = ClearDataCancelAction
        )
        // 确定按钮文字红色，强调危险操作
        dialog.getActionButton(WhichButton.POSITIVE).updateTextColor(
            fragment.resources.getColor(
                com.mh.multipleapp.R.color.color_red_500
            )
        )
    }

}
