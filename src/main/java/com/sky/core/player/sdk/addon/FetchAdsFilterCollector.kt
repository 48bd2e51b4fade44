package com.sky.core.player.sdk.addon

import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector implementation for filtering ad fetch progress.
 * It only passes through the [AddonManager.AdsFetchProgress.Ready] values to the downstream collector.
 *
 * @param T The type of the upstream values.
 * @param downstream The collector to which the filtered values are emitted.
 */
class FetchAdsFilterCollector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {
    /**
     * Values of any other type are dropped silently, so the downstream collector sees only Ready
     * items, in upstream order.
     */
    override suspend fun emit(value: T) {
        if (value is AddonManager.AdsFetchProgress.Ready) {
            downstream.emit(value)
        }
    }
}
