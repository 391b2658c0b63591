package com.mh.multipleapp.ui.fragment

import androidx.viewbinding.ViewBinding

/**
 * A BaseFragment whose view models come from Hilt (its Hilt_ class supplies the factory that
 * `by viewModels()` uses).
 */
abstract class BaseViewModelFragment<VB : ViewBinding> : BaseFragment<VB>()
