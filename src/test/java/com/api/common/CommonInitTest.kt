/*
 * Checks the application's common init chain: updateConfig runs the analytics setup, IdUtils and
 * the logger before any registered Init steps. The logger is disabled unless enableLogger(true) is
 * set before initAll. Each test clears Logger's adapters first, so only adapters added by the init
 * under test can write to logcat.
 */
package com.api.common

import android.content.Context
import com.api.common.init.Init
import com.api.common.util.IdUtils
import com.mh.multipleapp.ui.app.App
import com.orhanobut.logger.Logger
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CommonInitTest {
    private val app = RuntimeEnvironment.getApplication() as App

    /** App.updateConfig runs Umeng, IdUtils, the logger (off), then the added Inits in order. */
    @Test
    fun initAllRunsInOrder() {
        val ran = mutableListOf<String>()
        // Each step records whether IdUtils.uniqueId already equals the id stored in shared
        // preferences, which proves IdUtils ran before the added Inits.
        fun step(name: String) = object : Init {
            override fun initContext(context: Context) {
                ran += "$name:${IdUtils.uniqueId == context.getSharedPreferences("com.api.common.id", 0).getString("unique_id", null)}"
            }
        }
        // add and addAll return the chain, so the recorded order a, b, c is the registration
        // order.
        app.commonInit.add(step("a")).addAll(arrayOf(step("b"), step("c")))
        // Clearing the adapters ensures that any logcat output afterwards comes only from the
        // adapters installed by updateConfig.
        Logger.clearLogAdapters()
        app.updateConfig()
        assertEquals(listOf("a:true", "b:true", "c:true"), ran)
        assertEquals("multipleapp-umeng-key" to "huawei", UMConfigure.sAppkey to UMConfigure.sChannel)
        ShadowLog.clear()
        Logger.i("probe")
        // Nothing logged under the "apicommon" tag means updateConfig leaves the logger off.
        assertTrue(ShadowLog.getLogsForTag("apicommon").isEmpty())
    }

    /** enableLogger(true) before initAll: Logger output goes to logcat under "apicommon". */
    @Test
    fun loggerEnabled() {
        Logger.clearLogAdapters()
        // The key and channel passed to initAll are arbitrary; only the logger adapter matters for
        // this test.
        app.commonInit.enableLogger(true).initAll("k", "c")
        ShadowLog.clear()
        Logger.i("probe")
        assertTrue(ShadowLog.getLogsForTag("apicommon").any { it.msg.contains("probe") })
    }
}
