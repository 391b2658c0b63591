/*
 * Has no separate load step: loadAndShow does both, and onDestroy ends it.
 */
package com.api.common.ad.module

/**
 * An interstitial ad that shows itself once loaded.
 */
interface AdInter {
    fun loadAndShow()

    fun onDestroy()
}
