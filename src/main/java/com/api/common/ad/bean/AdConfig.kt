package com.api.common.ad.bean

/**
 * The ad config the app's server sends as a JSON string; every switch is a String ("0"/"1").
 */
data class AdConfig(
    val enable: String? = null,
    val hpMessage: String? = null,
    val hpMinTime: String? = null,
    val hpMinTimeType: String? = null,
    val ads: List<Ad>? = null,
    val markets: List<Market> = emptyList(),
) {
    /**
     * One ad provider (e.g. "csj", "gdt") with its weight and placement ids.
     */
    data class Ad(
        val name: String = "",
        val enable: String? = null,
        val weight: String = "1",
        val appId: String = "",
        val splashId: String? = null,
        val rewardId: String? = null,
        val bannerId: String? = null,
        val expressId: String? = null,
        val interId: String? = null,
    )

    /**
     * Switches for one market channel; disableVersion lists version codes, comma-separated.
     */
    data class Market(
        val market: String? = null,
        val showKP: String? = null,
        val showCP: String? = null,
        val showJL: String? = null,
        val showBanner: String? = null,
        val showExpress: String? = null,
        val showHP: String? = null,
        val disableVersion: String? = null,
    )
}
