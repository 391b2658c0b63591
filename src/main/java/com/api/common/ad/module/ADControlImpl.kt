/*
 * Loads a remote ad configuration, starts the ad SDK providers it lists, and then decides, per
 * market channel and app version, which ad placements and which rating dialog may be shown.
 * loadConfig must run first. It records the first-launch time and cached coordinates, parses
 * adConfig and calls initAd, which fills ratioMap with provider weights and hadAd with each
 * provider's init outcome. Each show* gate passes through showAd, disableVersion and findMarket.
 * The placement methods check their gate before passing a copy of the weight map and a fixed
 * placement key to the TogetherAd helpers, and those keys must match the id maps that initAd
 * registers for each provider.
 */
package com.api.common.ad.module

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.customview.customView
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.categories.dp
import com.api.common.categories.getAppName
import com.api.common.categories.getVersionCode
import com.api.common.categories.goMarket
import com.api.common.categories.gson
import com.api.common.categories.showMaterialDialogNoAutoDismiss
import com.api.common.categories.toast
import com.api.common.categories.toBool
import com.api.common.categories.toLower
import com.api.common.ad.bean.AdConfig
import com.api.common.ad.databinding.CommonAdDialogHpBinding
import com.api.common.ad.view.SplashView
import com.api.common.DataResult
import com.api.common.globalUi
import com.api.common.network.CommonNetwork
import com.api.common.ui.BaseApp
import com.api.common.util.IdUtils
import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.google.gson.reflect.TypeToken
import com.ifmvo.togetherad.core.TogetherAd
import com.ifmvo.togetherad.core.helper.AdHelperBanner
import com.ifmvo.togetherad.core.helper.AdHelperFullVideo
import com.ifmvo.togetherad.core.helper.AdHelperNativeExpress
import com.ifmvo.togetherad.core.helper.AdHelperRewardPro
import com.ifmvo.togetherad.core.helper.AdHelperSplash
import com.ifmvo.togetherad.core.listener.BannerListener
import com.ifmvo.togetherad.core.listener.FullVideoListener
import com.ifmvo.togetherad.core.listener.NativeExpressListener
import com.ifmvo.togetherad.core.listener.RewardListener
import com.ifmvo.togetherad.core.listener.SplashListener
import com.ifmvo.togetherad.core.utils.ScreenUtil
import com.ifmvo.togetherad.core.utils.loge
import com.ifmvo.togetherad.core.utils.px2dp
import com.ifmvo.togetherad.csj.TogetherAdCsj
import com.ifmvo.togetherad.csj.provider.CsjProvider
import com.ifmvo.togetherad.gdt.TogetherAdGdt
import com.orhanobut.logger.Logger
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * Holds the shared state behind every ad placement. The cache supplies persisted flags, timestamps
 * and coordinates, and the network supplies the IP lookup and the app config.
 */
class ADControlImpl(val context: Context, val cache: CommonCache, val network: CommonNetwork) : ADControl {

    /**
     * Stays null until loadConfig parses a config, and also when the response has none. While it
     * is null, showAd and every show* gate return false, and hpMessage falls back to its built-in
     * text.
     */
    var adConfig: AdConfig? = null

    val skipAdFutures = ArrayList<String>()

    /**
     * Maps a provider name to its integer weight, filled only by initAd for enabled ads. Insertion
     * order is kept, and callers receive copies of it from ratioMap().
     */
    val ratioMap = LinkedHashMap<String, Int>()

    /**
     * Replaced as a whole at the end of initAd. An entry is true only when a provider reported a
     * successful init before the wait ended.
     */
    val hadAd = ConcurrentHashMap<String, Boolean>()

    /**
     * Counts how many interstitials have been shown. getAdInter and its callbacks refuse to load
     * or show once this value is above zero.
     */
    val showCpCount = AtomicInteger(0)

    /**
     * Serves the latitude and longitude that loadConfig stored from the IP lookup. It returns 0.0
     * for a key that was never written.
     */
    val locationProvider: LocationProvider = object : LocationProvider {
        override fun getLatitude(): Double {
            return cache[KEY_LAT, 0.0]
        }

        override fun getLongitude(): Double {
            return cache[KEY_LNG, 0.0]
        }
    }

    /**
     * Supplies the csj SDK with its privacy switches, its location source and the device id
     * values. Most switches defer to the base class.
     */
    val customController: TTCustomController = object : TTCustomController() {

        override fun isCanUseLocation(): Boolean {
            val lat = locationProvider.latitude
            val lng = locationProvider.longitude
            if (lat != 0.0 && lng != 0.0) {
                return false
            }
            return super.isCanUseLocation()
        }

        override fun getTTLocation(): LocationProvider {
            return locationProvider
        }

        override fun alist(): Boolean {
            return super.alist()
        }

        // Both the IMEI and the OAID getters return the same IdUtils.uniqueId value.
        override fun getDevImei(): String {
            return IdUtils.uniqueId
        }

        override fun isCanUseWifiState(): Boolean {
            return super.isCanUseWifiState()
        }

        override fun isCanUseWriteExternal(): Boolean {
            return super.isCanUseWriteExternal()
        }

        override fun getDevOaid(): String {
            return IdUtils.uniqueId
        }

        override fun isCanUsePhoneState(): Boolean {
            return false
        }
    }

    /**
     * Runs the startup sequence in order: first-launch time, then the location lookup, then the
     * config fetch, then the SDK init. A failed IP lookup is skipped silently, but a failed config
     * fetch returns its error code and message before any ad state changes.
     */
    override suspend fun loadConfig(debug: Boolean): DataResult<Boolean> = await {
        delay(10.milliseconds)
        // The timestamp is written only once, so overHPTime always measures from the first launch
        // that reached this call.
        if (cache[KEY_FIRST_TIME, 0L] <= 0) {
            cache[KEY_FIRST_TIME] = System.currentTimeMillis()
        }
        val ip = network.ip2Address()
        if (ip is DataResult.Success) {
            cache[KEY_LAT] = ip.data.lat
            cache[KEY_LNG] = ip.data.lng
        }
        val result = network.appConfig()
        // Once this branch has returned, the cast below succeeds for a Success result. Any other
        // DataResult subtype would throw ClassCastException.
        if (result is DataResult.Error) {
            return@await DataResult.Error(result.code, result.msg)
        }
        result as DataResult.Success
        val type = object : TypeToken<AdConfig>() {}.type
        // The config arrives as a JSON string inside the response and is decoded with an explicit
        // TypeToken. A missing adConfig or config field leaves adConfig null, which also skips
        // initAd.
        adConfig = result.data.adConfig?.config?.let { gson.fromJson<AdConfig>(it, type) }
        adConfig?.run {
            initAd(this, debug)
        }
        DataResult.Success(true)
    }

    /**
     * Replaces the list as a whole, so an empty array clears it.
     */
    override fun skipAdFutures(futures: Array<String>) {
        skipAdFutures.clear()
        skipAdFutures.addAll(futures)
    }

    /**
     * This is the master switch behind every placement gate. It needs a parsed config whose enable
     * flag converts to true and a false result from skipAd.
     */
    override fun showAd(): Boolean {
        return adConfig?.let { it.enable.toBool() && !skipAd() } ?: false
    }

    /**
     * Returns true when at least one provider finished its init successfully. It returns false
     * before initAd completes and when every provider failed or was unknown.
     */
    override fun hasAd(): Boolean {
        return hadAd.containsValue(true)
    }

    /**
     * Returns a fresh copy, so the ad helpers never share or mutate the live weight map. For
     * example, {csj=3, gdt=1} is returned as a new map with the same order.
     */
    override fun ratioMap(): LinkedHashMap<String, Int> {
        val map = LinkedHashMap<String, Int>()
        for ((key, value) in ratioMap) {
            map[key] = value
        }
        return map
    }

    /**
     * Calls result exactly once on each path: at once when the splash gate is off, through
     * SplashView when the group is one, or after the ad is dismissed or all providers fail.
     */
    override fun showSplash(activity: FragmentActivity, group: ViewGroup, result: () -> Unit) {
        if (!showKP()) {
            result()
            return
        }
        if (group is SplashView) {
            group.showAd(this, false, result)
            return
        }
        // Clears the splash views before handing control back, so the container does not keep a
        // stale ad.
        val defer = {
            group.removeAllViews()
            result()
        }
        // Per-provider failures are ignored here because the helper may still try the next
        // weighted provider. Only onAdFailedAll ends the splash.
        AdHelperSplash.show(activity, "AD_SPLASH", ratioMap(), group, object : SplashListener {
            override fun onAdStartRequest(providerType: String) {

            }

            override fun onAdLoaded(providerType: String) {

            }

            override fun onAdExposure(providerType: String) {

            }

            override fun onAdClicked(providerType: String) {
            }

            override fun onAdDismissed(providerType: String) {
                defer()
            }

            override fun onAdFailed(providerType: String, failedMsg: String?) {
            }

            override fun onAdFailedAll(failedMsg: String?) {
                defer()
            }
        })
    }

    /**
     * The container is cleared first, so a banner that is now disabled also removes any banner
     * that was shown before.
     */
    override fun showBanner(activity: FragmentActivity, group: ViewGroup) {
        group.removeAllViews()
        if (!showBanner()) {
            return
        }
        AdHelperBanner.show(activity, "AD_BANNER", ratioMap(), group, object : BannerListener {})
    }

    override fun destroyBanner(group: ViewGroup?) {
        group?.removeAllViews()
        AdHelperBanner.destroy()
    }

    /**
     * When the reward gate is off, the listener receives onAdFailedAll, so callers take their
     * normal failure path.
     */
    override fun showReward(activity: FragmentActivity, listener: RewardListener?) {
        if (!showJL()) {
            listener?.onAdFailedAll("配置不显示广告")
            return
        }
        AdHelperRewardPro.show(activity, "AD_REWARD", ratioMap(), listener)
    }

    /**
     * Returns a working loader only when the express gate is on. Otherwise it returns a no-op
     * object that returns an empty list, so callers never need a null check.
     */
    override fun getAdExpress(activity: FragmentActivity): AdExpress {
        return if (showExpress()) object : AdExpress {
            // With a 10 ms poll step, the 5000 ms limit means load checks the flag at most 500
            // times before it returns what it has.
            val max_load_time = 5.seconds.inWholeMilliseconds
            val adHelper: CommonAdHelperNativeExpress by lazy {
                CommonAdHelperNativeExpress(activity, "AD_EXPRESS", ratioMap())
            }

            override fun getActivity(): Activity {
                return activity
            }

            // Turns the callback API into a suspend call. The result is the loaded ads, or an
            // empty list on failure or timeout.
            override suspend fun load(adCount: Int): List<Any> {
                val list = mutableListOf<Any>()
                val ab = AtomicBoolean(false)
                adHelper.getExpressList(adCount, object : NativeExpressListener {
                    override fun onAdLoaded(providerType: String, adList: List<Any>) {
                        list.addAll(adList)
                        ab.set(true)
                    }

                    override fun onAdFailedAll(failedMsg: String?) {
                        ab.set(true)
                    }
                })
                // poll until the list arrives or the time limit is hit
                var time = 0
                while (!ab.get() && time < max_load_time) {
                    delay(10)
                    time += 10
                }
                return list
            }

            override fun show(group: ViewGroup, express: Any) {
                AdHelperNativeExpress.show(express, group, NativeExpressTemplateSimple())
            }

            override fun onDestroy() {
                adHelper.destroyAllExpressAd()
            }
        } else emptyExpress(activity)
    }

    /**
     * Also public, so callers can build the no-op loader directly. Its load always returns an
     * empty list and its other methods do nothing.
     */
    fun emptyExpress(fragmentActivity: FragmentActivity): AdExpress {
        return object : AdExpress {
            override fun getActivity(): Activity {
                return fragmentActivity
            }

            override suspend fun load(adCount: Int): List<Any> {
                return emptyList()
            }

            override fun show(group: ViewGroup, express: Any) {
            }

            override fun onDestroy() {
            }
        }
    }

    /**
     * Returns null when the interstitial gate is off or an interstitial has already been shown, so
     * at most one goes through this counter.
     */
    override fun getAdInter(activity: FragmentActivity): AdInter? {
        if (!showCP()) {
            return null
        }
        if (showCpCount.get() > 0) {
            return null
        }
        // Declared before the helper so the onAdLoaded callback can capture it, and assigned after
        // the helper exists because the lambda needs adHelperInter.
        var showInter: (() -> Unit)? = null
        val adHelperInter = AdHelperFullVideo(activity, "AD_INTER", ratioMap(), object : FullVideoListener {
            override fun onAdLoaded(providerType: String) {
                super.onAdLoaded(providerType)
                // Checked again at load time, because another interstitial may have been shown
                // between loadAndShow and this callback.
                if (showCpCount.get() > 0) {
                    return
                }
                showInter?.invoke()
            }

            override fun onAdFailedAll(failedMsg: String?) {
                super.onAdFailedAll(failedMsg)
                failedMsg?.loge("ad")
            }
        })
        // The counter is raised before show, so a second onAdLoaded that arrives during display is
        // rejected.
        showInter = {
            showCpCount.getAndIncrement()
            adHelperInter.show()
        }
        return object : AdInter {
            override fun loadAndShow() {
                if (showCpCount.get() > 0) {
                    return
                }
                adHelperInter.load()
            }

            override fun onDestroy() {
                Unit
            }
        }
    }

    /**
     * True only when the rating dialog gate is on, the configured waiting time has passed since
     * first launch, and KEY_GIVE_HP has not yet been set.
     */
    override fun needShowHp(): Boolean {
        val had = cache[KEY_GIVE_HP, false]
        return showHP() && overHPTime() && !had
    }

    override fun showHPDialog(activity: FragmentActivity, autoShow: Boolean, action: (Float) -> Unit) {
        if (!showHP()) {
            return
        }
        // An automatic call must also pass the time and already-given checks. A manual call
        // (autoShow false) skips them and needs only showHP.
        if (autoShow && !needShowHp()) {
            return
        }
        val binding = CommonAdDialogHpBinding.inflate(activity.layoutInflater)
        val dialog = activity.showMaterialDialogNoAutoDismiss {
            customView(view = binding.root)
        }
        binding.tvMessage.text = hpMessage()
        binding.ratingBar.numStars = 5
        // Five stars with a 0.5 step allow ratings from 0 to 5 in half steps. The rating starts at
        // 0 so that any touch fires the listener.
        binding.ratingBar.stepSize = 0.5f
        binding.ratingBar.rating = 0f
        // Any rating change closes the dialog and sets the given flag. Only ratings of 4 or more
        // open the market first, so 3.5 records the flag without leaving the app.
        binding.ratingBar.setOnRatingBarChangeListener { _, f, _ ->
            if (f >= 4) {
                activity.goMarket()
            }
            giveHP()
            activity.toast("感谢您的支持!!!")
            action(f)
            dialog.dismiss()
        }
    }

    /**
     * Once set, showHP and needShowHp both return false for good.
     */
    override fun giveHP() {
        cache.set(KEY_GIVE_HP, true)
    }

    /**
     * Registers each enabled provider, then waits for their init callbacks. The latch starts at
     * the number of ads and is decremented once per ad, whether the ad is disabled, finishes init
     * or has an unknown name.
     */
    suspend fun initAd(adConfig: AdConfig, debug: Boolean) {
        if (!adConfig.enable.toBool()) {
            return
        }
        // Results are collected locally and copied into the field only after the wait. A callback
        // that arrives after the wait ends does not reach hadAd.
        val hadAd = HashMap<String, Boolean>()
        val latch = AtomicInteger(adConfig.ads?.size ?: 0)
        if (debug) {
            Logger.i(adConfig.toString())
        }
        TogetherAd.setPrintLogEnable(debug)
        adConfig.ads?.forEach { ad ->
            if (!ad.enable.toBool()) {
                latch.getAndDecrement()
                return@forEach
            }
            // The weight is taken even before the provider's init result is known. For example, a
            // weight of "3" stores 3 under the ad's name.
            ratioMap[ad.name] = ad.weight.toInt()
            when (ad.name.toLower()) {
                "csj" -> {
                    // For csj the latch is released only from these callbacks, so the wait below
                    // lasts until the SDK answers or INIT_MAX_TIME passes.
                    TogetherAdCsj.setInitCallback(object : TTAdSdk.InitCallback {
                        override fun success() {
                            latch.decrementAndGet()
                            hadAd[ad.name] = true
                        }

                        override fun fail(code: Int, msg: String?) {
                            latch.decrementAndGet()
                            hadAd[ad.name] = false
                        }
                    })
                    TogetherAdCsj.setDebug(debug)
                    TogetherAdCsj.setUseTextureView(true)

                    CsjProvider.Splash.setMaxFetchDelay(5000)
                    // The accepted splash size is the full screen width and the screen height
                    // minus 100 dp. Its pixels are passed unchanged, unlike the banner size below.
                    CsjProvider.Splash.setImageAcceptedSize(
                        ScreenUtil.getDisplayMetricsWidth(context),
                        ScreenUtil.getDisplayMetricsHeight(context) - 100.dp(context)
                    )
                    CsjProvider.Banner.setSlideIntervalTime(30000)
                    // The banner is sized in dp to full width and one eighth of the width in
                    // height. For example, 1080 px gives 1080 by 135 px before px2dp.
                    CsjProvider.Banner.setExpressViewAcceptedSize(
                        context.px2dp(ScreenUtil.getDisplayMetricsWidth(context)),
                        context.px2dp(ScreenUtil.getDisplayMetricsWidth(context) / 8)
                    )
                    // These keys must match the strings that the placement methods pass to the
                    // helpers. Missing ids become empty strings.
                    TogetherAdCsj.setIdMapCsj(
                        mutableMapOf(
                            "AD_SPLASH" to ad.splashId.orEmpty(),
                            "AD_REWARD" to ad.rewardId.orEmpty(),
                            "AD_BANNER" to ad.bannerId.orEmpty(),
                            "AD_EXPRESS" to ad.expressId.orEmpty(),
                            "AD_INTER" to ad.interId.orEmpty(),
                        )
                    )
                    globalUi {
                        TogetherAdCsj.init(context, ad.name, ad.appId, context.getAppName())
                    }
                }

                "gdt" -> {
                    // gdt init is treated as done at once, so it releases the latch and is marked
                    // as available without waiting for a callback.
                    TogetherAdGdt.init(context, ad.name, ad.appId)
                    TogetherAdGdt.setIdMapGDT(
                        mutableMapOf(
                            "AD_SPLASH" to ad.splashId.orEmpty(),
                            "AD_REWARD" to ad.rewardId.orEmpty(),
                            "AD_BANNER" to ad.bannerId.orEmpty(),
                            "AD_EXPRESS" to ad.expressId.orEmpty(),
                            "AD_INTER" to ad.interId.orEmpty(),
                        )
                    )
                    latch.getAndDecrement()
                    hadAd[ad.name] = true
                }

                else -> {
                    // An unknown provider name still keeps its weight in ratioMap, but it is
                    // marked as unavailable.
                    latch.getAndDecrement()
                    hadAd[ad.name] = false
                }
            }
        }
        // wait for the SDK init callbacks, at most INIT_MAX_TIME ms
        val start = System.currentTimeMillis()
        // For example, with two csj ads and no callbacks, the loop ends after INIT_MAX_TIME of
        // 3000 ms, and both ads are absent from hadAd.
        while (latch.get() > 0 && System.currentTimeMillis() - start < INIT_MAX_TIME) {
            delay(10.milliseconds)
        }
        this@ADControlImpl.hadAd.clear()
        this@ADControlImpl.hadAd.putAll(hadAd)
    }

    /**
     * Matches the app channel against each market name without regard to case. Returns null when
     * no market matches, which turns every show* gate off.
     */
    fun findMarket(adConfig: AdConfig): AdConfig.Market? {
        return adConfig.markets.find {
            BaseApp.ref.channel.equals(it.market, true)
        }
    }

    /**
     * The disableVersion field is a comma list, and entries are trimmed before comparison. For
     * example, "12, 13" with version code 13 returns true. It returns false when no market matches
     * or no list is set.
     */
    fun disableVersion(adConfig: AdConfig): Boolean {
        val market = findMarket(adConfig) ?: return false
        val versions = market.disableVersion?.split(",") ?: mutableListOf<String>()
        val disToken = versions.map(String::trim)
        val version = context.getVersionCode().toString()
        return disToken.any { version.equals(it, true) }
    }

    /**
     * 是否显示好评
     */
    override fun showHP(): Boolean {
        // Fails fast when ads are off or the rating was already given, and then applies the same
        // version and market checks as the other gates.
        if (!showAd() || cache[KEY_GIVE_HP, false]) {
            return false
        }
        val adConfig = adConfig ?: return false
        if (disableVersion(adConfig)) {
            return false
        }
        val market = findMarket(adConfig) ?: return false
        return market.showHP.toBool()
    }

    /**
     * Splash gate. Like the gates below, it needs showAd, a version that is not disabled and a
     * matching market, and then reads that market's own flag.
     */
    override fun showKP(): Boolean {
        if (!showAd()) {
            return false
        }
        val adConfig = adConfig ?: return false
        if (disableVersion(adConfig)) {
            return false
        }
        val market = findMarket(adConfig) ?: return false
        return market.showKP.toBool()
    }

    override fun showCP(): Boolean {
        if (!showAd()) {
            return false
        }
        val adConfig = adConfig ?: return false
        if (disableVersion(adConfig)) {
            return false
        }
        val market = findMarket(adConfig) ?: return false
        return market.showCP.toBool()
    }

    override fun showJL(): Boolean {
        if (!showAd()) {
            return false
        }
        val adConfig = adConfig ?: return false
        if (disableVersion(adConfig)) {
            return false
        }
        val market = findMarket(adConfig) ?: return false
        return market.showJL.toBool()
    }

    override fun showBanner(): Boolean {
        if (!showAd()) {
            return false
        }
        val adConfig = adConfig ?: return false
        if (disableVersion(adConfig)) {
            return false
        }
        val market = findMarket(adConfig) ?: return false
        return market.showBanner.toBool()
    }

    override fun showExpress(): Boolean {
        if (!showAd()) {
            return false
        }
        val adConfig = adConfig ?: return false
        if (disableVersion(adConfig)) {
            return false
        }
        val market = findMarket(adConfig) ?: return false
        return market.showExpress.toBool()
    }

    /**
     * Returns the configured dialog text when there is one, and the built-in text when adConfig or
     * its hpMessage is null.
     */
    fun hpMessage(): String {
        return adConfig?.hpMessage
            ?: "如果您觉得本APP还不错的话请给我们五星好评, 坚持免费并不容易, 不仅面临巨大的成本压力, 还面临收费同行的抵制差评. 您的鼓励是我们巨大的动力, 万分感谢!!!"
    }

    /**
     * Measures the time since the first launch in the unit named by hpMinTimeType, compared
     * without regard to case. For example, hpMinTime "2" with type "day" needs 172,800,000 ms. An
     * unknown type only needs the current time to be later than the first launch.
     */
    @Throws(Exception::class)
    fun overHPTime(): Boolean {
        val firstTime = cache[KEY_FIRST_TIME, 0L]
        if (firstTime <= 0) {
            return false
        }
        val config = adConfig ?: return false
        val hpMinTime = config.hpMinTime
        val hpMinTimeType = config.hpMinTimeType
        // Returns false when no first-launch time was recorded, no config exists, or either
        // setting is missing or empty. A value that is not numeric makes toFloat throw.
        if (hpMinTime.isNullOrEmpty() || hpMinTimeType.isNullOrEmpty()) {
            return false
        }
        val currentTimeMillis = System.currentTimeMillis()
        return when (hpMinTimeType.trim().toLower()) {
            "seconds" -> currentTimeMillis > firstTime + (hpMinTime.toFloat() * 1000).toLong()
            "minute" -> currentTimeMillis > firstTime + (hpMinTime.toFloat() * 60 * 1000).toLong()
            "hour" -> currentTimeMillis > firstTime + (hpMinTime.toFloat() * 60 * 60 * 1000).toLong()
            "day" -> currentTimeMillis > firstTime + (hpMinTime.toFloat() * 24 * 60 * 60 * 1000).toLong()
            else -> currentTimeMillis > firstTime
        }
    }

    fun skipAd(): Boolean {
        return false
    }

    companion object {
        /**
         * This is the longest wait in initAd for SDK init callbacks, in milliseconds. The KEY_
         * constants are the cache keys for the rating flag, the first-launch time and the
         * coordinates.
         */
        const val INIT_MAX_TIME = 3000
        const val KEY_GIVE_HP = "com.ad.give.hp"
        const val KEY_AUTO_SHOW_HP = "com.ad.auto.show.hp"
        const val KEY_FIRST_TIME = "com.ad.first.time"
        const val KEY_LNG = "com.ad.location.lng"
        const val KEY_LAT = "com.ad.location.lat"

    }
}
