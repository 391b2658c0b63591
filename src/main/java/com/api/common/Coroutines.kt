package com.api.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * App-wide main-thread scope for work that must not end with a screen.
 */
private val globalMainScope = MainScope()

/**
 * Runs block on the IO dispatcher, off the main thread, and returns its value to the caller.
 */
suspend fun <T> await(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

/**
 * Runs block on the main thread in this activity's or fragment's lifecycle scope, so it is
 * cancelled when the owner is destroyed.
 */
fun LifecycleOwner.ui(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(Dispatchers.Main, block = block)

/**
 * Runs block on the main thread in a scope tied to no screen.
 */
fun globalUi(block: suspend CoroutineScope.() -> Unit): Job = globalMainScope.launch(block = block)
