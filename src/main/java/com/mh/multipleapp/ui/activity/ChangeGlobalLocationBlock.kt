/*
 * Suspend block holding an ActivityResult; invoking it switches on the result code, separating
 * RESULT_OK from every other code.
 */
package com.mh.multipleapp.ui.activity

import android.app.Activity
import androidx.activity.result.ActivityResult

class ChangeGlobalLocationBlock(private val result: ActivityResult) : suspend () -> Unit {
    override suspend fun invoke() {
        when (result.resultCode) {
            Activity.RESULT_OK -> {}
            else -> {}
        }
    }
}
