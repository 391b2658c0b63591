package com.mh.multipleapp.ui.activity

import com.mh.multipleapp.R
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.setColorRes
import com.mikepenz.iconics.utils.setSizeDp

/**
 * Styles an icon at 24 dp, tinted with the teal 500 color.
 */
object IconStyleTeal : (IconicsDrawable) -> Unit {
    override fun invoke(iconicsDrawable: IconicsDrawable) {
        iconicsDrawable.setSizeDp(24)
        iconicsDrawable.setColorRes(R.color.color_teal_500)
    }
}
