package com.api.common.network.model

/**
 * The location the server derives from the request's IP address.
 */
data class Ip2Addr(val lat: Double = 0.0, val lng: Double = 0.0)
