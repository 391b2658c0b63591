/*
 * Lifecycle-bound helpers for activities and fragments: coroutines, toasts and an action-bar back
 * arrow.
 */
package com.api.common.categories

import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block in this activity's or fragment's lifecycle scope (main thread), cancelled when it is
 * destroyed.
 */
fun LifecycleOwner.launch(block: suspend () -> Unit): Job = lifecycleScope.launch { block() }

/**
 * Does nothing once the fragment is detached.
 */
fun Fragment.toast(msg: CharSequence) {
    context?.toast(msg)
}

/**
 * Shows a white back arrow in the action bar; BaseActivity turns its tap into a back press.
 */
fun AppCompatActivity.showWhiteBack() {
    // mutate gives this activity its own copy, so tinting it white does not change the shared
    // arrow elsewhere.
    val arrow = ContextCompat.getDrawable(this, androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        ?.mutate()?.apply { setTint(Color.WHITE) }
    // Without an action bar nothing is changed.
    supportActionBar?.run {
        setDisplayHomeAsUpEnabled(true)
        setHomeAsUpIndicator(arrow)
    }
}
