// Stand-in for the TogetherAd aggregator's customisation bases: a splash skip view and a native express template.
package com.ifmvo.togetherad.core.custom

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** Builds the splash's skip control and shows the seconds left. */
abstract class BaseSplashSkipView {
    abstract fun onCreateSkipView(context: Context): View

    abstract fun handleTime(second: Int)
}

/** Puts a loaded native express ad into its container; false when it cannot show that ad. */
abstract class BaseNativeExpressTemplate {
    abstract fun render(adObject: Any, container: ViewGroup): Boolean
}
