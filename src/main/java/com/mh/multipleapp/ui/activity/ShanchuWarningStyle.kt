/*
 * Sets an IconicsDrawable's color to the red resource and its size to 60 dp. Both values are
 * assigned outright.
 */
package com.mh.multipleapp.ui.activity

import com.mh.multipleapp.R
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

class ShanchuWarningStyle : (IconicsDrawable) -> Unit {
    override fun invoke(drawable: IconicsDrawable) {
        drawable.colorRes = R.color.color_red_500
        drawable.sizeDp = 60
    }
}
