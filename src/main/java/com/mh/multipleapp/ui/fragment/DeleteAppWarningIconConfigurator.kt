/*
 * Styles an IconicsDrawable in place as a red icon sized 60 dp, changing the drawable passed in
 * rather than making a new one.
 */
package com.mh.multipleapp.ui.fragment

import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

object DeleteAppWarningIconConfigurator : (IconicsDrawable) -> Unit {
    override fun invoke(drawable: IconicsDrawable) {
        drawable.colorRes = com.mh.multipleapp.R.color.color_red_500
        drawable.sizeDp = 60
    }
}
