package com.mh.multipleapp.ui.fragment

import com.api.common.categories.toast
import com.mh.multipleapp.ui.entity.MultipleAppEntity

/**
 * 清除分身数据协程。
 *
 * 1. 调用 check32bitAndRun 检查，未通过则返回。
 * 2. 调用 ViewModel 清除数据。
 */
suspend fun clearDataCoroutine(fragment: MultipleFragment, appEntity: MultipleAppEntity) {
    // 检查未通过则直接返回
    if (!fragment.check32bitAndRun(appEntity)) {
        // On a failed check, nothing is cleared and no toast is shown.
        return
    }
    // 擦除分身数据
    fragment.appViewModel.cleanAppData(appEntity)
    // Shown only after cleanAppData returns; an exception there skips it.
    fragment.toast("分身数据清除成功")
}
