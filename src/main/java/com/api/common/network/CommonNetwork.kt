/*
 * Contract for the shared backend client: set the channel identifiers, build the common request
 * head, and fetch app config and IP location as blocking calls that return results.
 */
package com.api.common.network

import com.api.common.DataResult
import com.api.common.network.model.ApiReqHead
import com.api.common.network.model.AppConfig
import com.api.common.network.model.Ip2Addr

interface CommonNetwork {
    fun initCommonNetwork(agencyChannel: String, appMarket: String, softName: String)

    fun getRequestHead(): ApiReqHead

    fun appConfig() : DataResult<AppConfig>

    fun ip2Address() : DataResult<Ip2Addr>
}
