/*
 * Guards the end of a splash so that it runs at most once.
 */
package com.api.common.ad.view

import android.view.ViewGroup
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Ends a splash once: clears [group] and runs [result]. Later calls do nothing, so a dismissal
 * after onAdFailedAll (or the other way round) cannot run [result] twice.
 */
class ShowAdDefer(val group: ViewGroup, val result: () -> Unit) : () -> Unit {
    private val done = AtomicBoolean(false)

    override fun invoke() {
        // compareAndSet lets exactly one caller flip the flag, even when two calls race on
        // different threads.
        if (done.compareAndSet(false, true)) {
            group.removeAllViews()
            result()
        }
    }
}
