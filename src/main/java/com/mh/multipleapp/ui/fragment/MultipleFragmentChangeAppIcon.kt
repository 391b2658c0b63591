package com.mh.multipleapp.ui.fragment

import android.net.Uri
import com.api.common.await
import com.api.common.categories.toast

/**
 * 修改图标
 */
class MultipleFragmentChangeAppIcon(private val uri: Uri?, private val fragment: MultipleFragment) {

    /**
     * A null uri means no image was picked, so no dialog is shown and nothing changes.
     */
    suspend operator fun invoke() {
        if (uri == null) return

        //显示加载框
        fragment.shengjiDialog.show(
            "正在修改图标..."
        )

        // The slow read and compress runs inside await, and the dialog stays up until the bytes
        // return; null bytes (not an image) change nothing.
        val bArr: ByteArray? = await { MultipleFragmentChangeAppIconImg(fragment, uri).invoke() }//比较费时

        //设置到实体,设置到list
        if (bArr != null) {
            fragment.selectAppEntity.fakeIconData = bArr
            // The entity is set first so that notifyAppChange redraws the list with the new icon.
            fragment.notifyAppChange(fragment.selectAppEntity)
        } else {
            fragment.toast("修改图标失败")
        }

        fragment.shengjiDialog.dismiss()
    }
}
