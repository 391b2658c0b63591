/*
 * A full-screen splash that shows the app icon, name and version, and hands its ad container to
 * the ad control's splash call. It finishes once that call's callback runs and at least two
 * seconds have passed since loading began. Back presses are ignored, so the screen closes only
 * through that path.
 */
package com.mh.multipleapp.ui.activity

import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import com.api.common.categories.getAppIcon
import com.api.common.categories.getAppName
import com.api.common.categories.getVersionName
import com.api.common.categories.launch
import com.mh.multipleapp.databinding.ActivityLauncherBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay

@AndroidEntryPoint
class ShowGGActivity : Hilt_ShowGGActivity<ActivityLauncherBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature and fullscreen flags are set before super.onCreate because a window
        // feature must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
    }


    override fun initView(binding: ActivityLauncherBinding, savedInstanceState: Bundle?): Boolean {
        super.initView(binding, savedInstanceState)
        binding.ivIcon.setImageDrawable(getAppIcon(this))
        binding.tvAppname.text = getAppName(this)
        binding.tvAppversion.text = "V${getVersionName(this)}"
        return true
    }

    override fun loadData() {
        super.loadData()
        launch {
            val startTime = System.currentTimeMillis()
            getAdControl().showSplash(activity, binding.flAdContainer) {
                launch {
                    // keep the splash visible for at least two seconds
                    val requestDuration = System.currentTimeMillis() - startTime
                    // For example, a callback after 700 ms waits another 1300 ms, while one after
                    // 2500 ms finishes at once.
                    if (requestDuration < 2000) {
                        delay(2000 - requestDuration)
                    }
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {

    }
}
