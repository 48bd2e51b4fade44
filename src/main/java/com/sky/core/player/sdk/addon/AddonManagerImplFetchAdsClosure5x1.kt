package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.error.AdBreakRequestError

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes an [AdBreakRequestError] raised by the flow to [onError]; other errors are ignored.
 */
internal class AddonManagerImplFetchAdsClosure5x1(
    private val onError: Function1<AdBreakRequestError, Unit>
) : suspend (FlowCollector<AddonManager.AdsFetchProgress.Ready>, Throwable) -> Unit {
    /**
     * Errors are dropped unless they are AdBreakRequestError; nothing is emitted to the collector
     * in either case.
     */
    override suspend fun invoke(collector: FlowCollector<AddonManager.AdsFetchProgress.Ready>, e: Throwable) {
        if (e is AdBreakRequestError) onError.invoke(e)
    }
}
