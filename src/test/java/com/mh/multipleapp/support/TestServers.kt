package com.mh.multipleapp.support

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import server.AppServer
import server.SignInServer

/**
 * The stand-in servers of stubs/server on the ports the manifest's settings name, for tests that run
 * the app's network calls. Close it to stop them (a stopped server gives the app's no-network path).
 */
class TestServers : AutoCloseable {
    val app: HttpServer = AppServer.start(AppServer.DEFAULT_PORT, AppServer.DEFAULT_CONFIG, AppServer.DEFAULT_IP_TABLE)
    val signIn: HttpServer = SignInServer.start(
        SignInServer.DEFAULT_PORT, Files.createTempDirectory("users"), SignInServer.DEFAULT_CONFIG
    )

    override fun close() {
        app.stop(0)
        signIn.stop(0)
    }
}

/**
 * Runs the main looper (clock included) in 100 ms steps while work on other threads goes on, until
 * [done] holds or [seconds] of real time have passed; returns whether it held.
 */
fun idleUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}
