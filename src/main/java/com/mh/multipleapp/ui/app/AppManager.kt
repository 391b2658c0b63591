/*
 * Singleton that forwards process start-up calls and the shared cache to one BlackBoxLoader, so
 * the engine is attached and created through a single instance.
 */
package com.mh.multipleapp.ui.app

import android.content.Context
import com.api.common.cache.CommonCache

/**
 * The app's hold on the virtual-app engine: App calls it from attachBaseContext and onCreate.
 */
object AppManager {

    /**
     * Reading commonCache before it is set throws, because the loader's property is lateinit.
     */
    private val loader = BlackBoxLoader()

    /** The cache the engine's task descriptions read names and icons from. */
    var commonCache: CommonCache
        get() = loader.commonCache
        set(value) {
            loader.commonCache = value
        }

    fun doAttachBaseContext(context: Context) {
        loader.attachBaseContext(context)
    }

    /** Starts the engine in the process whose base context [doAttachBaseContext] was given. */
    fun doOnCreate(context: Context) {
        loader.doOnCreate()
    }
}
