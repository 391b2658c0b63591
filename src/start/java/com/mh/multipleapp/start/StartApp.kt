/*
 * main starts both servers, then runs this class through JUnitCore so that RobolectricTestRunner
 * builds the app and calls start. The servers are stopped whatever the run's outcome, and the exit
 * status reports whether it succeeded. start drives the launcher activity through setup and
 * flushes posted main-thread work. It then paints the decor view and each showing dialog into one
 * bitmap, writes it as a PNG, and prints the visible texts window by window.
 */
package com.mh.multipleapp.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mh.multipleapp.ui.activity.LauncherActivity
import java.io.File
import java.nio.file.Files
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.AppServer
import server.SignInServer

/**
 * The start command's program (./start): starts the two stand-in servers of stubs/server on this
 * machine, then starts the app in its host, Robolectric, from the project's own manifest (the
 * Application App and the launcher LauncherActivity), saves a PNG of the screen it shows and prints
 * the activity's title and visible texts. JUnit is only the way Robolectric is entered: this is no test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val activity: Activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // Runs tasks posted to the main looper, such as dialogs shown after setup, before anything
        // is drawn.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.window.decorView
        // The @Config qualifiers give a 360x640dp screen at xhdpi, two pixels per dp, so the
        // bitmap is about 720x1280 pixels.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        val windows = mutableListOf(screen)
        // each dialog window over the dimmed screen, centred as the window manager places it
        for (dialog in ShadowDialog.getShownDialogs().filter { it.isShowing }) {
            val view = dialog.window!!.decorView
            // Alpha 0x99 is 153 of 255, about 60% black over what is drawn so far. With two
            // dialogs, the first is also dimmed by the second's layer.
            canvas.drawColor(Color.argb(0x99, 0, 0, 0))
            canvas.save()
            // Example: a 600-pixel-wide dialog on a 720-pixel-wide screen starts at x = 60.
            canvas.translate((screen.width - view.width) / 2f, (screen.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
            windows += view
        }
        val png = File(OUTPUT)
        png.parentFile.mkdirs()
        // PNG is lossless, so the quality argument 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen saved: ${png.absolutePath}")
        println("activity: ${activity.javaClass.simpleName}, title: ${activity.title}")
        windows.forEach { printTexts(it) }
    }

    private fun printTexts(view: View) {
        // isShown is false when this view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text.toString().replace("\n", " / "))
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    companion object {
        const val OUTPUT = "target/start/screen.png"

        @JvmStatic
        fun main(args: Array<String>) {
            val app = AppServer.start(AppServer.DEFAULT_PORT, AppServer.DEFAULT_CONFIG, AppServer.DEFAULT_IP_TABLE)
            val signIn = SignInServer.start(
                SignInServer.DEFAULT_PORT, Files.createTempDirectory("users"), SignInServer.DEFAULT_CONFIG
            )
            // JUnitCore records test failures in the Result instead of throwing them; finally
            // stops the servers even if run itself throws.
            val result = try {
                JUnitCore().run(StartApp::class.java)
            } finally {
                app.stop(0)
                signIn.stop(0)
            }
            result.failures.forEach { println(it.trace) }
            // Exits with 0 only on success and 1 otherwise; exiting ends the JVM even while server
            // threads are still running.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
