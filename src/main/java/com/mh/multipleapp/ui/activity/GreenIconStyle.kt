/*
 * A reusable icon styler that sets the IconicsDrawable it is given to 60dp and the green_500 color
 * resource.
 */
package com.mh.multipleapp.ui.activity

import com.mh.multipleapp.R
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

/**
 * 图标样式:60dp,绿色
 */
internal object GreenIconStyle : (IconicsDrawable) -> Unit {
    override fun invoke(icon: IconicsDrawable) {
        icon.sizeDp = 60
        icon.colorRes = R.color.color_green_500
    }
}
