// Stand-in for the TogetherAd aggregator's utils: screen size, px to dp, error log.
package com.ifmvo.togetherad.core.utils

import android.content.Context
import android.util.Log

object ScreenUtil {
    fun getDisplayMetricsWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getDisplayMetricsHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}

fun Context.px2dp(px: Int): Float = px / resources.displayMetrics.density

fun String.loge(tag: String = "TogetherAd") {
    Log.e(tag, this)
}
