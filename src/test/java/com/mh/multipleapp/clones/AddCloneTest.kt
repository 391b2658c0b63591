/*
 * Drives the clone-adding flow end to end: from the main screen's add button, through
 * ChooseAppActivity and its count dialog, back to the main screen. The clones must end up
 * installed in BlackBoxCore and listed on the main screen. Each test installs device apps first,
 * then opens the chooser through openChooser. That helper captures the started intent, builds the
 * chooser from it and waits for the first tab's list to load, so the chooser's result can be
 * handed back to the main activity. The filter and count-limit tests use the same path but stop at
 * the chooser.
 */
package com.mh.multipleapp.clones

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.widget.EditText
import com.afollestad.materialdialogs.customview.getCustomView
import com.mh.multipleapp.R
import com.mh.multipleapp.support.awaitToast
import com.mh.multipleapp.support.dialog
import com.mh.multipleapp.support.idleUntil
import com.mh.multipleapp.support.nextStarted
import com.mh.multipleapp.support.positive
import com.mh.multipleapp.ui.activity.ChooseAppActivity
import com.mh.multipleapp.ui.activity.MainActivity
import com.mh.multipleapp.ui.entity.AppEntity
import com.mh.multipleapp.ui.entity.MultipleAppEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import top.niunaijun.blackbox.BlackBoxCore

@RunWith(RobolectricTestRunner::class)
class AddCloneTest {

    /**
     * lazy delays building MainActivity until openChooser first uses it, which is after each test
     * has installed its device apps.
     */
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    /** The add button's ChooseAppActivity with its list loaded; returns the request and the chooser. */
    private fun openChooser(): Pair<Intent, ChooseAppActivity> {
        main.multipleFragment.binding.fabAddApp.performClick()
        val request = nextStarted(main, ChooseAppActivity::class.java)
        val chooser = Robolectric.buildActivity(ChooseAppActivity::class.java, request).setup().get()
        // The chooser loads its list asynchronously, so the wait fails the test if the first tab
        // never receives any items.
        assertTrue(idleUntil { chooser.tableFragments[0].appAdapter.data.isNotEmpty() })
        return request to chooser
    }

    /**
     * The cast assumes that every item in the first tab's adapter is an AppEntity.
     */
    private val ChooseAppActivity.names get() = tableFragments[0].appAdapter.data.map { (it as AppEntity).name }

    /** Add button → chooser → count 2 → two clones installed, 安装成功, list reloaded. */
    @Test
    fun addsTheChosenCountOfClones() {
        installDeviceApp("com.example.notes", "Notes", "arm64-v8a")
        val (request, chooser) = openChooser()
        assertEquals("分身应用", chooser.binding.tabLayout.getTabAt(0)!!.text)
        chooser.tableFragments[0].binding.rvApp.tap(0, R.id.ll_root)
        // One press of the plus button raises the count from its initial 1 to 2.
        dialog().getCustomView().findViewById<android.view.View>(R.id.btn_jia).performClick()
        dialog().positive()
        assertTrue(chooser.isFinishing)

        // The chooser's result code and intent are delivered to the main activity under the
        // original request, as the system would do after the chooser finishes.
        shadowOf(main).receiveResult(request, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        awaitToast("安装成功")
        val fragment = main.multipleFragment
        assertTrue(idleUntil { fragment.appAdapter.data.size == 2 })
        // The clones are named after the app label with a running number starting at 1.
        assertEquals(listOf("Notes1", "Notes2"), fragment.appAdapter.data.map { (it as MultipleAppEntity).fakeName })
        // Each clone is installed for its own BlackBoxCore user id, numbered from 0.
        assertEquals(listOf(0, 1), BlackBoxCore.get().getAllInstalledPackages().map { it.userId })
    }

    /** Rule: the chooser lists user apps only: no system, Google, 32-bit-only apps nor this app; sorted. */
    @Test
    fun listsOnlyClonableDeviceApps() {
        installDeviceApp("com.example.b", "Beta", "arm64-v8a")
        // An app with no native libraries counts as 64-bit, so Alpha is listed.
        installDeviceApp("com.example.c", "Alpha")
        installDeviceApp("com.example.both", "Both", "armeabi-v7a", "arm64-v8a")
        // An app with only a 32-bit ABI folder is excluded, while Both is kept because it also has
        // arm64-v8a.
        installDeviceApp("com.example.old", "Old", "armeabi-v7a")
        installDeviceApp("com.example.sys", "Sys", uid = 1000)
        installDeviceApp("com.example.flagged", "Flagged", flags = ApplicationInfo.FLAG_SYSTEM)
        installDeviceApp("com.google.android.gms", "Gms")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.uid = 10001
        // Of the apps installed here, only the three ordinary 64-bit apps remain, and they are
        // sorted by name: Alpha before Beta before Both.
        assertEquals(listOf("Alpha", "Beta", "Both"), openChooser().second.names)
    }

    /** Rule: the count starts at 1, − stops at 1, + stops at 99, over 99 becomes 99, empty is refused. */
    @Test
    fun countDialogKeepsItsBounds() {
        installDeviceApp("com.example.notes", "Notes")
        val chooser = openChooser().second
        chooser.tableFragments[0].binding.rvApp.tap(0, R.id.ll_root)
        val view = dialog().getCustomView()
        val count = view.findViewById<EditText>(R.id.et_count)
        assertEquals("1", count.text.toString())
        view.findViewById<android.view.View>(R.id.btn_jian).performClick()
        assertEquals("1", count.text.toString())
        // Typing 150 is clamped to 99 as soon as the text changes.
        count.setText("150")
        assertEquals("99", count.text.toString())
        view.findViewById<android.view.View>(R.id.btn_jia).performClick()
        assertEquals("99", count.text.toString())
        count.setText("")
        dialog().positive()
        awaitToast("请输入创建分身数量")
        // With the count empty, the dialog refuses with a toast and the chooser does not finish.
        assertFalse(chooser.isFinishing)
    }
}
