/*
 * Builds device-side fixtures for the clone tests. It registers fake installed apps in
 * Robolectric's PackageManager, backed by real apk files, and makes PNG bytes and picker Uris. It
 * also adds a RecyclerView tap helper. Tests clone the app from the sourceDir that
 * installDeviceApp writes.
 */
package com.mh.multipleapp.clones

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mh.multipleapp.ui.app.App
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory

/** The app under test and its injected cache. */
val app: App get() = RuntimeEnvironment.getApplication() as App

/**
 * Installs a device app into the PackageManager: its apk is a zip holding [libs] (e.g. "arm64-v8a"),
 * [uid] 10000..19999 is a user app; [launcher] gives it a launch activity.
 */
fun installDeviceApp(pkg: String, label: String, vararg libs: String, uid: Int = 10100, flags: Int = 0, launcher: Boolean = true) {
    // Each call gets its own temp directory, so repeated installs never share or overwrite an apk
    // file.
    val apk = File(Files.createTempDirectory("apk").toFile(), "$pkg.apk")
    ZipOutputStream(apk.outputStream()).use { zip ->
        zip.putNextEntry(ZipEntry("AndroidManifest.xml"))
        // Every ABI adds an empty entry at lib/<abi>/libx.so, so the apk's entries show which
        // native ABIs it carries.
        libs.forEach { zip.putNextEntry(ZipEntry("lib/$it/libx.so")) }
    }
    val info = ApplicationInfo().also {
        it.packageName = pkg
        it.nonLocalizedLabel = label
        it.sourceDir = apk.path
        it.publicSourceDir = apk.path
        it.uid = uid
        it.flags = flags
    }
    val pm = shadowOf(app.packageManager)
    // Robolectric's shadow registers the package with this ApplicationInfo, so
    // getApplicationInfo(pkg, 0).sourceDir returns the zip written above.
    pm.installPackage(PackageInfo().also { it.packageName = pkg; it.applicationInfo = info })
    // The MAIN/LAUNCHER filter on "<pkg>.Main" is what lets a launch intent resolve for the
    // package; passing launcher = false makes an app with no launchable activity.
    if (launcher) {
        val component = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }
}

/** A [size]² PNG. */
fun png(size: Int): ByteArray =
    ByteArrayOutputStream().also { Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

/** A file Uri of a 64² PNG, as the image picker gives it. */
fun pickedImage(): Uri = Uri.fromFile(File(app.cacheDir, "icon.png").apply { writeBytes(png(64)) })

/** A file Uri of a text file, which decodes to no bitmap (as on a device). */
fun pickedText(): Uri {
    // With invalid data refused, Robolectric's BitmapFactory returns null for the text file, as a
    // device would. The setting stays in effect for the rest of the test.
    ShadowBitmapFactory.setAllowInvalidImageData(false)
    return Uri.fromFile(File(app.cacheDir, "notes.txt").apply { writeText("not an image") })
}

/** Taps [id] in the row at [position] of the list. */
fun RecyclerView.tap(position: Int, id: Int, long: Boolean = false) {
    // The !! requires the row at [position] to be laid out and bound; an off-screen or missing row
    // throws here.
    val view: View = findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    if (long) view.performLongClick() else view.performClick()
}
