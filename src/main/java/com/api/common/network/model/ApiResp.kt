/*
 * Response envelopes pair a nullable status with a payload that defaults to an empty instance when
 * omitted from construction.
 */
package com.api.common.network.model

/**
 * The answer's status; code "200" means success.
 */
data class ApiState(val code: String = "", val msg: String = "")

data class AppConfigResp(val state: ApiState? = null, val data: AppConfig = AppConfig())

data class Ip2AddrResp(val state: ApiState? = null, val data: Ip2Addr = Ip2Addr())
