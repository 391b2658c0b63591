/*
 * Sets up a rename dialog around binding.root. Confirming reads the edit field and, if the text is
 * not blank, starts a coroutine with launch that updates appEntity.fakeName, writes the name to
 * commonCache and calls notifyAppChange. Blank input only shows a toast.
 */
package com.mh.multipleapp.ui.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.api.common.categories.launch
import com.api.common.categories.toast
import com.google.android.material.textfield.TextInputEditText
import com.mh.multipleapp.cache.CacheKV
import com.mh.multipleapp.databinding.DialogEditNameBinding

/**
 * Builds the rename dialog as a MaterialDialog builder block, which is why it is a
 * (MaterialDialog) -> Unit.
 */
internal class ChangeNameDialogConfig(
    private val binding: DialogEditNameBinding,
    private val edit: TextInputEditText,
    private val activity: AppActivity
) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.title(text = "修改分身名字")
        dialog.customView(view = binding.root)

        dialog.positiveButton(text = "修改") {
            val s = edit.text?.toString() ?: ""
            // Null text becomes an empty string, so null and whitespace-only input both stop here
            // with a toast and no change. For example, "  " trims to "" and is rejected.
            if (s.trim().isEmpty()) {
                activity.toast("分身名字不能为空")
                return@positiveButton
            }
            activity.launch {
                // The name is stored trimmed, so " Work " becomes "Work". The entity and the cache
                // both hold it before notifyAppChange runs.
                activity.appEntity.fakeName = s.trim()
                // Persist the trimmed name under the per-package, per-user key
                activity.commonCache.set(
                    CacheKV.appNameKey(activity.appEntity.appPackage, activity.appEntity.userId),
                    s.trim()
                )
                activity.notifyAppChange()
            }
        }

        // Cancel has an empty handler and does nothing beyond the dialog's own handling.
        dialog.negativeButton(text = "取消") {

        }
    }
}
