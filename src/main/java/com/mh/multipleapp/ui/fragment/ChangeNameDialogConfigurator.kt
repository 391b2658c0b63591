/*
 * Builder callback for the rename dialog: it sets the title, installs the layout's root as the
 * custom view and wires both buttons. The edit field it receives goes to ChangeNameConfirmAction,
 * which reads its text only when the positive button is pressed.
 */
package com.mh.multipleapp.ui.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.textfield.TextInputEditText
import com.mh.multipleapp.databinding.DialogEditNameBinding
import com.mh.multipleapp.ui.entity.MultipleAppEntity

/**
 * 分身改名对话框配置回调。
 *
 * 设置标题、自定义 View、确定/取消按钮回调。
 */
class ChangeNameDialogConfigurator(
    /** 自定义布局 binding */
    private val binding: DialogEditNameBinding,
    /** 对话框中的输入框，后续在确定回调中读取其文本 */
    private val edit: TextInputEditText,
    /** 宿主 Fragment，传递给子回调 */
    private val fragment: MultipleFragment,
    /** 目标 App 实体 */
    private val appEntity: MultipleAppEntity
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        dialog.title(text = "修改分身名字")
        // The edit field passed in should sit inside this root, or the confirm action reads text
        // the user cannot see or type.
        dialog.customView(view = binding.root)
        // The confirm action is created here and captures the field, fragment and entity for later
        // use.
        dialog.positiveButton(
            text = "修改",
            click = ChangeNameConfirmAction(edit, fragment, appEntity)
        )
        dialog.negativeButton(
            text = "取消",
            click = ChangeNameCancelAction
        )
    }
}
