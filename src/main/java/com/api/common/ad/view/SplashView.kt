/*
 * Shows a splash ad inside this FrameLayout. showAd wraps the result callback in ShowAdDefer and,
 * if asked, installs AdSkipView as the provider's shared custom skip view. It then has
 * AdHelperSplash show the "AD_SPLASH" placement with this view as its container. Window focus
 * changes go to the provider's customVisibleAction when one is set.
 */
package com.api.common.ad.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.api.common.ad.module.ADControl
import com.ifmvo.togetherad.core.helper.AdHelperSplash
import com.ifmvo.togetherad.csj.provider.CsjProvider

class SplashView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * The view's context must be an Activity, or the cast throws. When customSkip is false,
     * customSkipView keeps whatever value it already had.
     */
    fun showAd(control: ADControl, customSkip: Boolean = false, result: () -> Unit) {
        with(ShowAdDefer(this, result)) {
            if (customSkip) {
                CsjProvider.Splash.customSkipView = AdSkipView()
            }
            AdHelperSplash.show(
                context as Activity,
                "AD_SPLASH",
                control.ratioMap(),
                this@SplashView,
                ShowAdListener(this)
            )
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        CsjProvider.Splash.customVisibleAction?.also { it(hasWindowFocus) }
    }

}
