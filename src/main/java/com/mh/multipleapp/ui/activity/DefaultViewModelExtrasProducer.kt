/*
 * Supplies ViewModel creation extras lazily: the caller's producer is used when one is given,
 * otherwise the activity's default extras are used.
 */
package com.mh.multipleapp.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) :
    () -> CreationExtras {
    override fun invoke() =
        extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
}
