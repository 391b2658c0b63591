/*
 * Checks that the storage APK tab of ChooseAppFragment waits for storage permission. Without it,
 * the fragment shows a permission card instead of the list, and the button requests both storage
 * permissions. Once the permissions are granted, a newly created fragment hides the card, shows
 * the list and loads its data.
 */
package com.mh.multipleapp.clones

import android.Manifest
import android.view.View
import com.mh.multipleapp.support.idleUntil
import com.mh.multipleapp.ui.activity.ChooseAppActivity
import com.mh.multipleapp.ui.fragment.ChooseAppFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/** Choosing APKs from storage waits for the storage permission. */
@RunWith(RobolectricTestRunner::class)
class ChooseSdcardTest {
    private val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun open(): Pair<ChooseAppActivity, ChooseAppFragment> {
        val host = Robolectric.buildActivity(ChooseAppActivity::class.java).setup().get()
        val fragment = ChooseAppFragment.fragment(ChooseAppFragment.chooseSdcardApk)
        // commitNow attaches the fragment synchronously, so its binding is ready when open
        // returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to fragment
    }

    @Test
    fun asksForPermissionThenLoads() {
        val (host, fragment) = open()
        assertEquals(View.VISIBLE, fragment.binding.cvPermission.visibility)
        assertEquals(View.GONE, fragment.binding.rvApp.visibility)
        fragment.binding.btnPermission.performClick()
        // The permission request happens asynchronously, so the test waits until the shadow
        // activity records one before checking it.
        assertTrue(idleUntil { shadowOf(host).lastRequestedPermission != null })
        assertEquals(storage.toSet(), shadowOf(host).lastRequestedPermission.requestedPermissions.toSet())

        // All-files access is granted together with the runtime permissions, and an external
        // directory is added so that the storage scan has somewhere to look.
        shadowOf(app).grantPermissions(*storage, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard")
        // A new host and fragment are created, so the permission check runs again at creation time
        // with the permissions now granted.
        val granted = open().second
        assertEquals(View.GONE, granted.binding.cvPermission.visibility)
        assertEquals(View.VISIBLE, granted.binding.rvApp.visibility)
        assertTrue(granted.hasLoadData)
        // The latest dialog must end up dismissed once the loading has finished.
        assertTrue(idleUntil { !ShadowDialog.getLatestDialog().isShowing })
    }
}
