package com.sky.core.player.sdk.addon

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow implementation for filtering ad fetch progress.
 * It only passes through the [AddonManager.AdsFetchProgress.Ready] values.
 *
 * @param upstream The original flow of ad fetch progress.
 */
class AddonManagerImplFetchAdsInvokeSuspendInlinedFilterIsInstanceClosure5x1(private val upstream: Flow<*>) :
    Flow<Any?> {
    /**
     * Each collection wraps the given collector anew, so the filter holds no state shared between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FetchAdsFilterCollector<Any?>(collector))
    }
}
