/*
 * A list row that holds no data except its fixed item type, 1001.
 */
package com.mh.multipleapp.ui.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class AddAppEntity : MultiItemEntity {

    companion object {
        const val type = 1001
    }

    override val itemType: Int
        get() = type
}
