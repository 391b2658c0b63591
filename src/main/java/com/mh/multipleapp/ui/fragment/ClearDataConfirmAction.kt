/*
 * Positive-button callback for the clear-data dialog. It launches clearDataCoroutine from the
 * fragment, so the 32-bit check, the clearing and the toast run in a coroutine.
 */
package com.mh.multipleapp.ui.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.api.common.categories.launch
import com.mh.multipleapp.ui.entity.MultipleAppEntity

/**
 * 清除数据对话框确定按钮回调。
 *
 * 在协程中委托给 [clearDataCoroutine] 执行。
 */
class ClearDataConfirmAction(
    private val fragment: MultipleFragment,
    private val appEntity: MultipleAppEntity
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        // The dialog argument is unused; only the captured fragment and entity reach the
        // coroutine.
        fragment.launch { clearDataCoroutine(fragment, appEntity) }
    }

}
