/*
 * Runs the launcher from the user agreement through sign-in to MainActivity, against the test
 * servers. Agreeing stores app.agree, registers the device id as login, shows the splash for at
 * least two seconds and then starts main. Declining stores false and asks again on the next
 * launch. With no server reachable the retry card shows. The crash handler must chain to the
 * handler that was installed before it.
 */
package com.mh.multipleapp.screens

import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.api.common.categories.md5
import com.api.common.util.IdUtils
import com.mh.multipleapp.support.TestServers
import com.mh.multipleapp.support.dialog
import com.mh.multipleapp.support.idleUntil
import com.mh.multipleapp.support.nextStarted
import com.mh.multipleapp.ui.activity.LauncherActivity
import com.mh.multipleapp.ui.activity.MainActivity
import com.mh.multipleapp.ui.activity.WebActivity
import com.mh.multipleapp.ui.app.App
import com.obsarex.xbqcore.utils.CacheUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The launcher's agreement, its links and the start-up sequence, from the manifest's launcher. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun launch() = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    @Test
    fun agreeRunsTheSequenceToMainAndLaterStartsSkipTheAgreement() = TestServers().use {
        val app = App.ref
        val launcher = launch()
        assertNotNull(launcher.adControl)
        assertNotNull(launcher.commonCache)
        assertNotNull(launcher.call)
        assertNotNull(app.commonInit)
        assertNotNull(app.commonNetwork)

        dialog().getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(true, app.commonCache.get<Boolean>("app.agree"))
        // signed in: the splash starts within the last looper step, then stays at least 2 s
        assertTrue(idleUntil { CacheUtils.getLoginData().userId > 0 })
        val splash = SystemClock.uptimeMillis()
        assertEquals(MainActivity::class.java.name, nextStarted(launcher) { true }.component?.className)
        // SystemClock follows the looper clock that idleUntil advances, so ≥1900 ms means the
        // splash held for about two seconds of fake time.
        assertTrue(SystemClock.uptimeMillis() - splash >= 1900)
        assertTrue(launcher.isFinishing)
        // registerLogin with the device id and its md5, both cached with the login data
        val prefs = app.getSharedPreferences("xbqcore", 0)
        // The stored user name is the device's unique id, and the stored password is its md5.
        assertEquals(IdUtils.getUniqueId(), prefs.getString("user_name", null))
        assertEquals(IdUtils.getUniqueId().md5(), prefs.getString("password", null))
        assertEquals("800012345", CacheUtils.getLoginData().getConfig("kefuqq", null))

        // a later start skips the agreement; over a started activity it closes without a second main
        val dialogs = ShadowDialog.getShownDialogs().size
        val again = launch()
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertTrue(idleUntil { again.isFinishing })
        assertNull(shadowOf(again).nextStartedActivity)
    }

    /** The app's crash handler logs an uncaught exception, then hands it to the earlier default handler. */
    @Test
    fun uncaughtExceptionsReachTheEarlierHandler() {
        val earlier = Thread.getDefaultUncaughtExceptionHandler()
        val seen = mutableListOf<Throwable>()
        // A recording handler is installed first, so the app's handler installed by onCreate has
        // it as the earlier one to chain to.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> seen += e }
        try {
            App.ref.onCreate()
            val crash = IllegalStateException("crash")
            // join() makes the thread's crash, and so the handler call, finish before the check.
            Thread { throw crash }.apply { start(); join() }
            assertEquals(listOf(crash), seen)
        } finally {
            // Restoring in finally keeps the recording handler from leaking into later tests.
            Thread.setDefaultUncaughtExceptionHandler(earlier)
        }
    }

    @Test
    fun declineStoresFalseClosesAndAsksAgain() {
        val launcher = launch()
        dialog().getActionButton(WhichButton.NEGATIVE).performClick()
        assertEquals(false, App.ref.commonCache.get<Boolean>("app.agree"))
        assertTrue(launcher.isFinishing)
        assertFalse(dialog().isShowing)

        launch()
        // Declining leaves no true agreement stored, so a new launch shows the dialog again.
        assertTrue(dialog().isShowing)
    }

    @Test
    fun agreementLinksOpenTheProtocolAndPrivacyPages() {
        val launcher = launch()
        val text = dialog().view.findViewById<android.widget.TextView>(
            com.mh.multipleapp.R.id.tv_content
        ).text as Spanned
        val expected = mapOf("用户协议" to App.ref.protocolUrl(), "隐私政策" to App.ref.privateUrl())
        for ((phrase, url) in expected) {
            val at = text.indexOf(phrase)
            // single() requires exactly one clickable span over each phrase; the click must open
            // WebActivity with that phrase as title and its URL.
            text.getSpans(at, at + phrase.length, ClickableSpan::class.java).single().onClick(View(launcher))
            val web = shadowOf(launcher).nextStartedActivity
            assertEquals(WebActivity::class.java.name, web.component?.className)
            assertEquals(phrase, web.getStringExtra(WebActivity.EXTRA_TITLE))
            assertEquals(url, web.getStringExtra(WebActivity.EXTRA_URL))
        }
        // The links leave the agreement dialog open.
        assertTrue(dialog().isShowing)
    }

    @Test
    fun aStoppedServerShowsTheRetryCardAndRetryRunsTheSequenceAgain() {
        // With agreement preset, the launcher skips the dialog and goes straight to its network
        // sequence; no servers run yet.
        App.ref.commonCache["app.agree"] = true
        // The toast count baseline ensures each wait sees a new "网络错误" toast, not the one left
        // over from the earlier failure.
        var toasts = ShadowToast.shownToastCount()
        val launcher = launch()
        val card = launcher.binding.cvNetError
        fun failsWithNetError() {
            assertTrue(idleUntil { ShadowToast.shownToastCount() > toasts && ShadowToast.getTextOfLatestToast() == "网络错误" })
            toasts = ShadowToast.shownToastCount()
            assertEquals(View.VISIBLE, card.visibility)
            assertNull(shadowOf(launcher).nextStartedActivity)
        }
        failsWithNetError()
        // With no server, nothing is stored as user name, so the sequence failed before
        // registration.
        assertNull(App.ref.getSharedPreferences("xbqcore", 0).getString("user_name", null))
        TestServers().use { servers ->
            // config loads, sign-in fails: the login branch's error path
            servers.signIn.stop(0)
            launcher.binding.btnReload.performClick()
            failsWithNetError()
            assertEquals(IdUtils.getUniqueId(), App.ref.getSharedPreferences("xbqcore", 0).getString("user_name", null))
            assertEquals(0L, CacheUtils.getLoginData().userId)
        }
        TestServers().use {
            // With both servers running, the same retry button completes the sequence to
            // MainActivity.
            launcher.binding.btnReload.performClick()
            assertEquals(MainActivity::class.java.name, nextStarted(launcher) { true }.component?.className)
        }
    }
}
