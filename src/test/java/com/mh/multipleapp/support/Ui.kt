/*
 * Helpers that drive Robolectric's main looper while real background threads run. They poll a
 * condition, wait for a toast, fetch the latest dialog and press its positive button, and find the
 * next started activity that matches. idleUntil underlies the rest, so each wait is bounded by
 * real time, not looper time.
 */
package com.mh.multipleapp.support

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Runs the main looper (clock included) in 100 ms steps while work on other threads goes on, until
 * [done] holds or [seconds] of real time have passed; returns whether it held.
 */
fun idleUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
    // The deadline uses wall-clock time because idleFor only moves the fake clock; with the
    // default 20 s a condition that never holds returns false after roughly 20 s.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        // Each round moves the fake clock 100 ms and runs what is due; the 20 ms sleep gives
        // background threads real time to post results.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/** Runs the looper until the latest toast reads [text]. */
fun awaitToast(text: String) = assertTrue("toast $text", idleUntil { ShadowToast.getTextOfLatestToast() == text })

/** The latest dialog, as a material dialog. */
fun dialog(): MaterialDialog = ShadowDialog.getLatestDialog() as MaterialDialog

fun MaterialDialog.positive() = getActionButton(WhichButton.POSITIVE).performClick()

/** Runs the looper until [activity] (or anything) has started an activity that [match]es; skips the others. */
fun nextStarted(activity: Activity, match: (Intent) -> Boolean): Intent {
    var found: Intent? = null
    // The sequence drains the queue until a match or null, throwing away intents that don't match;
    // matches found later stay queued for the next call.
    assertTrue("not started", idleUntil { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull(match)?.also { found = it } != null })
    return found!!
}

/**
 * Matches by the component's class name.
 */
fun nextStarted(activity: Activity, cls: Class<*>) = nextStarted(activity) { it.component?.className == cls.name }
