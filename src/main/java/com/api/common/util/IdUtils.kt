/*
 * Lazily creates and caches a per-install identifier; initContext must run before the first read.
 */
package com.api.common.util

import android.content.Context
import java.util.UUID

/**
 * A random id made on first use and kept in the app's SharedPreferences, so it stays the same
 * for this install.
 */
object IdUtils {
    private const val PREFS = "com.api.common.id"
    private const val KEY_UNIQUE_ID = "unique_id"

    @Volatile
    private var context: Context? = null

    fun initContext(context: Context) {
        // Holding the application context avoids keeping an activity alive.
        this.context = context.applicationContext ?: context
    }

    val uniqueId: String
        /**
         * Renamed on the JVM because the default getter name would clash with getUniqueId().
         */
        @JvmName("uniqueIdValue") get() = getUniqueId()

    /**
     * Needs initContext first (CommonInit.initAll calls it).
     */
    @Synchronized
    fun getUniqueId(): String {
        val context = checkNotNull(context) { "IdUtils.initContext has not been called" }
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.getString(KEY_UNIQUE_ID, null)?.let { return it }
        val id = UUID.randomUUID().toString().replace("-", "")
        // apply updates the in-memory prefs at once, so the next read finds this id before the
        // disk write ends.
        prefs.edit().putString(KEY_UNIQUE_ID, id).apply()
        return id
    }
}
