/*
 * Declares what the ad module offers screens: loading the server's ad config, the per-placement
 * switches, splash, banner, reward, express and interstitial ads, and the rating prompt.
 * loadConfig suspends and reports through a DataResult instead of throwing. AdModule supplies the
 * implementation.
 */
package com.api.common.ad.module

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.api.common.DataResult
import com.ifmvo.togetherad.core.listener.RewardListener

/**
 * Ads and the rating prompt, switched by the ad config loaded from the app's server.
 */
interface ADControl {
    /**
     * Loads the location and the ad config, then initializes the configured ad providers.
     */
    suspend fun loadConfig(debug: Boolean = false): DataResult<Boolean>

    fun skipAdFutures(futures: Array<String>)

    fun showAd(): Boolean

    fun hasAd(): Boolean

    /**
     * Provider name to weight.
     */
    fun ratioMap(): LinkedHashMap<String, Int>

    /**
     * Shows a splash ad in group; result runs when it is over or when none is shown.
     */
    fun showSplash(activity: FragmentActivity, group: ViewGroup, result: () -> Unit)

    fun showBanner(activity: FragmentActivity, group: ViewGroup)

    fun destroyBanner(group: ViewGroup?)

    fun showReward(activity: FragmentActivity, listener: RewardListener?)

    /**
     * Unlike getAdInter, this always returns an AdExpress for the activity, as its non-null type
     * shows.
     */
    fun getAdExpress(activity: FragmentActivity): AdExpress

    /**
     * An interstitial, or null when none may be shown.
     */
    fun getAdInter(activity: FragmentActivity): AdInter?

    fun needShowHp(): Boolean

    fun showHPDialog(activity: FragmentActivity, autoShow: Boolean, action: (Float) -> Unit)

    fun giveHP()

    fun showHP(): Boolean

    fun showKP(): Boolean

    fun showCP(): Boolean

    fun showJL(): Boolean

    fun showBanner(): Boolean

    fun showExpress(): Boolean
}
