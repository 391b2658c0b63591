package com.mh.multipleapp.ui.fragment

import com.mh.multipleapp.cache.CacheKV
import com.mh.multipleapp.ui.entity.MultipleAppEntity
import java.io.Serializable

class MultipleFragmentShowChangeNameDialog(
    private val appEntity: MultipleAppEntity,
    private val text: String,
    private val fragment: MultipleFragment
) {

    /**
     * The displayed name keeps text as typed. Only the cached copy is trimmed.
     */
    operator fun invoke() {
        appEntity.fakeName = "$text"

        fragment.commonCache.set(
            CacheKV.appNameKey(appEntity.appPackage, appEntity.userId), "$text".trim() as Serializable)

        fragment.notifyAppChange(appEntity)
    }
}
