/*
 * One-shot rename of a cloned app. It sets the entity's fakeName and stores the same name in the
 * fragment's cache under the package and userId key. It then tells the fragment the entity
 * changed.
 */
package com.mh.multipleapp.ui.fragment

import com.mh.multipleapp.cache.CacheKV
import com.mh.multipleapp.ui.entity.MultipleAppEntity

class MultipleFragmentChangeName(
    private val appEntity: MultipleAppEntity,
    private val text: String,
    private val fragment: MultipleFragment
) {

    /**
     * The displayed name and the cached copy are both the trimmed text.
     */
    operator fun invoke() {
        appEntity.fakeName = text.trim()

        fragment.commonCache.set(
            CacheKV.appNameKey(appEntity.appPackage, appEntity.userId), text.trim())

        // Notify comes last so listeners see the new name already set on the entity and in the
        // cache.
        fragment.notifyAppChange(appEntity)
    }
}
