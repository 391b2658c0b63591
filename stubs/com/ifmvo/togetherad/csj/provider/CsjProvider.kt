// Stand-in for TogetherAd's Pangle (csj) provider settings: splash and banner options kept for the provider.
package com.ifmvo.togetherad.csj.provider

import com.ifmvo.togetherad.core.custom.BaseSplashSkipView

class CsjProvider {
    object Splash {
        var maxFetchDelayMs = 0
            private set
        var imageAcceptedWidth = 0
            private set
        var imageAcceptedHeight = 0
            private set

        /** Replaces the provider's own skip control when set. */
        var customSkipView: BaseSplashSkipView? = null

        /** Told when the splash's window gains or loses focus. */
        var customVisibleAction: ((Boolean) -> Unit)? = null

        fun setMaxFetchDelay(ms: Int) {
            maxFetchDelayMs = ms
        }

        fun setImageAcceptedSize(width: Int, height: Int) {
            imageAcceptedWidth = width
            imageAcceptedHeight = height
        }
    }

    object Banner {
        var slideIntervalTimeMs = 0
            private set
        var expressViewWidthDp = 0f
            private set
        var expressViewHeightDp = 0f
            private set

        fun setSlideIntervalTime(ms: Int) {
            slideIntervalTimeMs = ms
        }

        fun setExpressViewAcceptedSize(widthDp: Float, heightDp: Float) {
            expressViewWidthDp = widthDp
            expressViewHeightDp = heightDp
        }
    }
}
