/*
 * Drives the long-press menu and the tap action of a single Notes clone for user 0. Setup installs
 * the device app, clones it and waits until the grid holds one row. The menu helper then opens the
 * feature list and picks an entry: 0 is icon, 1 rename, 2 upgrade, 3 clear data and 4 delete. Each
 * test checks the dialog result through the toast, the adapter's entity and the cache keys made by
 * CacheKV for (pkg, 0).
 */
package com.mh.multipleapp.clones

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.mh.multipleapp.R
import com.mh.multipleapp.cache.CacheKV
import com.mh.multipleapp.support.awaitToast
import com.mh.multipleapp.support.dialog
import com.mh.multipleapp.support.idleUntil
import com.mh.multipleapp.support.nextStarted
import com.mh.multipleapp.support.positive
import com.mh.multipleapp.ui.activity.MainActivity
import com.mh.multipleapp.ui.entity.MultipleAppEntity
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import top.niunaijun.blackbox.BlackBoxCore

/** The clone grid of MainActivity with one clone of Notes (user 0). */
@RunWith(RobolectricTestRunner::class)
class CloneMenuTest {
    private val pkg = "com.example.notes"
    private lateinit var main: MainActivity
    /**
     * These are getters, so each read goes back to the activity and to the adapter's current row
     * 0, and they see the entity that replaces it after a reload.
     */
    private val fragment get() = main.multipleFragment
    private val clone get() = fragment.appAdapter.data[0] as MultipleAppEntity

    @Before
    fun start() {
        installDeviceApp(pkg, "Notes")
        BlackBoxCore.get().installPackageAsUser(File(app.packageManager.getApplicationInfo(pkg, 0).sourceDir), 0)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Every test starts from this state: exactly one clone is listed and its row is bound.
        assertTrue(idleUntil { fragment.appAdapter.data.size == 1 })
    }

    /** Long-presses the clone and taps feature [index] of its menu. */
    private fun menu(index: Int) {
        fragment.binding.rvApp.tap(0, R.id.ll_root, long = true)
        val list = ShadowDialog.getLatestDialog() as AlertDialog
        val features = intArrayOf(R.string.tv_feature_1, R.string.tv_feature_2, R.string.tv_feature_3, R.string.tv_feature_4, R.string.tv_feature_5)
        // Checking all five labels in order makes a reordered menu fail here, instead of letting
        // the test run the wrong feature.
        assertEquals(features.map { main.getString(it) }, (0 until 5).map { list.listView.adapter.getItem(it).toString() })
        list.listView.performItemClick(null, index, index.toLong())
    }

    /** A tap caches the entity and launches the clone; a clone that can't start toasts 启动失败. */
    @Test
    fun tapLaunchesClone() {
        fragment.binding.rvApp.tap(0, R.id.ll_root)
        // nextStarted drops intents that don't match, such as the splash started by MainActivity,
        // until it finds the one aimed at the clone's package.
        val launch = nextStarted(main) { it.component?.packageName == pkg }
        assertEquals(0, launch.getIntExtra(BlackBoxCore.EXTRA_USER_ID, -1))
        // "Notes1" is the label Notes plus (0+1). The tap stores both the whole entity and its
        // name under the user 0 keys.
        assertEquals("Notes1", app.commonCache.getParcelable(CacheKV.appEntityKey(pkg, 0), MultipleAppEntity::class.java)!!.fakeName)
        assertEquals("Notes1", app.commonCache.get<String>(CacheKV.appNameKey(pkg, 0)))

        // Only the engine copy is removed; the list is not reloaded, so the next tap still finds
        // the row and the launch fails.
        BlackBoxCore.get().uninstallPackageAsUser(pkg, 0)
        fragment.binding.rvApp.tap(0, R.id.ll_root)
        awaitToast("启动失败")
    }

    /** The picked image becomes the (compressed, cached) icon; 还原 restores the original; a non-image changes nothing. */
    @Test
    fun menuChangesAndRestoresIcon() {
        // The cache already holds these bytes under the icon key, as the assertion after the
        // failed pick shows, so listing stores the original icon.
        val original = clone.iconData
        menu(0)
        dialog().getCustomView().findViewById<View>(R.id.ll_xiangce).performClick()
        val text = nextStarted(main) { it.action == Intent.ACTION_GET_CONTENT }
        // pickedText yields a file that decodes to no bitmap, so the change fails, the dialog
        // closes and the cached icon stays the original.
        shadowOf(main).receiveResult(text, Activity.RESULT_OK, Intent().setData(pickedText()))
        awaitToast("修改图标失败")
        assertFalse(dialog().isShowing)
        assertArrayEquals(original, app.commonCache.getByteArray(CacheKV.appIconKey(pkg, 0)))

        menu(0)
        dialog().getCustomView().findViewById<View>(R.id.ll_xiangce).performClick()
        val pick = nextStarted(main) { it.action == Intent.ACTION_GET_CONTENT }
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(pickedImage()))
        // The comparison with == false also fails when fakeIconData is null, so the wait goes on
        // until real, different bytes arrive.
        assertTrue(idleUntil { clone.fakeIconData?.contentEquals(original) == false })
        assertArrayEquals(clone.fakeIconData, app.commonCache.getByteArray(CacheKV.appIconKey(pkg, 0)))

        menu(0)
        // Restore is the other button of the same icon dialog; afterwards the entity and the cache
        // both hold the original bytes again.
        dialog().getCustomView().findViewById<View>(R.id.ll_huanyuan).performClick()
        assertTrue(idleUntil { clone.fakeIconData?.contentEquals(original) == true })
        assertArrayEquals(original, app.commonCache.getByteArray(CacheKV.appIconKey(pkg, 0)))
    }

    /** Rename is prefilled, a blank name is refused, the trimmed name is kept and shown. */
    @Test
    fun menuRenamesButRefusesBlankName() {
        menu(1)
        val name = dialog().getCustomView().findViewById<EditText>(R.id.et_appname)
        assertEquals("Notes1", name.text.toString())
        // Whitespace only counts as blank, so the name is trimmed before the empty check, and the
        // cached name stays "Notes1".
        name.setText("  ")
        dialog().positive()
        awaitToast("分身名字不能为空")
        assertEquals("Notes1", app.commonCache.get<String>(CacheKV.appNameKey(pkg, 0)))

        menu(1)
        // " Work " is stored and shown as "Work", proving the saved name is the trimmed one.
        dialog().getCustomView().findViewById<EditText>(R.id.et_appname).setText(" Work ")
        dialog().positive()
        assertTrue(idleUntil { clone.fakeName == "Work" })
        assertEquals("Work", app.commonCache.get<String>(CacheKV.appNameKey(pkg, 0)))
    }

    /** Upgrade reinstalls into the same user, and says so when it can't; clear data empties the clone's data. */
    @Test
    fun menuUpgradesAndClearsData() {
        menu(2)
        dialog().positive()
        awaitToast("升级修复成功")
        // After reinstalling, only one copy exists, still under user 0, so upgrade replaces the
        // clone and never adds another user.
        assertEquals(listOf(0), BlackBoxCore.get().getAllInstalledPackages().map { it.userId })

        // The clone's data lives under filesDir/blackbox/data/<userId>/<package>; this file must
        // be gone after clearing.
        val data = File(app.filesDir, "blackbox/data/0/$pkg/notes.txt").apply { writeText("x") }
        menu(3)
        dialog().positive()
        awaitToast("分身数据清除成功")
        assertFalse(data.exists())

        // the device app is gone, so there is nothing to reinstall from
        shadowOf(app.packageManager).deletePackage(pkg)
        menu(2)
        dialog().positive()
        awaitToast("升级修复失败")
        // On failure the confirm dialog closes as well; dialog() returns the latest one, which is
        // that confirm dialog.
        assertFalse(dialog().isShowing)
    }

    /** Delete uninstalls the copy, drops its name/icon/device/location keys, reloads. */
    @Test
    fun menuDeletesCloneAndItsCacheKeys() {
        // Device and location keys are seeded here because nothing earlier in the test sets them.
        // The icon key is already present from listing.
        app.commonCache.set(CacheKV.appDeviceKey(pkg, 0), "device")
        app.commonCache.set(CacheKV.appLocationKey(pkg, 0), "location")
        assertNotNull(app.commonCache.getByteArray(CacheKV.appIconKey(pkg, 0)))
        menu(4)
        dialog().positive()
        awaitToast("分身已经删除")
        assertTrue(BlackBoxCore.get().getAllInstalledPackages().isEmpty())
        assertTrue(idleUntil { fragment.binding.llEmpty.visibility == View.VISIBLE })
        for (key in listOf(CacheKV.appNameKey(pkg, 0), CacheKV.appDeviceKey(pkg, 0), CacheKV.appLocationKey(pkg, 0))) {
            // The key doubles as the assertion message, so a failure names the key that survived.
            assertNull(key, app.commonCache.get<String>(key))
        }
        assertNull(app.commonCache.getByteArray(CacheKV.appIconKey(pkg, 0)))
    }
}
