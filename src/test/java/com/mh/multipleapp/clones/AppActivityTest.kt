/*
 * Exercises the clone settings screen for one cached clone. Setup installs a device app, installs
 * the same APK into BlackBoxCore as user 0 and caches a MultipleAppEntity under its package and
 * user key. It then opens AppActivity from the intent that startActivity produced. The tests then
 * check that renaming, icon changes and restores, launching, upgrading, data clearing and deletion
 * update the entity, the cache or BlackBoxCore.
 */
package com.mh.multipleapp.clones

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.afollestad.materialdialogs.customview.getCustomView
import com.mh.multipleapp.R
import com.mh.multipleapp.cache.CacheKV
import com.mh.multipleapp.support.awaitToast
import com.mh.multipleapp.support.dialog
import com.mh.multipleapp.support.idleUntil
import com.mh.multipleapp.support.nextStarted
import com.mh.multipleapp.support.positive
import com.mh.multipleapp.ui.activity.AppActivity
import com.mh.multipleapp.ui.entity.MultipleAppEntity
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import top.niunaijun.blackbox.BlackBoxCore

/** The clone settings screen of a cached clone entity. */
@RunWith(RobolectricTestRunner::class)
class AppActivityTest {
    private val pkg = "com.example.notes"
    private lateinit var screen: AppActivity

    @Before
    fun open() {
        installDeviceApp(pkg, "Notes")
        val apk = app.packageManager.getApplicationInfo(pkg, 0).sourceDir
        BlackBoxCore.get().installPackageAsUser(File(apk), 0)
        val icon = png(8)
        // The original and the fake icon start as the same PNG bytes, so any later difference
        // shows that an icon change took effect.
        val entity = MultipleAppEntity(0, "Notes", "Notes1", icon, icon, pkg, apk, 64, false)
        app.commonCache.setParcelable(CacheKV.appEntityKey(pkg, 0), entity)
        // The screen is built from the intent captured from startActivity, so it reads the entity
        // the same way a real launch would.
        AppActivity.startActivity(app, entity)
        screen = Robolectric.buildActivity(AppActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun renamesChangesIconAndLaunches() {
        assertEquals("Notes1", screen.binding.tvName.text.toString())
        screen.binding.llName.performClick()
        // The trailing space is trimmed before the name is shown and stored under appNameKey.
        dialog().getCustomView().findViewById<EditText>(R.id.et_appname).setText("Home ")
        dialog().positive()
        assertTrue(idleUntil { screen.binding.tvName.text.toString() == "Home" })
        assertEquals("Home", app.commonCache.get<String>(CacheKV.appNameKey(pkg, 0)))

        screen.binding.llIcon.performClick()
        dialog().getCustomView().findViewById<View>(R.id.ll_xiangce).performClick()
        val text = nextStarted(screen) { it.action == Intent.ACTION_GET_CONTENT }
        // A picked file that is not an image fails with a toast, closes the dialog and leaves the
        // fake icon equal to the original.
        shadowOf(screen).receiveResult(text, Activity.RESULT_OK, Intent().setData(pickedText()))
        awaitToast("修改图标失败")
        assertFalse(dialog().isShowing)
        assertArrayEquals(screen.appEntity.iconData, screen.appEntity.fakeIconData)

        screen.binding.llIcon.performClick()
        dialog().getCustomView().findViewById<View>(R.id.ll_xiangce).performClick()
        val pick = nextStarted(screen) { it.action == Intent.ACTION_GET_CONTENT }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(pickedImage()))
        // A real image changes the fake icon, and the new bytes are also stored under appIconKey.
        assertTrue(idleUntil { screen.appEntity.fakeIconData?.contentEquals(screen.appEntity.iconData) == false })
        assertArrayEquals(screen.appEntity.fakeIconData, app.commonCache.getByteArray(CacheKV.appIconKey(pkg, 0)))
        screen.binding.llIcon.performClick()
        // The restore option writes the original icon back to the cache.
        dialog().getCustomView().findViewById<View>(R.id.ll_huanyuan).performClick()
        assertTrue(idleUntil { app.commonCache.getByteArray(CacheKV.appIconKey(pkg, 0)).contentEquals(screen.appEntity.iconData) })

        screen.binding.llStartApp.performClick()
        // The launch intent targets the clone's package and carries user id 0 in BlackBoxCore's
        // user extra.
        assertEquals(0, nextStarted(screen) { it.component?.packageName == pkg }.getIntExtra(BlackBoxCore.EXTRA_USER_ID, -1))
    }

    @Test
    fun upgradesClearsAndDeletes() {
        // Upgrading succeeds while the device copy of the app is still installed.
        screen.binding.llShengji.performClick()
        dialog().positive()
        awaitToast("升级修复成功")
        // the device app is gone, so there is nothing to reinstall from
        shadowOf(app.packageManager).deletePackage(pkg)
        screen.binding.llShengji.performClick()
        dialog().positive()
        awaitToast("升级修复失败")
        assertFalse(dialog().isShowing)
        screen.binding.llShanchuShuju.performClick()
        dialog().positive()
        awaitToast("分身数据清除成功")
        // Deleting removes the only installed clone, but the screen finishes only after a delay.
        screen.binding.llShanchuApp.performClick()
        dialog().positive()
        awaitToast("分身已经删除")
        assertTrue(BlackBoxCore.get().getAllInstalledPackages().isEmpty())
        assertFalse(screen.isFinishing)
        // Advancing the main looper by two seconds lets the delayed finish run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(screen.isFinishing)
    }
}
