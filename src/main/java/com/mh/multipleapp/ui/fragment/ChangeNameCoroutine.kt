/*
 * Suspends while a MultipleFragmentChangeName, built from the entity, the new name and the
 * fragment, is invoked to carry out the rename.
 */
package com.mh.multipleapp.ui.fragment

import com.mh.multipleapp.ui.entity.MultipleAppEntity

/**
 * 修改分身名字协程。
 */
suspend fun changeNameCoroutine(
    appEntity: MultipleAppEntity,
    name: String,
    fragment: MultipleFragment
) {
    MultipleFragmentChangeName(appEntity, name, fragment)()
}
