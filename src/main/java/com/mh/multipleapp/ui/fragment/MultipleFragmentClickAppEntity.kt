package com.mh.multipleapp.ui.fragment

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mh.multipleapp.cache.CacheKV
import com.mh.multipleapp.ui.entity.MultipleAppEntity

/**
 * 点击某个应用时，缓存该应用实体
 */
class MultipleFragmentClickAppEntity(private val fragment: MultipleFragment, private val entity: MultiItemEntity) {

    /**
     * The entity must be a MultipleAppEntity, or the cast throws. The key
     * pairs package with userId, so each user's copy is cached separately.
     */
    operator fun invoke() {
        fragment.commonCache.setParcelable(
            CacheKV.appEntityKey((entity as MultipleAppEntity).appPackage, entity.userId),
            entity
        )
    }
}
