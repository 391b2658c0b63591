/*
 * A single shared (IconicsDrawable) -> Unit value that styles a dialog's icon, so it can be passed
 * wherever an Iconics configuration block is taken.
 */
package com.mh.multipleapp.ui.fragment

import com.mh.multipleapp.R
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

internal object MultipleFragmentRevertIconStyle : (IconicsDrawable) -> Unit {
    /**
     * Dialog icon is drawn green at 24dp.
     */
    override fun invoke(it: IconicsDrawable) {
        it.colorRes = R.color.color_green_500
        it.sizeDp = 24
    }
}
