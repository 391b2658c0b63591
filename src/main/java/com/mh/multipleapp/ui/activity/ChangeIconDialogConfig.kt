/*
 * Configuration lambda for a MaterialDialog: applying it installs the root view of the change-icon
 * layout binding as the dialog's custom content.
 */
package com.mh.multipleapp.ui.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.mh.multipleapp.databinding.DialogChangeIconBinding

class ChangeIconDialogConfig(
    private val binding: DialogChangeIconBinding,
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.customView(view = binding.root)
    }
}
