package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.ads.AdBreakResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow implementation for mapping [AddonManager.AdsFetchProgress.Ready] to [AdBreakResponse].
 *
 * @param upstream The flow of ready ad fetch progress.
 */
class AddonManagerImplFetchAdsInvokeSuspendInlinedMapClosure5x1(private val upstream: Flow<*>) :
    Flow<AdBreakResponse> {
    /**
     * Upstream is expected to be the Ready-only filter flow; any other value makes collection fail
     * inside FetchAdsMapCollector.
     */
    override suspend fun collect(collector: FlowCollector<AdBreakResponse>) {
        upstream.collect(FetchAdsMapCollector<Any?>(collector))
    }
}
