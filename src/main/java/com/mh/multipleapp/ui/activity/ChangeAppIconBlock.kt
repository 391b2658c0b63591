/*
 * Turns an image from a content URI into the app's replacement icon. While a progress dialog
 * shows, await decodes and compresses the image and caches the bytes under a key built from the
 * app's package and user id. Non-null bytes then go onto the app entity before notifyAppChange;
 * null brings a failure toast.
 */
package com.mh.multipleapp.ui.activity

import android.graphics.BitmapFactory
import android.net.Uri
import com.api.common.await
import com.api.common.categories.toast
import com.blankj.utilcode.util.ImageUtils
import com.mh.multipleapp.cache.CacheKV

class ChangeAppIconBlock(private val uri: Uri?, private val activity: AppActivity) : suspend () -> Unit {
    override suspend fun invoke() {
        uri ?: return
        activity.shengjiDialog.show("正在修改图标...")
        val bs = await {
            val decodeStream = activity.contentResolver.openInputStream(uri)
            val bitmap = BitmapFactory.decodeStream(decodeStream)
            // Closed before the null check, so the stream is released even when decoding yields no
            // bitmap.
            decodeStream?.close()
            // Not an image: nothing is cached or changed.
            bitmap ?: return@await null
            // Compress the picked image to at most 200 KB
            val byteArray = ImageUtils.compressByQuality(bitmap, 200 * 1024L)
            bitmap.recycle()
            activity.commonCache.setByteArray(
                CacheKV.appIconKey(
                    activity.appEntity.appPackage,
                    activity.appEntity.userId
                ), byteArray
            )
            byteArray
        }
        if (bs != null) {
            activity.appEntity.fakeIconData = bs
            activity.notifyAppChange()
        } else {
            activity.toast("修改图标失败")
        }
        activity.shengjiDialog.dismiss()
    }

}
