/*
 * A screen that only sets its title in initView and leaves the rest of view setup and data loading
 * to the base class.
 */
package com.mh.multipleapp.ui.activity

import android.os.Bundle
import com.api.common.ui.BaseActivity
import com.mh.multipleapp.databinding.ActivityAppDeviceBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppDeviceActivity : Hilt_AppDeviceActivity<ActivityAppDeviceBinding>() {
    override fun initView(binding: ActivityAppDeviceBinding, savedInstanceState: Bundle?): Boolean {
        setTitle("设备信息")
        // The base class result is returned unchanged.
        return super.initView(binding, savedInstanceState)
    }

    override fun loadData() {
        super.loadData()

    }
}
