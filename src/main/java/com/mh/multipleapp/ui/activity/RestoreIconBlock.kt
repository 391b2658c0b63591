package com.mh.multipleapp.ui.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.mh.multipleapp.cache.CacheKV

class RestoreIconBlock(
    private val activity: AppActivity,
    private val dialog: MaterialDialog
) : suspend () -> Unit {

    /**
     * Puts the app's real iconData back in place of any custom icon.
     */
    override suspend fun invoke() {
        this@RestoreIconBlock.activity.appEntity.fakeIconData =
            this@RestoreIconBlock.activity.appEntity.iconData
        // Uses the same package and userId key as the custom icon, so the stored copy is
        // overwritten.
        this@RestoreIconBlock.activity.commonCache.setByteArray(
            CacheKV.appIconKey(
                this@RestoreIconBlock.activity.appEntity.appPackage,
                this@RestoreIconBlock.activity.appEntity.userId
            ),
            this@RestoreIconBlock.activity.appEntity.iconData
        )
        // Listeners are told before the dialog closes.
        this@RestoreIconBlock.activity.notifyAppChange()
        this@RestoreIconBlock.dialog.dismiss()
    }
}
