package com.mh.multipleapp.ui.activity

import androidx.viewbinding.ViewBinding

/**
 * A screen of the app's main flow. App shows the splash ad (ShowGGActivity) over it when the app
 * comes back to the foreground on it, if it enables that.
 */
abstract class BaseFullActivity<VB : ViewBinding> : BaseViewBindActivity<VB>() {

    /** Whether the splash ad is shown when the app returns to the foreground on this screen. */
    open fun enableKpAd(): Boolean = false
}
