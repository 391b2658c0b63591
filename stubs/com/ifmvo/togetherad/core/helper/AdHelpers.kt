// Stand-in for the TogetherAd aggregator's helpers (splash, banner, reward, full video, native express): no ad is served.
package com.ifmvo.togetherad.core.helper

import android.app.Activity
import android.view.ViewGroup
import com.ifmvo.togetherad.core.TogetherAd
import com.ifmvo.togetherad.core.custom.BaseNativeExpressTemplate
import com.ifmvo.togetherad.core.listener.BannerListener
import com.ifmvo.togetherad.core.listener.FullVideoListener
import com.ifmvo.togetherad.core.listener.NativeExpressListener
import com.ifmvo.togetherad.core.listener.RewardListener
import com.ifmvo.togetherad.core.listener.SplashListener

object AdHelperSplash {
    /** Would put a splash into [container]; reports through [listener] that no provider had one. */
    fun show(activity: Activity, alias: String, ratioMap: Map<String, Int>, container: ViewGroup, listener: SplashListener?) {
        TogetherAd.log("splash ${activity.localClassName} -> ${container.javaClass.simpleName}")
        TogetherAd.request("splash", alias, ratioMap, listener)
    }
}

object AdHelperBanner {
    private var container: ViewGroup? = null

    fun show(activity: Activity, alias: String, ratioMap: Map<String, Int>, container: ViewGroup, listener: BannerListener?) {
        TogetherAd.log("banner ${activity.localClassName}")
        this.container = container
        TogetherAd.request("banner", alias, ratioMap, listener)
    }

    /** Empties and lets go of the container of the last show. */
    fun destroy() {
        container?.removeAllViews()
        container = null
    }
}

object AdHelperRewardPro {
    fun show(activity: Activity, alias: String, ratioMap: Map<String, Int>, listener: RewardListener?) {
        TogetherAd.log("reward ${activity.localClassName}")
        TogetherAd.request("reward", alias, ratioMap, listener)
    }
}

/** Interstitial (full screen video): load() asks the providers, show() shows what load() got. */
class AdHelperFullVideo(
    private val activity: Activity,
    private val alias: String,
    private val ratioMap: Map<String, Int>,
    private val listener: FullVideoListener?
) {
    /** Provider whose ad is loaded; stays null since no provider serves one. */
    private var loadedProvider: String? = null

    fun load() {
        TogetherAd.log("full video ${activity.localClassName}")
        loadedProvider = null
        TogetherAd.request("full video", alias, ratioMap, listener)
    }

    /** False when nothing was loaded. */
    fun show(): Boolean {
        val provider = loadedProvider ?: return false
        TogetherAd.log("full video shown from $provider")
        return true
    }
}

/** Native express ads: getExpressList asks for [adCount] ads; show puts one into a container through a template. */
class AdHelperNativeExpress(
    private val activity: Activity,
    private val alias: String,
    private val ratioMap: Map<String, Int>,
    private val adCount: Int
) {
    fun getExpressList(listener: NativeExpressListener?) {
        TogetherAd.log("express x$adCount ${activity.localClassName}")
        TogetherAd.request("native express", alias, ratioMap, listener)
    }

    companion object {
        fun show(adObject: Any, container: ViewGroup, template: BaseNativeExpressTemplate): Boolean =
            template.render(adObject, container)

        /** Takes a shown ad out of its container. */
        fun destroyExpressAd(adObject: Any) {
            val view = adObject as? android.view.View ?: return
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }
}
