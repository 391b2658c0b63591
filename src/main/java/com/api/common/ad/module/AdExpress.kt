/*
 * load suspends and returns untyped ad objects, which show then places into a container; onDestroy
 * releases them.
 */
package com.api.common.ad.module

import android.app.Activity
import android.view.ViewGroup

/**
 * Native express ads for one activity: load a batch, show one in a container, release them.
 */
interface AdExpress {
    fun getActivity(): Activity

    suspend fun load(adCount: Int): List<Any>

    fun show(group: ViewGroup, express: Any)

    fun onDestroy()
}
