/*
 * Thin wrapper that forwards lifecycle calls to the BlackBoxCore singleton and holds the cache the
 * task-description delegate reads.
 */
package com.mh.multipleapp.ui.app

import android.content.Context
import com.api.common.cache.CommonCache
import top.niunaijun.blackbox.BlackBoxCore

/**
 * Starts the virtual-app engine and gives it the clones' task labels and icons, read from
 * [commonCache] by AppTaskDescription.
 */
class BlackBoxLoader {

    /**
     * Reading it before AppManager sets it throws UninitializedPropertyAccessException.
     */
    lateinit var commonCache: CommonCache

    fun attachBaseContext(context: Context) {
        BlackBoxCore.get().doAttachBaseContext(context)
    }

    fun doOnCreate() {
        BlackBoxCore.get().doCreate()
        // The delegate is installed only after doCreate, and it gets this loader so it can reach
        // commonCache later.
        BlackBoxCore.get().setTaskDescriptionDelegate(AppTaskDescription(this))
    }
}
