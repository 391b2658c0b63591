/*
 * Checks the label and icon that the engine reports for a clone's task after a launch for user 1.
 * By default it shows the label plus userId+1 with the app's own icon; once the name and icon keys
 * are cached for that user, the cached ones win.
 */
package com.mh.multipleapp.clones

import com.mh.multipleapp.cache.CacheKV
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import top.niunaijun.blackbox.BlackBoxCore

/** The engine's task labels come from the AppTaskDescription the app handed it. */
@RunWith(RobolectricTestRunner::class)
class TaskLabelTest {

    @Test
    fun labelsCloneTasksFromCacheOrDefault() {
        val pkg = "com.example.notes"
        installDeviceApp(pkg, "Notes")
        val engine = BlackBoxCore.get()
        // User 1 is chosen so the default label reads "Notes2" and not "Notes1".
        engine.installPackageAsUser(File(app.packageManager.getApplicationInfo(pkg, 0).sourceDir), 1)

        assertTrue(engine.launchApk(pkg, 1, null, null, 0))
        assertEquals("Notes2", engine.lastTaskDescription!!.label)
        // The app's own icon is kept so the later check can show the cached 7×7 PNG replaced it.
        val own = engine.lastTaskDescription!!.icon

        app.commonCache.set(CacheKV.appNameKey(pkg, 1), "Work")
        app.commonCache.setByteArray(CacheKV.appIconKey(pkg, 1), png(7))
        assertTrue(engine.launchApk(pkg, 1, null, null, 0))
        assertEquals("Work", engine.lastTaskDescription!!.label)
        // A width of 7 can only come from the cached png(7), and the next line makes sure the
        // original icon isn't also 7 wide.
        assertEquals(7, engine.lastTaskDescription!!.icon.width)
        assertTrue(own.width != 7)
    }
}
