/*
 * Location information screen: it sets its title and otherwise relies on the base activity's view
 * setup and data loading.
 */
package com.mh.multipleapp.ui.activity

import android.os.Bundle
import com.mh.multipleapp.databinding.ActivityLocationBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 定位信息
 */
@AndroidEntryPoint
class LocationActivity : Hilt_LocationActivity<ActivityLocationBinding>() {

    override fun initView(binding: ActivityLocationBinding, savedInstanceState: Bundle?): Boolean {
        setTitle("定位信息")
        return super.initView(binding, savedInstanceState)
    }

    override fun loadData() {
        super.loadData()
    }
}
