/*
 * Negative-button callback for the clear-data dialog; it does nothing, so no data is touched.
 */
package com.mh.multipleapp.ui.fragment

import com.afollestad.materialdialogs.MaterialDialog

/** 清除数据对话框取消按钮回调（无操作） */
object ClearDataCancelAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        // do nothing
    }

}
