/*
 * Blocking file download over one shared OkHttp client: the body streams into a temporary file,
 * which replaces the target only once fully written, and any exception is logged and reported as
 * false.
 */
package com.api.common.util

import com.orhanobut.logger.Logger
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

object HttpUtils {
    /**
     * Built on first download and reused; the long read timeout limits each wait between reads,
     * not the whole transfer.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.MINUTES)
            .build()
    }

    /**
     * Downloads url into the file at path, blocking. True only when the whole body was saved; a
     * failed download leaves no file behind (the body goes to "<path>.tmp" first).
     */
    fun httpDownload(url: String, path: String): Boolean {
        val file = File(path)
        val temp = File("$path.tmp")
        return try {
            client.newCall(Request.Builder().url(url).build()).execute().use { resp ->
                val body = resp.body()
                if (!resp.isSuccessful || body == null) {
                    return false
                }
                file.absoluteFile.parentFile?.mkdirs()
                temp.outputStream().use { body.byteStream().copyTo(it) }
                // The old file is removed only after the copy succeeds, so a failed transfer keeps
                // it.
                file.delete()
                // renameTo's result is the method's result.
                temp.renameTo(file)
            }
        } catch (e: Exception) {
            Logger.i("download failed: $url $e")
            temp.delete()
            false
        }
    }
}
