/*
 * Positive-button callback for the delete dialog. It launches deleteAppCoroutine from the fragment
 * with the captured entity and ignores the dialog argument.
 */
package com.mh.multipleapp.ui.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.api.common.categories.launch
import com.mh.multipleapp.ui.entity.MultipleAppEntity

class DeleteAppConfirmAction(
    private val fragment: MultipleFragment,
    private val entity: MultipleAppEntity
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        fragment.launch { deleteAppCoroutine(fragment, entity) }
    }

}
