/*
 * Wraps the library's native express helper. Each request builds a fresh helper with this alias
 * and these provider weights, forwards every callback to the caller unchanged, and first records
 * the loaded ads in a shared list.
 */
package com.api.common.ad.module

import android.app.Activity
import com.ifmvo.togetherad.core.helper.AdHelperNativeExpress
import com.ifmvo.togetherad.core.listener.NativeExpressListener

/**
 * Loads native express ads for one alias and remembers every ad it handed out, so
 * destroyAllExpressAd can take them all down when the screen goes.
 */
class CommonAdHelperNativeExpress(
    val activity: Activity,
    val alias: String,
    val ratioMap: Map<String, Int>
) {
    /**
     * Every access locks the list itself, so additions from load callbacks and the drain in
     * destroyAllExpressAd do not interleave.
     */
    private val loaded = mutableListOf<Any>()

    fun getExpressList(adCount: Int, listener: NativeExpressListener) {
        AdHelperNativeExpress(activity, alias, ratioMap, adCount).getExpressList(object : NativeExpressListener {
            override fun onAdStartRequest(providerType: String) {
                listener.onAdStartRequest(providerType)
            }

            override fun onAdLoaded(providerType: String, adList: List<Any>) {
                synchronized(loaded) { loaded.addAll(adList) }
                listener.onAdLoaded(providerType, adList)
            }

            override fun onAdFailed(providerType: String, failedMsg: String?) {
                listener.onAdFailed(providerType, failedMsg)
            }

            override fun onAdFailedAll(failedMsg: String?) {
                listener.onAdFailedAll(failedMsg)
            }
        })
    }

    fun destroyAllExpressAd() {
        // Copies and empties the list under the lock, then destroys the ads outside it; a second
        // call finds nothing, so no ad is destroyed twice.
        val ads = synchronized(loaded) { loaded.toList().also { loaded.clear() } }
        ads.forEach { AdHelperNativeExpress.destroyExpressAd(it) }
    }
}
