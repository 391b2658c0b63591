/*
 * Styles an IconicsDrawable as a red 60dp warning icon through one stateless shared object.
 */
package com.mh.multipleapp.ui.fragment

import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp
import com.mh.multipleapp.R

private object WarningIconStyle : (IconicsDrawable) -> Unit {
    override fun invoke(drawable: IconicsDrawable) {
        drawable.apply {
            colorRes = R.color.color_red_500
            sizeDp = 60
        }
    }
}

/**
 * Returns the same object instance on each call.
 */
internal fun shanchuShujuWarningStyle(): (IconicsDrawable) -> Unit = WarningIconStyle
