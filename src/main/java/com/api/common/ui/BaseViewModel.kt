package com.api.common.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Holds the application context and the saved state, whose keys back [getLiveData].
 */
open class BaseViewModel(val context: Context, val savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * The saved-state live data under key, so its value survives process death.
     */
    fun <T> getLiveData(key: String): MutableLiveData<T> = savedStateHandle.getLiveData(key)
}
