/*
 * A suspend action that puts a clone's original icon back. It copies iconData into fakeIconData
 * and writes that same data to the shared cache. It then notifies the activity and closes the
 * dialog.
 */
package com.mh.multipleapp.ui.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.mh.multipleapp.cache.CacheKV

/**
 * Implementing suspend () -> Unit lets an instance be passed wherever such a block is taken and be
 * called like a function.
 */
class RestoreIconBlock(
    private val activity: AppActivity,
    private val dialog: MaterialDialog
) : suspend () -> Unit {

    /**
     * Puts the app's real iconData back in place of any custom icon.
     */
    override suspend fun invoke() {
        activity.appEntity.fakeIconData =
            activity.appEntity.iconData
        // Uses the same package and userId key as the custom icon, so the stored copy is
        // overwritten.
        activity.commonCache.setByteArray(
            CacheKV.appIconKey(
                activity.appEntity.appPackage,
                activity.appEntity.userId
            ),
            activity.appEntity.iconData
        )
        // Listeners are told before the dialog closes.
        activity.notifyAppChange()
        dialog.dismiss()
    }
}
