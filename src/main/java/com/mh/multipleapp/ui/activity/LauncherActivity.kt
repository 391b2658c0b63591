/*
 * Runs the launch screen: it shows the app icon and name and asks once for agreement to the user
 * terms and privacy policy. It then loads configuration, registers or logs in with a
 * device-derived account, shows a splash ad and moves on to the main screen. Agreement is kept in
 * CommonCache under "app.agree", so a stored true skips the dialog on later launches. A failed
 * configuration load or login reveals an error card, and its reload button reruns the same chain.
 * The ad and main-screen step runs only after both the ad config load and the login succeed.
 */
package com.mh.multipleapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.api.common.DataResult
import com.api.common.await
import com.api.common.cache.CommonCache
import com.api.common.categories.getAppIcon
import com.api.common.categories.getAppName
import com.api.common.categories.launch
import com.api.common.categories.md5
import com.api.common.categories.toast
import com.api.common.network.CommonNetworkCall
import com.api.common.ui
import com.api.common.util.IdUtils
import com.obsarex.xbqcore.net.DataResponse
import com.obsarex.xbqcore.net.HttpUtils
import com.obsarex.xbqcore.net.common.CommonApiService
import com.obsarex.xbqcore.net.common.dto.RegisterUserDto
import com.obsarex.xbqcore.net.common.vo.LoginVO
import com.obsarex.xbqcore.utils.CacheUtils
import com.mh.multipleapp.databinding.ActivityLauncherBinding
import com.mh.multipleapp.ui.app.App
import com.mh.multipleapp.ui.dialog.AgreeDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay

/**
 * 启动页
 */
@AndroidEntryPoint
class LauncherActivity : Hilt_LauncherActivity<ActivityLauncherBinding>() {

    @Inject
    lateinit var commonCache: CommonCache

    @Inject
    lateinit var call: CommonNetworkCall

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature has to come before a content view is set, so the no-title and
        // fullscreen window settings are applied ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
    }

    override fun initView(
        binding: ActivityLauncherBinding, savedInstanceState: Bundle?
    ): Boolean {
        binding.ivIcon.setImageDrawable(getAppIcon())
        binding.tvAppname.text = getAppName()
        showAgree {
            // 只有点同意的时候才请求后面数据 否则直接关闭界面
            if (it) {
                loadConfigAndShowGG()
            }
        }

        // Retry entry after showNetError; it restarts from updateConfig, not just from the step
        // that failed.
        binding.btnReload.setOnClickListener {
            loadConfigAndShowGG()
        }
        return true
    }

    override fun onResume() {
        super.onResume()
    }

    override fun loadData() {

    }

    fun showAgree(callback: (Boolean) -> Unit) {
        val b: Boolean? = commonCache.get("app.agree")
        // A missing value and a stored false both show the dialog, so declining once does not stop
        // it from appearing on the next launch.
        if (b == null || !b) {
            AgreeDialog(getActivity(), {
                WebActivity.startActivity(
                    getActivity(), "用户协议", App.ref.protocolUrl()
                )
            }, {
                WebActivity.startActivity(
                    getActivity(), "隐私政策", App.ref.privateUrl()
                )
            }, {
                commonCache.set("app.agree", true)
                callback(true)
            }, {
                // Declining records false and closes the screen without invoking callback.
                commonCache.set("app.agree", false)
                finish()
            })
        } else {
            callback(true)
        }
    }

    private fun loadConfigAndShowGG() {
        launch {
            // 更新配置
            App.ref.updateConfig()

            val adControl = getAdControl()

            if (adControl.loadConfig() is DataResult.Error) {
                showNetError()
                return@launch
            }

            // The unique id becomes the user name and its md5 the password; both are cached before
            // registerLogin is called inside await.
            val result: DataResponse<LoginVO> = await {
                val uniqueId = IdUtils.getUniqueId()
                val password = IdUtils.getUniqueId().md5()
                CacheUtils.setUserNamePassword(uniqueId, password)
                HttpUtils.getService(CommonApiService::class.java)
                    .registerLogin(RegisterUserDto(uniqueId, password))
            }

            if (!result.success()) {
                showNetError()
                return@launch
            }

            CacheUtils.setLoginData(result.getData())
            showGgOrMain()
        }
    }

    private suspend fun showGgOrMain() {
        val time = System.currentTimeMillis()
        val adControl = getAdControl()
        adControl.showSplash(getActivity(), binding.flAdContainer) {
            launch {
                val l = System.currentTimeMillis() - time
                // Keeps the launch screen up for at least 2000 ms from when the splash was
                // requested: if the ad finishes after 500 ms, the delay is 1500 ms; after 2500 ms,
                // there is none.
                if (l < 2000) delay(2000 - l)
                goMain()
            }
        }
    }

    private fun showNetError() {
        ui {
            toast("网络错误")
            binding.cvNetError.visibility = View.VISIBLE
        }
    }

    fun goMain() {
        ui {
            val activityCount = (application as App).activityCount()
            // When other activities are already open, the launcher just closes and returns to them
            // instead of opening a second MainActivity.
            if (activityCount > 1) {
                // 当前有其他activity
                finish()
            } else {
                // 当前无其他activity
                val intent = Intent(this@LauncherActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }
}
