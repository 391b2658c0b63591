package com.mh.multipleapp.ui.activity

import com.mh.multipleapp.R
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.setColorRes
import com.mikepenz.iconics.utils.setSizeDp

/**
 * 图标样式:60dp,绿色
 */
internal object GreenIconStyle : (IconicsDrawable) -> Unit {
    /**
     * Sets 60dp size and green color on the given icon in place.
     */
    override fun invoke(icon: IconicsDrawable) {
        icon.setSizeDp(60)
        icon.setColorRes(R.color.color_green_500)
    }
}
