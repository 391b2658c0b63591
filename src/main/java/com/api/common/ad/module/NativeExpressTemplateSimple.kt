/*
 * Renders an express ad into its container for the ad library.
 */
package com.api.common.ad.module

import android.view.View
import android.view.ViewGroup
import com.ifmvo.togetherad.core.custom.BaseNativeExpressTemplate

/**
 * Shows an express ad view as the container's only child, full width.
 */
class NativeExpressTemplateSimple : BaseNativeExpressTemplate() {
    override fun render(adObject: Any, container: ViewGroup): Boolean {
        // Objects that are not views are reported as not rendered.
        val view = adObject as? View ?: return false
        (view.parent as? ViewGroup)?.removeView(view)
        container.removeAllViews()
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return true
    }
}
