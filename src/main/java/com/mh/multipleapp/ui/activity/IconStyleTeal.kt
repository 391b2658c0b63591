/*
 * Styling lambda for an IconicsDrawable that fixes its size at 24 dp and colors it with the teal
 * 500 resource.
 */
package com.mh.multipleapp.ui.activity

import com.mh.multipleapp.R
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

object IconStyleTeal : (IconicsDrawable) -> Unit {
    override fun invoke(iconicsDrawable: IconicsDrawable) {
        iconicsDrawable.sizeDp = 24
        iconicsDrawable.colorRes = R.color.color_teal_500
    }
}
