/*
 * Builds a fresh Error result with code -1 and a fixed user-facing message.
 */
package com.api.common.util

import com.api.common.DataResult

object NetworkUtils {
    /**
     * Error code of a request that got no usable answer.
     */
    const val CODE_NO_NETWORK = "-1"

    fun getErrorNoNetwork(): DataResult.Error = DataResult.Error(CODE_NO_NETWORK, "网络连接失败, 请检查网络")
}
