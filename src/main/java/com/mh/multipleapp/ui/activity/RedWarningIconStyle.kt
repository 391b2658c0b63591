package com.mh.multipleapp.ui.activity

import com.mh.multipleapp.R
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.setColorRes
import com.mikepenz.iconics.utils.setSizeDp

/**
 * 警告图标样式:红色,60dp
 */
internal object RedWarningIconStyle : (IconicsDrawable) -> Unit {
    /**
     * Applies red color and 60dp size to the given icon in place.
     */
    override fun invoke(icon: IconicsDrawable) {
        icon.setColorRes(R.color.color_red_500)
        icon.setSizeDp(60)
    }
}
