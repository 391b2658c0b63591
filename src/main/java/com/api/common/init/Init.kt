/*
 * Declares the single hook each start-up step implements, taking a context.
 */
package com.api.common.init

import android.content.Context

/**
 * A start-up step that CommonInit.initAll runs with the application context.
 */
interface Init {
    fun initContext(context: Context)
}
