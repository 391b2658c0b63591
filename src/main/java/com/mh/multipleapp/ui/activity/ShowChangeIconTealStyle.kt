/*
 * Styling lambda for an IconicsDrawable that applies the teal 500 color resource first, then sets
 * the size to 24 dp.
 */
package com.mh.multipleapp.ui.activity

import com.mh.multipleapp.R
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

object ShowChangeIconTealStyle : (IconicsDrawable) -> Unit {
    override fun invoke(iconicsDrawable: IconicsDrawable) {
        iconicsDrawable.colorRes = R.color.color_teal_500
        iconicsDrawable.sizeDp = 24
    }
}
