// Stand-in for the TogetherAd aggregator's listeners; callbacks not overridden are only logged.
package com.ifmvo.togetherad.core.listener

import com.ifmvo.togetherad.core.TogetherAd

interface BaseListener {
    fun onAdStartRequest(providerType: String) = TogetherAd.log("start request: $providerType")

    fun onAdFailed(providerType: String, failedMsg: String?) = TogetherAd.log("failed: $providerType $failedMsg")

    fun onAdFailedAll(failedMsg: String?) = TogetherAd.log("failed all: $failedMsg")
}

interface SplashListener : BaseListener {
    fun onAdLoaded(providerType: String) = TogetherAd.log("splash loaded: $providerType")

    fun onAdExposure(providerType: String) = TogetherAd.log("splash exposure: $providerType")

    fun onAdClicked(providerType: String) = TogetherAd.log("splash clicked: $providerType")

    fun onAdDismissed(providerType: String) = TogetherAd.log("splash dismissed: $providerType")
}

interface BannerListener : BaseListener

interface RewardListener : BaseListener

interface FullVideoListener : BaseListener {
    fun onAdLoaded(providerType: String) = TogetherAd.log("full video loaded: $providerType")
}

interface NativeExpressListener : BaseListener {
    fun onAdLoaded(providerType: String, adList: List<Any>) = TogetherAd.log("express loaded: $providerType ${adList.size}")
}
