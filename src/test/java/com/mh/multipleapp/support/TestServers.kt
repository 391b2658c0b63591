/*
 * Runs the stub app server and sign-in server in-process for tests that use the app's network
 * calls.
 */
package com.mh.multipleapp.support

import com.sun.net.httpserver.HttpServer
import java.nio.file.Files
import server.AppServer
import server.SignInServer

/**
 * The stand-in servers of stubs/server on the ports the manifest's settings name, for tests that run
 * the app's network calls. Close it to stop them (a stopped server gives the app's no-network path).
 */
class TestServers : AutoCloseable {
    val app: HttpServer = AppServer.start(AppServer.DEFAULT_PORT, AppServer.DEFAULT_CONFIG, AppServer.DEFAULT_IP_TABLE)
    /**
     * Each instance gets a fresh temp directory for users, so sign-in starts with no stored
     * accounts.
     */
    val signIn: HttpServer = SignInServer.start(
        SignInServer.DEFAULT_PORT, Files.createTempDirectory("users"), SignInServer.DEFAULT_CONFIG
    )

    override fun close() {
        // stop(0) closes each server at once, without waiting for running exchanges.
        app.stop(0)
        signIn.stop(0)
    }
}
