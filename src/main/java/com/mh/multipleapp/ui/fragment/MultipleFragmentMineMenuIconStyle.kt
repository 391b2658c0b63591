/*
 * A single shared (IconicsDrawable) -> Unit value that styles a toolbar icon, so it can be passed
 * wherever an Iconics configuration block is taken.
 */
package com.mh.multipleapp.ui.fragment

import com.mh.multipleapp.R
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

internal object MultipleFragmentMineMenuIconStyle : (IconicsDrawable) -> Unit {
    /**
     * Toolbar menu icons are drawn white at 24dp.
     */
    override fun invoke(it: IconicsDrawable) {
        it.colorRes = R.color.white
        it.sizeDp = 24
    }
}
