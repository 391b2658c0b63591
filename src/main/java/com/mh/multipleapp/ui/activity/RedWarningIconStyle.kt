/*
 * A reusable icon styler that sets the IconicsDrawable it is given to the red_500 color resource
 * at 60dp.
 */
package com.mh.multipleapp.ui.activity

import com.mh.multipleapp.R
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

/**
 * 警告图标样式:红色,60dp
 */
internal object RedWarningIconStyle : (IconicsDrawable) -> Unit {
    override fun invoke(icon: IconicsDrawable) {
        icon.colorRes = R.color.color_red_500
        icon.sizeDp = 60
    }
}
