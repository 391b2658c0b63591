/*
 * Checks the ad controller of a freshly set-up login activity under Robolectric. It covers loading
 * the ad config from a local app server, and the six ad switches derived from the enable flag,
 * market, per-ad flags and disabled versions. It also covers the rating prompt's timing and
 * dialog, and the splash and reward flows when no ad arrives. The helpers build an AdConfig whose
 * defaults turn every switch on, so each case changes one field and reads the switches back in a
 * fixed order. JUnit creates a new instance per test, so each test gets its own activity,
 * controller and config state.
 */
package com.api.common

import android.view.View
import android.widget.FrameLayout
import android.widget.RatingBar
import com.api.common.ad.bean.AdConfig
import com.api.common.ad.module.ADControlImpl
import com.api.common.ad.view.AdSkipView
import com.api.common.ad.view.SplashView
import com.api.common.categories.launch
import com.api.common.util.NetworkUtils
import com.ifmvo.togetherad.core.listener.RewardListener
import com.ifmvo.togetherad.csj.provider.CsjProvider
import com.api.common.categories.gson
import com.mh.multipleapp.support.idleUntil
import com.mh.multipleapp.ui.activity.LoginActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.AppServer

@RunWith(RobolectricTestRunner::class)
class ADControlTest {
    private val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    /**
     * The cast requires the activity's adControl to be an ADControlImpl, since the tests reach
     * members such as cache, ratioMap and adConfig.
     */
    private val ad = activity.adControl as ADControlImpl

    /**
     * Each character of flags becomes one of the six Market flags, in constructor order, so
     * "101010" passes "1","0","1","0","1","0"; flags shorter than six characters makes it[5]
     * throw.
     */
    private fun market(market: String = "HUAWEI", flags: String = "111111", disable: String = "12, 13") =
        flags.map { it.toString() }.let { AdConfig.Market(market, it[0], it[1], it[2], it[3], it[4], it[5], disable) }

    /**
     * The two Ad entries carry the values that ratioMap later reports as csj 2 and gdt 1.
     */
    private fun config(enable: String = "1", market: AdConfig.Market = market(), time: String = "1", unit: String = "day") =
        AdConfig(enable, "rate us", time, unit, listOf(AdConfig.Ad("csj", "1", "2", "5000001"), AdConfig.Ad("gdt", "1", "1", "1")), listOf(market))

    /**
     * The order KP, CP, JL, Banner, Express, HP must stay aligned with the flag positions in
     * market(), because every assertion compares against a positional list.
     */
    private fun switches() = with(ad) { listOf(showKP(), showCP(), showJL(), showBanner(), showExpress(), showHP()) }

    private fun load(): DataResult<Boolean> {
        var result: DataResult<Boolean>? = null
        // loadConfig is called inside launch, and idleUntil must observe the result being set,
        // otherwise the assertion fails and the !! is never reached.
        activity.launch { result = ad.loadConfig() }
        assertTrue(idleUntil { result != null })
        return result!!
    }

    /** loadConfig from the app server turns the ads on; a failed request keeps that config. */
    @Test
    fun loadsConfig() {
        // The default config is written as JSON to a temp file that the server answers with;
        // deleteOnExit removes the file when the JVM ends.
        val file = File.createTempFile("adconfig", ".json").apply { deleteOnExit(); writeText(gson.toJson(config())) }
        val server = AppServer.start(AppServer.DEFAULT_PORT, file.toPath(), AppServer.DEFAULT_IP_TABLE)
        try {
            assertEquals(DataResult.Success(true), load())
        } finally {
            // The server is stopped in finally so that a failed assertion does not leave the port
            // bound for later tests.
            server.stop(0)
        }
        assertEquals(List(6) { true }, switches())
        assertEquals(linkedMapOf("csj" to 2, "gdt" to 1), ad.ratioMap())
        assertTrue(ad.hasAd())
        // Loading also stores a latitude in the cache, compared exactly with a delta of 0.0.
        assertEquals(39.9042, ad.cache[ADControlImpl.KEY_LAT, 0.0], 0.0)
        // The server is down by now, so this load fails with the no-network error, and the
        // switches below prove the previously loaded config is kept.
        assertEquals(NetworkUtils.getErrorNoNetwork(), load())
        assertEquals(List(6) { true }, switches())
    }

    /** Switches: enable, a market matching the channel (any case), its flag, the disabled versions (trimmed). */
    @Test
    fun switchesFollowConfig() {
        // No config has been loaded on a new activity, so every switch is off.
        assertEquals(List(6) { false }, switches())
        ad.adConfig = config(market = market(flags = "101010"))
        assertEquals(listOf(true, false, true, false, true, false), switches())
        ad.adConfig = config(enable = "0")
        assertEquals(List(6) { false }, switches())
        ad.adConfig = config(market = market(market = "xiaomi"))
        assertEquals(List(6) { false }, switches())
        // The value 12 appears in the default list too, so the trimmed entry 1 is what disables
        // every switch here.
        ad.adConfig = config(market = market(disable = " 12 , 1 "))
        assertEquals(List(6) { false }, switches())
    }

    /** Rating: due after hpMinTime in its unit from the first start, until a rating is given. */
    @Test
    fun ratingPrompt() {
        // The first start is set to 100 minutes ago, which is 6000 seconds, about 1.67 hours or
        // 0.069 days; each pair below straddles that.
        ad.cache[ADControlImpl.KEY_FIRST_TIME] = System.currentTimeMillis() - 100 * 60_000L
        val due = { time: String, unit: String -> ad.adConfig = config(time = time, unit = unit); ad.overHPTime() }
        assertEquals(listOf(true, false), listOf(due("5900", "seconds"), due("6100", "seconds")))
        // Units are matched ignoring case: 99 minutes is due and 101 minutes is not.
        assertEquals(listOf(true, false), listOf(due("99", "minute"), due("101", "Minute")))
        // The unit is trimmed and fractional times count: 1.5 hours is 90 minutes (due), and 2
        // hours is 120 minutes (not due).
        assertEquals(listOf(true, false), listOf(due("1.5", " hour "), due("2", "hour")))
        assertEquals(listOf(true, false), listOf(due("0.05", "DAY"), due("1", "day")))
        // The test expects an unrecognized unit such as week to still report due, and an empty
        // time never to be due.
        assertEquals(listOf(true, false), listOf(due("9", "week"), due("", "day")))
        ad.adConfig = config(time = "1", unit = "hour")
        assertTrue(ad.needShowHp())
        ad.showHPDialog(activity, true) { assertEquals(5f, it) }
        val dialog = ShadowDialog.getLatestDialog()
        // Setting the rating fires the dialog's listener, which dismisses the dialog, shows the
        // toast and starts the store intent checked below.
        dialog.findViewById<RatingBar>(R.id.rating_bar).rating = 5f
        assertFalse(dialog.isShowing)
        assertEquals("感谢您的支持!!!", ShadowToast.getTextOfLatestToast())
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(ad.needShowHp() || ad.showHP())
    }

    /** Splash and reward through the ad stand-ins: no ad comes, so the result runs and the container empties. */
    @Test
    fun splashResult() {
        var results = 0
        val group = FrameLayout(activity).apply { addView(View(activity)) }
        // adConfig is still null on this first call, yet the result callback must run.
        ad.showSplash(activity, group) { results++ }
        ad.adConfig = config()
        group.addView(View(activity))
        ad.showSplash(activity, group) { results++ }
        // Both callbacks ran, and every child view is gone, so showSplash empties the container it
        // is given.
        assertEquals(2 to 0, results to group.childCount)
        val splash = SplashView(activity).apply { addView(View(activity)) }
        ad.showSplash(activity, splash) { results++ }
        splash.addView(View(activity))
        // With the SplashView the same holds through both showSplash and showAd: two more results
        // and no children left.
        splash.showAd(ad, true) { results++ }
        assertEquals(4 to 0, results to splash.childCount)
        assertTrue(CsjProvider.Splash.customSkipView is AdSkipView)
        var failed: String? = null
        ad.showReward(activity, object : RewardListener {
            override fun onAdFailedAll(failedMsg: String?) { failed = failedMsg }
        })
        assertTrue(failed!!.contains("AD_REWARD"))
        // getAdInter returns null once adConfig is cleared.
        assertNull(ad.apply { adConfig = null }.getAdInter(activity))
    }
}
