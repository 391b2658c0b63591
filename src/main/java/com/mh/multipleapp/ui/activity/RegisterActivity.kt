/*
 * A screen with no setup of its own: initView only returns true and loadData does nothing, so all
 * its behaviour comes from the base class.
 */
package com.mh.multipleapp.ui.activity

import android.os.Bundle

import com.mh.multipleapp.databinding.ActivityRegisterBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity<ActivityRegisterBinding>() {
    override fun initView(binding: ActivityRegisterBinding, savedInstanceState: Bundle?): Boolean {
        return true
    }

    override fun loadData() {

    }
}
