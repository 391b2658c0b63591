// Stand-in for TogetherAd's GDT provider entry: init registers the provider with its slot ids.
package com.ifmvo.togetherad.gdt

import android.content.Context
import com.ifmvo.togetherad.core.TogetherAd

object TogetherAdGdt {
    private val idMap = LinkedHashMap<String, String>()

    fun init(context: Context, providerType: String, appId: String?) {
        TogetherAd.addProvider(providerType, idMap)
        TogetherAd.log("gdt init $providerType appId=$appId in ${context.packageName}")
    }

    /** Alias (AD_SPLASH, ...) to slot id. */
    fun setIdMapGDT(map: Map<String, String>) {
        idMap.clear()
        idMap.putAll(map)
    }
}
