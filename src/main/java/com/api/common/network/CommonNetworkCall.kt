/*
 * Retrofit service for two POST endpoints. Each one takes a ready-made JSON body and returns a
 * Call that the caller executes.
 */
package com.api.common.network

import com.api.common.network.model.AppConfigResp
import com.api.common.network.model.Ip2AddrResp
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CommonNetworkCall {
    @POST("/api/v1/common/app/config")
    fun appConfig(@Body reqData : RequestBody) : Call<AppConfigResp>

    @POST("/api/v1/tools/ip_addr")
    fun ip2Addr(@Body reqData : RequestBody) : Call<Ip2AddrResp>
}
