/*
 * Gates logcat output on a flag fixed at construction: every priority and tag gets the same
 * answer.
 */
package com.api.common.init

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy

/**
 * Logcat output in the given format, only while enable is true.
 */
class LogAdapter(private val enable: Boolean, formatStrategy: FormatStrategy) : AndroidLogAdapter(formatStrategy) {
    override fun isLoggable(priority: Int, tag: String?): Boolean = enable
}
