/*
 * Adapts an owner producer to a function type, calling it anew on each invoke without caching.
 */
package com.mh.multipleapp.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerGetter(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
