/*
 * Shapes the outgoing request: a base body with an optional head describing the client, which the
 * ip-to-location request reuses without adding fields. Every head field defaults to an empty
 * string, so an unset field holds text rather than null.
 */
package com.api.common.network.model

/**
 * Request body for the app's server: {"head": {...}}.
 */
open class ApiReq {
    var head: ApiReqHead? = null
}

/**
 * The ip-to-location request; it carries only the head.
 */
class Ip2AddrReq : ApiReq()

/**
 * Who is asking: channel, market, app and device.
 */
data class ApiReqHead(
    var agencyChannel: String = "",
    var appMarket: String = "",
    var appName: String = "",
    var appPackage: String = "",
    var appVersionCode: String = "",
    var appVersionName: String = "",
    var deviceBrand: String = "",
    var deviceManufacturer: String = "",
    var deviceName: String = "",
    var devicePlatform: String = "",
    var softName: String = "",
    var deviceId: String = "",
)
