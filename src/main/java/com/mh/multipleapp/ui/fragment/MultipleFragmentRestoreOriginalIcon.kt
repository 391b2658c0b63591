/*
 * Callable action that undoes a custom icon for one app entry. It copies the entity's real icon
 * over the icon it shows, and writes that icon to the fragment's common cache under the key for
 * the app's package and user. It then refreshes that app's row in the list.
 */
package com.mh.multipleapp.ui.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.mh.multipleapp.cache.CacheKV
import com.mh.multipleapp.ui.entity.MultipleAppEntity

class MultipleFragmentRestoreOriginalIcon(
    private val appEntity: MultipleAppEntity,
    private val fragment: MultipleFragment,
    private val dialog: MaterialDialog
) {

    /**
     * Restores the real icon in both the entity and the cache, so later loads show iconData again.
     * The dialog closes only after the list is notified.
     */
    operator fun invoke() {
        appEntity.fakeIconData = appEntity.iconData
        //储存
        fragment.commonCache.setByteArray(
            CacheKV.appIconKey(appEntity.appPackage, appEntity.userId),
            appEntity.iconData
        )
        //通知列表更新该应用
        fragment.notifyAppChange(appEntity)
        dialog.dismiss()
    }
}
