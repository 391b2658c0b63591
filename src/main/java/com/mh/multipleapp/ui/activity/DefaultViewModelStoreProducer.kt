/*
 * Lazily supplies the activity's ViewModelStore, read on each call rather than when it is built.
 */
package com.mh.multipleapp.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DefaultViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
