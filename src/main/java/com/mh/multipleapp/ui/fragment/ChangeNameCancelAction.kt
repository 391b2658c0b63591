/*
 * Negative-button callback for the rename dialog; it does nothing, so no state changes.
 */
package com.mh.multipleapp.ui.fragment

import com.afollestad.materialdialogs.MaterialDialog

/** 对话框取消按钮点击回调（无操作，关闭即可） */
object ChangeNameCancelAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        // do nothing
    }

}
