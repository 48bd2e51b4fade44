package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.ads.AdBreakResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector implementation for mapping [AddonManager.AdsFetchProgress.Ready] to [AdBreakResponse].
 * Every value is expected to be [AddonManager.AdsFetchProgress.Ready].
 *
 * @param T The type of the upstream values.
 * @param downstream The collector to which the mapped [AdBreakResponse] values are emitted.
 */
class FetchAdsMapCollector<T>(
    private val downstream: FlowCollector<AdBreakResponse>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException on anything but Ready, so upstream must
        // already be filtered to Ready values.
        val adBreakResponse = (value as AddonManager.AdsFetchProgress.Ready).adBreakResponse
        downstream.emit(adBreakResponse)
    }
}
