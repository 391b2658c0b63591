/*
 * Negative-button callback for the delete dialog; it does nothing, so the clone stays installed.
 */
package com.mh.multipleapp.ui.fragment

import com.afollestad.materialdialogs.MaterialDialog

object DeleteAppCancelAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
    }

}
