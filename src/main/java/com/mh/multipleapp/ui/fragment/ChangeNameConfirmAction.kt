/*
 * Positive-button callback for the rename dialog. When pressed, it reads the text field, rejects a
 * blank name with a toast, and otherwise passes the name to changeNameCoroutine in a coroutine
 * launched from the fragment.
 */
package com.mh.multipleapp.ui.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.api.common.categories.launch
import com.api.common.categories.toast
import com.google.android.material.textfield.TextInputEditText
import com.mh.multipleapp.ui.entity.MultipleAppEntity

/**
 * 对话框确定按钮的点击回调（修改分身名字）。
 *
 * 校验名字（不能为空），通过后在新的协程中执行改名。
 */
class ChangeNameConfirmAction(
    /** 对话框中的输入框 */
    private val edit: TextInputEditText,
    /** 宿主 Fragment，提供协程与 Toast */
    private val fragment: MultipleFragment,
    /** 目标 App 实体 */
    private val appEntity: MultipleAppEntity
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        // A null Editable becomes an empty string, which the blank check below then rejects.
        val name = edit.text?.toString() ?: ""
        // Trimming is only for the check: "  " is rejected, but " ab " is passed on untrimmed with
        // its spaces.
        if (name.trim().isEmpty()) {
            fragment.toast("分身名字不能为空")
            return
        }
        // 在协程中完成改名
        fragment.launch { changeNameCoroutine(appEntity, name, fragment) }
    }
}
