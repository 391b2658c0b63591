/*
 * Ad settings sit two nullable levels deep, so either level may be absent.
 */
package com.api.common.network.model

/**
 * The app's config; adConfig.config holds the ad config (AdConfig) as a JSON string.
 */
data class AppConfig(val adConfig: AdConfigJson? = null) {
    data class AdConfigJson(val config: String? = null)
}
