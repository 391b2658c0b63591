package com.mh.multipleapp.ui.activity

import androidx.viewbinding.ViewBinding
import com.api.common.ad.ui.ADBaseActivity

/**
 * The app's activity base: the ViewBinding VB inflated by BaseActivity (initView, then loadData)
 * and the injected ad control of ADBaseActivity.
 */
abstract class BaseViewBindActivity<VB : ViewBinding> : ADBaseActivity<VB>()
