// Stand-in for the TogetherAd aggregator core: keeps the initialized providers and runs requests that find no ad.
package com.ifmvo.togetherad.core

import android.util.Log
import com.ifmvo.togetherad.core.listener.BaseListener
import kotlin.random.Random

/**
 * No ad network is reachable here, so every request tries the providers in weighted random order,
 * each one reports that it has no ad, and the listener ends with onAdFailedAll.
 */
object TogetherAd {
    private const val TAG = "TogetherAd"

    /** Provider name to its alias-to-slot-id map, filled by the providers' init. */
    private val providers = LinkedHashMap<String, Map<String, String>>()

    @Volatile
    private var logEnabled = false

    fun setPrintLogEnable(enable: Boolean) {
        logEnabled = enable
    }

    @Synchronized
    fun addProvider(name: String, idMap: Map<String, String>) {
        providers[name] = idMap
    }

    fun log(msg: String) {
        if (logEnabled) Log.d(TAG, msg)
    }

    /** Providers with weight > 0, drawn one by one with chance proportional to weight. */
    fun order(ratioMap: Map<String, Int>): List<String> {
        val left = ratioMap.filterValues { it > 0 }.toMutableMap()
        val out = mutableListOf<String>()
        while (left.isNotEmpty()) {
            var r = Random.nextInt(left.values.sum())
            for ((name, weight) in left) {
                if (r < weight) {
                    out.add(name)
                    left.remove(name)
                    break
                }
                r -= weight
            }
        }
        return out
    }

    /** Asks each provider for an [alias] ad; each reports none, then onAdFailedAll. */
    fun request(kind: String, alias: String, ratioMap: Map<String, Int>, listener: BaseListener?) {
        val tried = order(ratioMap)
        for (name in tried) {
            listener?.onAdStartRequest(name)
            listener?.onAdFailed(name, noAdReason(name, alias))
        }
        val msg = if (tried.isEmpty()) "no $kind provider for $alias" else "no $kind ad for $alias from ${tried.joinToString()}"
        log(msg)
        listener?.onAdFailedAll(msg)
    }

    @Synchronized
    private fun noAdReason(name: String, alias: String): String {
        val ids = providers[name] ?: return "$name is not initialized"
        val id = ids[alias]
        return if (id.isNullOrEmpty()) "$name has no slot id for $alias" else "$name filled no ad for $alias ($id)"
    }
}
