/*
 * Sets up the application process. Hilt injects the shared init, cache and network helpers, and
 * onCreate configures them with the channel and soft name before passing the context to
 * AppManager. The companion object holds the base context, the App instance and a main-thread
 * Handler. attachBaseContext and onCreate fill the first two, so they must not be read earlier. A
 * lifecycle callback counts started activities, and when the first one starts in the main process
 * and is not LauncherActivity, it opens ShowGGActivity if that activity's enableKpAd allows it.
 */
package com.mh.multipleapp.ui.app

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.multidex.MultiDex

import com.api.common.cache.CommonCache
import com.api.common.categories.metaData
import com.api.common.categories.privateUrl
import com.api.common.init.CommonInit
import com.api.common.network.CommonNetwork
import com.obsarex.xbqcore.utils.UtilInitial
import com.mh.multipleapp.ui.activity.BaseFullActivity
import com.mh.multipleapp.ui.activity.LauncherActivity
import com.mh.multipleapp.ui.activity.ShowGGActivity
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV

import dagger.hilt.android.HiltAndroidApp

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

import javax.inject.Inject

@HiltAndroidApp
class App : Hilt_App() {
    @Inject
    lateinit var commonInit: CommonInit

    @Inject
    lateinit var commonCache: CommonCache

    @Inject
    lateinit var commonNetwork: CommonNetwork

    /**
     * Number of activities currently started; onActivityStarted increments it and
     * onActivityStopped decrements it, so a value of 1 right after an increment means the app has
     * just come to the foreground.
     */
    private val activityCount = AtomicInteger(0)
    /**
     * Wall-clock time at which the started count last fell to zero or below.
     */
    private val lastTime = AtomicLong(0)

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Stored first so App.context already works inside AppManager.doAttachBaseContext; it
        // holds the base context, not the App object.
        mContext = base
        // MultiDex must be installed in attachBaseContext, before classes from secondary dex files
        // are loaded.
        MultiDex.install(this)
        try {
            AppManager.doAttachBaseContext(base)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        // Hilt injects the lateinit fields during super.onCreate, so commonCache and commonNetwork
        // may only be used after this call.
        super.onCreate()
        ref = this
        MMKV.initialize(this.applicationContext)
        commonCache.setChannel(getChannel())
        commonNetwork.initCommonNetwork(getChannel(), getChannel(), softName())

        AppManager.doOnCreate(applicationContext)
        AppManager.commonCache = commonCache

        // Uncaught exceptions are logged under "error", then passed to the earlier default handler,
        // which ends the process.
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            Log.e("error", "crash", e)
            previousHandler?.uncaughtException(t, e)
        }
        UtilInitial.init(this)

        //获得当前进程的名字
        fun getCurrentProcessName(activity: Activity): String {
            // Stays empty if no running process matches the current pid.
            var currentProcName = ""
            val pid = android.os.Process.myPid()
            val mActivityManager = activity.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            for (appProcess in mActivityManager.runningAppProcesses) {
                if (appProcess.pid == pid) {
                    currentProcName = appProcess.processName
                    break
                }
            }
            return currentProcName
        }

        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityDestroyed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityStarted(activity: Activity) {
                val count = activityCount.incrementAndGet()
                val mProcessName = getCurrentProcessName(activity)
                // Example: starting A gives 1 and may open the screen; starting B (2) and then
                // stopping A (1) does not, because only an increment landing on 1 counts. A
                // process name containing a colon marks a secondary process, which is skipped.
                if (count == 1 &&
                    activity !is LauncherActivity && !mProcessName.contains(":")) {
                    val delta = System.currentTimeMillis() - lastTime.get()
                    if (activity is BaseFullActivity<*> && activity.enableKpAd()) {
                        activity.startActivity(Intent(activity, ShowGGActivity::class.java))
                    }
                }
            }

            override fun onActivityStopped(activity: Activity) {
                val count = activityCount.decrementAndGet()
                // Uses <= rather than == so the time is still recorded if the count ever goes
                // below zero.
                if (count <= 0) {
                    lastTime.set(System.currentTimeMillis())
                }
            }
        })

    }

    override fun getUmengKey(): String = metaData("UMENG_KEY", "")

    override fun getSoftName(): String {
        return softName()
    }

    override fun getCompanyName(): String {
        return companyName()
    }

    fun updateConfig() {
        // Logger output is switched off before initAll runs with the key from getUmengKey and the
        // umengChannel value.
        commonInit.enableLogger(false)

        commonInit.initAll(umengKey, umengChannel)

        Logger.i("private url:${privateUrl()}")
    }

    fun softName(): String {
        return "multiple_app"
    }

    fun companyName(): String = metaData("COMPANY", "本公司")

    /**
     * Returns a snapshot of the started count, which may change right after it is read.
     */
    fun activityCount() = activityCount.get()

    /**
     * softName, companyName and contact resolve to the getter overrides in this class.
     */
    override fun privateUrl(): String = privateUrl(applicationContext, softName, companyName, contact)

    override fun getContact(): String = "QQ:123456789"

    companion object {
        /**
         * Set in attachBaseContext; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mContext: Context
        /**
         * Set in onCreate, so it is still unset while attachBaseContext runs.
         */
        lateinit var ref: App

        val context: Context
            get() = mContext

        /**
         * Bound to the main looper, so any work posted to it runs on the UI thread.
         */
        val gUiHandler = Handler(Looper.getMainLooper())
    }
}
