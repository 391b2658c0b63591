/*
 * Checks the common network layer against HTTP servers. One test uses the injected
 * CommonNetworkImpl with the bundled test servers and then with them closed. The other builds a
 * CommonNetworkImpl on a Retrofit client pointed at a loopback HttpServer whose status and body
 * can be changed between calls. This shows how each response shape becomes DataResult.Success,
 * DataResult.Error or the shared no-network error.
 */
package com.api.common

import com.api.common.ad.bean.AdConfig
import com.api.common.categories.gson
import com.api.common.network.CommonNetworkCall
import com.api.common.network.CommonNetworkImpl
import com.api.common.network.model.Ip2Addr
import com.api.common.util.IdUtils
import com.api.common.util.NetworkUtils
import com.mh.multipleapp.support.TestServers
import com.mh.multipleapp.ui.app.App
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class CommonNetworkTest {
    private val app = RuntimeEnvironment.getApplication() as App

    /** The app's injected network against the stand-in server, then with it stopped. */
    @Test
    fun requestsTheAppServer() {
        val network = app.commonNetwork
        val head = network.getRequestHead()
        // The request head carries the default channel for both agency channel and market, plus
        // the package name, the platform and the same unique id IdUtils produced.
        assertEquals(listOf("huawei", "huawei", "multiple_app", app.packageName, "android", IdUtils.uniqueId),
            with(head) { listOf(agencyChannel, appMarket, softName, appPackage, devicePlatform, deviceId) })
        // TestServers is closed at the end of use, so the calls after this block hit no server.
        TestServers().use {
            val config = network.appConfig() as DataResult.Success
            // The app config holds the ad config as a JSON string, which is decoded separately
            // into AdConfig.
            val ad = gson.fromJson(config.data.adConfig!!.config, AdConfig::class.java)
            assertEquals("huawei", ad.markets[0].market)
            assertEquals(DataResult.Success(Ip2Addr(39.9042, 116.4074)), network.ip2Address())
        }
        // With the servers closed, both calls map the connection failure to the no-network error
        // instead of throwing.
        assertEquals(NetworkUtils.getErrorNoNetwork(), network.appConfig())
        assertEquals(NetworkUtils.getErrorNoNetwork(), network.ip2Address())
    }

    /** Result mapping: state "200" Success (null data too), other state Error, no state or HTTP error no-network. */
    @Test
    fun mapsAnswers() {
        // The handler reads status and answer on every request, so reassigning them changes the
        // next response without restarting the server.
        var status = 200
        var answer = ""
        // Port 0 lets the system pick a free loopback port, which the base URL below reads back.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            val bytes = answer.toByteArray()
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val call = Retrofit.Builder()
                .baseUrl("http://${server.address.address.hostAddress}:${server.address.port}/")
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(CommonNetworkCall::class.java)
            // The cache and application are reused from the app, and only the HTTP call is
            // replaced.
            val network = CommonNetworkImpl(call, app.commonCache, app)
            answer = """{"state":{"code":"200","msg":"ok"},"data":null}"""
            // A "200" state code with null data is still a Success, carrying null.
            assertEquals(DataResult.Success(null), network.appConfig())
            answer = """{"state":{"code":"500","msg":"busy"},"data":null}"""
            assertEquals(DataResult.Error("500", "busy"), network.appConfig())
            // Any other state code becomes an Error with the server's code and message, for both
            // endpoints.
            assertEquals(DataResult.Error("500", "busy"), network.ip2Address())
            answer = """{"data":{"lat":1.0,"lng":2.0}}"""
            // A body with data but no state object maps to the no-network error, not to Success.
            assertEquals(NetworkUtils.getErrorNoNetwork(), network.ip2Address())
            status = 502
            // An HTTP 502 gives the no-network error whatever the body holds.
            assertEquals(NetworkUtils.getErrorNoNetwork(), network.appConfig())
        } finally {
            server.stop(0)
        }
    }
}
