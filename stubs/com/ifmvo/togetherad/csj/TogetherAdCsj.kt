// Stand-in for TogetherAd's Pangle (csj) provider entry: init registers the provider and reports back through the init callback.
package com.ifmvo.togetherad.csj

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ifmvo.togetherad.core.TogetherAd

object TogetherAdCsj {
    private val idMap = LinkedHashMap<String, String>()
    private var initCallback: TTAdSdk.InitCallback? = null

    var isDebug = false
        private set
    var isTextureView = false
        private set

    fun setInitCallback(callback: TTAdSdk.InitCallback?) {
        initCallback = callback
    }

    fun setDebug(debug: Boolean) {
        isDebug = debug
    }

    fun setUseTextureView(use: Boolean) {
        isTextureView = use
    }

    /** Alias (AD_SPLASH, ...) to slot id. */
    fun setIdMapCsj(map: Map<String, String>) {
        idMap.clear()
        idMap.putAll(map)
    }

    /** Registers [providerType] under the given app id; a blank app id fails. */
    fun init(context: Context, providerType: String, appId: String?, appName: String?) {
        if (appId.isNullOrBlank()) {
            initCallback?.fail(-1, "csj appId is empty")
            return
        }
        TogetherAd.addProvider(providerType, idMap)
        TogetherAd.log("csj init $providerType appId=$appId app=${appName ?: context.packageName}")
        initCallback?.success()
    }
}
