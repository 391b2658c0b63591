/*
 * Checks the shared helper extensions and utilities. One test drives them on a live activity:
 * density conversion, hashing, Base64, size and time formatting, toolbar back handling, and camera
 * and storage permission gating including the all-files access dialog. Separate tests trace the
 * pure helpers: file-size formatting, archive extension detection, string-to-boolean parsing and
 * APK bitness detection from the lib folders of a zip. In the activity test, the counter calls is
 * shared across toolbar and permission callbacks, so its expected totals depend on the order of
 * steps.
 */
package com.api.common

import android.Manifest.permission
import android.app.AppOpsManager
import android.provider.Settings
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.api.common.categories.base64
import com.api.common.categories.checkCameraPermission
import com.api.common.categories.checkSdcardPermission
import com.api.common.categories.dp
import com.api.common.categories.extension
import com.api.common.categories.fromBase64
import com.api.common.categories.getAppName
import com.api.common.categories.hasSdcardPermission
import com.api.common.categories.md5
import com.api.common.categories.minutes
import com.api.common.categories.seconds
import com.api.common.categories.setToolbar
import com.api.common.categories.sha256
import com.api.common.categories.toBool
import com.api.common.categories.toFileSize
import com.api.common.categories.toRange
import com.api.common.categories.toSpeedSize
import com.api.common.categories.toUpper
import com.api.common.util.ApkUtils
import com.mh.multipleapp.ui.activity.ShowGGActivity
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    /** The helpers on a running activity; storage asks for all-files access on Android 11+. */
    @Test
    @Config(qualifiers = "xhdpi")
    fun helpers() {
        val activity = Robolectric.buildActivity(ShowGGActivity::class.java).setup().get()
        assertEquals(20, 10.dp(activity))
        // Both digests are upper-case hex strings of the UTF-8 input.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", "abc".md5())
        assertEquals("BA7816BF8F01CFEA414140DE5DAE2223B00361A396177A9CB410FF61F20015AD", "abc".sha256())
        assertEquals("aGk=" to "hi", "hi".toByteArray().base64() to String("aGk=".fromBase64()))
        assertEquals("ABC", "abc".toUpper())
        // toRange on 2 yields 0 and 1, so the end is exclusive.
        assertEquals(listOf(0, 1), 2.toRange().toList())
        assertEquals(90.seconds(), 1.5.minutes())
        // Zero is formatted as a bare "0", while 4 shl 30 bytes per second is 4 GB and prints with
        // two decimals.
        assertEquals("0" to "4.00GB/s", 0.toSpeedSize() to (4L shl 30).toSpeedSize())
        var calls = 0
        val toolbar = Toolbar(activity)
        // Passing true gives the toolbar a navigation button; its click is what increments calls
        // the first time.
        activity.setToolbar(toolbar, true) { calls++ }
        toolbar.children.first { it is ImageButton }.performClick()
        ShadowEnvironment.addExternalDir("sdcard")
        val allFiles = { mode: Int ->
            shadowOf(activity.getSystemService(AppOpsManager::class.java))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, activity.applicationInfo.uid, activity.packageName, mode)
        }
        // All-files access is denied first, so the storage check cannot pass even though the
        // runtime permissions are granted next.
        allFiles(AppOpsManager.MODE_ERRORED)
        shadowOf(activity.application).grantPermissions(permission.CAMERA, permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE)
        activity.checkCameraPermission { calls++ }
        // Only the camera callback runs here, which makes calls 2; the storage check instead shows
        // the dialog read below.
        activity.checkSdcardPermission { calls++ }
        assertEquals(2, calls)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(activity.getAppName(), dialog.findViewById<TextView>(R.id.tv_app_name).text.toString())
        // The dialog's positive button opens the system settings screen for all-files access.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).nextStartedActivity.action)
        // Once all-files access is allowed, the storage callback runs, bringing calls to 3.
        allFiles(AppOpsManager.MODE_ALLOWED)
        activity.checkSdcardPermission { calls++ }
        assertEquals(3, calls)
        assertTrue(activity.hasSdcardPermission())
    }

    /** toFileSize: "0" below one byte, divides by 1024 while above 1024, stops at TB. */
    @Test
    fun fileSize() {
        // Traces: 0.5 gives "0"; 1536 bytes divided once by 1024 is 1.50KB; 4 shl 30 divided three
        // times is 4.00GB; 2 shl 50 divided four times is 2048, which stays in TB because TB is
        // the last unit.
        assertEquals(
            listOf("0", "0", "1.00Bytes", "1024.00Bytes", "1.50KB", "4.00GB", "2048.00TB"),
            listOf(0, 0.5, 1, 1024, 1536, 4L shl 30, 2L shl 50).map { it.toFileSize() }
        )
    }

    /** extension: compound archive suffixes first (any case), else from the last dot, else "". */
    @Test
    fun extensionAndBool() {
        // "e.v1.APK" keeps its original case and only the part after the last dot; a name with no
        // dot gives "".
        assertEquals(
            listOf(".tar.gz", ".tar.bz2", ".tar.xz", ".gz", ".APK", ""),
            listOf("a.tar.gz", "B.TAR.BZ2", "c.tar.xz", "d.gz", "e.v1.APK", "noext").map { it.extension() }
        )
        // Only null and the spellings 0, f and false (any case) give false; every other string,
        // including the empty one and "yes", gives true.
        assertEquals(
            listOf(false, false, false, false, false, true, true, true, true),
            listOf(null, "0", "f", "F", "FALSE", "1", "true", "yes", "").map { it.toBool() }
        )
    }

    /** apkBit: 32 only with a 32-bit lib folder and no 64-bit one. */
    @Test
    fun apkBit() {
        // Each call writes a temp zip with a classes.dex entry and one lib/<abi>/libx.so entry per
        // ABI, then reads its bitness.
        fun bit(vararg libs: String): Int {
            val apk = File.createTempFile("apkbit", ".apk").apply { deleteOnExit() }
            ZipOutputStream(apk.outputStream()).use { zip ->
                (listOf("classes.dex") + libs.map { "lib/$it/libx.so" }).forEach { zip.putNextEntry(ZipEntry(it)); zip.closeEntry() }
            }
            return ApkUtils.apkBit(apk.path)
        }
        // No lib folder counts as 64, and a 32-bit folder next to arm64-v8a still counts as 64.
        assertEquals(
            listOf(64, 32, 32, 32, 64, 64, 64),
            listOf(bit(), bit("armeabi"), bit("ARMEABI-V7A"), bit("x86"), bit("x86_64"), bit("armeabi-v7a", "arm64-v8a"), bit("arm64-v8a"))
        )
    }
}
