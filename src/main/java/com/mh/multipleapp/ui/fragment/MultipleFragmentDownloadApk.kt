/*
 * Wraps one blocking download of url to downloadPath. DownloadUtil.downloadSuccess builds one per
 * call and returns its Boolean.
 */
package com.mh.multipleapp.ui.fragment

import com.api.common.util.HttpUtils

class MultipleFragmentDownloadApk(private val url: String, private val downloadPath: String) {

    /**
     * Blocks until the download ends. It returns the result HttpUtils gives for the download.
     */
    operator fun invoke(): Boolean {
        // 下载apk到指定路径，返回是否成功
        return HttpUtils.httpDownload(
            url, downloadPath
        )
    }
}
