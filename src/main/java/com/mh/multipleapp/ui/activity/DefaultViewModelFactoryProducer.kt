/*
 * Lazily supplies the activity's default ViewModel factory, read on each call.
 */
package com.mh.multipleapp.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
