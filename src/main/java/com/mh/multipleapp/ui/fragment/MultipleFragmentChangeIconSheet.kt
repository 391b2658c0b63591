/*
 * Holds a change-icon binding. When invoked on a MaterialDialog, it makes that binding's root the
 * dialog's custom view. MultipleFragmentJoins exposes invoke as a MaterialDialog builder lambda.
 */
package com.mh.multipleapp.ui.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.mh.multipleapp.databinding.DialogChangeIconBinding

class MultipleFragmentChangeIconSheet(private val binding: DialogChangeIconBinding) {

    /**
     * binding.root becomes the dialog body, so views read through binding are the ones shown.
     */
    operator fun invoke(it: MaterialDialog) {
        it.customView(
            view = binding.root
        )
    }
}
