/*
 * Implements the shared client on top of the Retrofit service. Each request gets a head that
 * describes the app and device, is serialized to JSON, and runs synchronously on the calling
 * thread. initCommonNetwork should run before the first request, because the head is built once
 * from the channel values and then reused. A state code of "200" maps to Success, any other code
 * maps to Error with the server's code and message, and a missing body or state, or any exception,
 * maps to the no-network error.
 */
package com.api.common.network

import android.content.Context
import android.os.Build
import com.api.common.DataResult
import com.api.common.cache.CommonCache
import com.api.common.categories.getAppName
import com.api.common.categories.getUniqueId
import com.api.common.categories.getVersionCode
import com.api.common.categories.getVersionName
import com.api.common.categories.toJson
import com.api.common.network.model.ApiReq
import com.api.common.network.model.ApiReqHead
import com.api.common.network.model.AppConfig
import com.api.common.network.model.AppConfigResp
import com.api.common.network.model.Ip2Addr
import com.api.common.network.model.Ip2AddrReq
import com.api.common.network.model.Ip2AddrResp
import com.api.common.util.NetworkUtils
import com.orhanobut.logger.Logger
import okhttp3.MediaType
import okhttp3.RequestBody

class CommonNetworkImpl(
    private val networkCall: CommonNetworkCall,
    private val cache: CommonCache,
    private val context: Context
) : CommonNetwork {

    private var reqHead : ApiReqHead? = null

    /**
     * These defaults go into the head if initCommonNetwork has not been called before the head is
     * first built.
     */
    private var agencyChannel: String = "1"

    private var appMarket: String = "1"

    private var softName: String = "1"

    override fun initCommonNetwork(agencyChannel: String, appMarket: String, softName: String) {
        this.agencyChannel = agencyChannel
        this.appMarket = appMarket
        this.softName = softName
    }

    override fun getRequestHead(): ApiReqHead {
        // The head is built on the first call and cached. Later calls to initCommonNetwork do not
        // change the head that has already been built.
        if (reqHead == null) {
            val head = ApiReqHead()
            head.agencyChannel = agencyChannel
            head.appMarket = appMarket
            head.appName = context.getAppName()
            head.appPackage = context.packageName
            head.appVersionCode = context.getVersionCode().toString()
            head.appVersionName = context.getVersionName()
            head.deviceBrand = Build.BRAND ?: "unknown"
            head.deviceManufacturer = Build.MANUFACTURER ?: "unknown"
            // The model and OS release are joined by a space, so model "X1" with release "13"
            // gives "X1 13".
            head.deviceName = Build.MODEL + " " + Build.VERSION.RELEASE
            head.devicePlatform = "android"
            head.softName = softName
            head.deviceId = context.getUniqueId()
            reqHead = head
        }
        return reqHead!!
    }

    override fun appConfig(): DataResult<AppConfig> {
        return try {
            val req = ApiReq()
            putDefaultHead(req)
            // execute() blocks until the response arrives, so this must not run on the main
            // thread.
            val resp = networkCall.appConfig(RequestBody.create(MediaType.get("application/json"), req.toJson())).execute()
            // Retrofit returns a null body for non-2xx HTTP statuses, and a null body or null
            // state falls through to the no-network error. The returns inside these lambdas exit
            // appConfig directly.
            resp.body()?.run {
                state?.let { state ->
                    if (state.code == "200") {
                        return DataResult.Success(data)
                    }
                    return DataResult.Error(state.code, state.msg)
                }
            }
            NetworkUtils.getErrorNoNetwork()
        } catch (e: Exception) {
            Logger.i("no network:$e")
            NetworkUtils.getErrorNoNetwork()
        }
    }

    override fun ip2Address(): DataResult<Ip2Addr> {
        return try {
            // Follows the same flow as appConfig. Ip2AddrReq is accepted by putDefaultHead as an
            // ApiReq, so it gets the same cached head.
            val req = Ip2AddrReq()
            putDefaultHead(req)
            val resp = networkCall.ip2Addr(RequestBody.create(MediaType.get("application/json"), req.toJson())).execute()
            resp.body()?.run {
                state?.let { state ->
                    if (state.code == "200") {
                        return DataResult.Success(data)
                    }
                    return DataResult.Error(state.code, state.msg)
                }
            }
            NetworkUtils.getErrorNoNetwork()
        } catch (e: Exception) {
            Logger.i("no network:$e")
            NetworkUtils.getErrorNoNetwork()
        }
    }


    private fun putDefaultHead(req: ApiReq) {
        req.head = getRequestHead()
    }
}
