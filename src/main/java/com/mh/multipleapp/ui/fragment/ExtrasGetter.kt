/*
 * Supplies ViewModel creation extras lazily, preferring an explicitly given producer.
 */
package com.mh.multipleapp.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

private class ExtrasGetter(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Fallback order is the producer's result, then the owner's default extras if it has a
        // default factory, else CreationExtras.Empty; owner.value is read only when there is no
        // producer.
        return (extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
    }
}
