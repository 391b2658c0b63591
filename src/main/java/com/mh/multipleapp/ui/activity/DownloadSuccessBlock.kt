/*
 * Suspend block that downloads url into downloadPath via HttpUtils and returns that call's Boolean
 * result.
 */
package com.mh.multipleapp.ui.activity

import com.api.common.util.HttpUtils

class DownloadSuccessBlock(private val url: String, private val downloadPath: String) :
    suspend () -> Boolean {
    override suspend fun invoke(): Boolean =
        HttpUtils.httpDownload(url, downloadPath)
}
