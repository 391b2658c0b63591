/*
 * Routes splash callbacks either to the log or to the single end of the splash.
 */
package com.api.common.ad.view

import com.ifmvo.togetherad.core.listener.SplashListener
import com.ifmvo.togetherad.core.utils.loge

/**
 * Splash listener for SplashView: the splash ends (through [defer]) when the ad is dismissed or
 * when every provider failed; a single provider's failure is only logged.
 */
class ShowAdListener(val defer: ShowAdDefer) : SplashListener {

    override fun onAdDismissed(providerType: String) {
        defer()
    }

    /**
     * Does not end the splash; it stays open until a dismissal or onAdFailedAll.
     */
    override fun onAdFailed(providerType: String, failedMsg: String?) {
        "$providerType: $failedMsg".loge("ad")
    }

    override fun onAdFailedAll(failedMsg: String?) {
        // Logs only when a message is present, then ends the splash even without one.
        failedMsg?.loge("ad")
        defer()
    }
}
