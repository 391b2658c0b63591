package com.mh.multipleapp.ui.fragment

import android.graphics.BitmapFactory
import android.net.Uri
import com.blankj.utilcode.util.ImageUtils
import com.mh.multipleapp.cache.CacheKV

/**
 * 修改图片
 * 读取选中的图片，压缩后储存到缓存，并返回压缩后的字节; 不是图片时返回null
 */
class MultipleFragmentChangeAppIconImg(private val fragment: MultipleFragment, private val uri: Uri) {

    /**
     * Reads, compresses and stores in one blocking call, so run it off the main thread. It returns
     * the same bytes it caches, or null, caching nothing, when the file is not an image.
     */
    operator fun invoke(): ByteArray? {
        //读取并获取bitmap
        val inputStream = fragment.requireContext().contentResolver.openInputStream(uri)//读取图片
        val bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream?.close()
        bitmap ?: return null

        //将bitmap转成字节数组
        val bArr: ByteArray = ImageUtils.compressByQuality(bitmap, 200 * 1024L)//得到压缩后的字节
        bitmap.recycle()//清空bitmap

        //储存字节,比较费时
        fragment.commonCache.setByteArray(
            CacheKV.appIconKey(fragment.selectAppEntity.appPackage, fragment.selectAppEntity.userId),
            bArr
        )
        return bArr
    }
}
