package com.mh.multipleapp.ui.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.mh.multipleapp.cache.CacheKV

class ChangeIconConfirmBlock(
    private val activity: AppActivity,
    private val dialog: MaterialDialog
) : suspend () -> Unit {

    /**
     * Puts the app's real iconData back in place of any custom icon.
     */
    override suspend fun invoke() {
        this@ChangeIconConfirmBlock.activity.appEntity.fakeIconData =
            this@ChangeIconConfirmBlock.activity.appEntity.iconData
        // Uses the same package and userId key as the custom icon, so the stored copy is
        // overwritten.
        this@ChangeIconConfirmBlock.activity.commonCache.setByteArray(
            CacheKV.appIconKey(
                this@ChangeIconConfirmBlock.activity.appEntity.appPackage,
                this@ChangeIconConfirmBlock.activity.appEntity.userId
            ),
            this@ChangeIconConfirmBlock.activity.appEntity.iconData
        )
        // Listeners are told before the dialog closes.
        this@ChangeIconConfirmBlock.activity.notifyAppChange()
        this@ChangeIconConfirmBlock.dialog.dismiss()
    }
}
