/*
 * Styles an IconicsDrawable in place when called as a plain (IconicsDrawable) -> Unit, setting its
 * colour and size and returning nothing.
 */
package com.mh.multipleapp.ui.fragment

import com.mh.multipleapp.R
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorRes
import com.mikepenz.iconics.utils.sizeDp

internal object MultipleFragmentAlbumIconStyle : (IconicsDrawable) -> Unit {
    /**
     * Dialog icon is drawn teal at 24dp.
     */
    override fun invoke(it: IconicsDrawable) {
        it.colorRes = R.color.color_teal_500
        it.sizeDp = 24
    }
}
