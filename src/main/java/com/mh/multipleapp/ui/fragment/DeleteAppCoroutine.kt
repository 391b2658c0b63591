/*
 * Deletes a clone once the fragment's 32-bit check passes. It shows a progress dialog around the
 * uninstall, notifies the fragment of the change, and ends with a toast.
 */
package com.mh.multipleapp.ui.fragment

import com.api.common.categories.toast
import com.mh.multipleapp.ui.entity.MultipleAppEntity
import kotlinx.coroutines.delay

suspend fun deleteAppCoroutine(fragment: MultipleFragment, entity: MultipleAppEntity) {
    // A failed check returns before the progress dialog appears, so nothing is left showing.
    if (!fragment.check32bitAndRun(entity)) {
        return
    }

    fragment.shengjiDialog.show("正在删除分身...")
    fragment.appViewModel.uninstallApp(entity)
    fragment.notifyAppChange(entity)
    fragment.shengjiDialog.dismiss()
    fragment.toast("分身已经删除")
    //停顿 2 秒
    delay(2000)
}
