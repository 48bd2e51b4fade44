/*
 * Adapts a flow of ad fetch results into pairs of playout response and ad break data. Collecting
 * it collects the upstream through a mapper. The mapper casts each value to the ready state and
 * converts its playout data with the session item. The upstream must carry only ready values, such
 * as the output of ReadyProgressFlow.
 */
package app.player.session

import com.sky.core.player.addon.common.ads.AdBreakDataHolder
import com.sky.core.player.sdk.addon.AddonManager
import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.common.ovp.toBase
import com.sky.core.player.sdk.data.SessionItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [AddonManager.AdsFetchProgress.Ready] value to its playout response and ad break data
 */
class PlayoutResponseFlow(
    private val upstream: Flow<*>,
    private val sessionItem: SessionItem,
) : Flow<Pair<PlayoutResponse, AdBreakDataHolder>> {
    override suspend fun collect(collector: FlowCollector<Pair<PlayoutResponse, AdBreakDataHolder>>) =
        upstream.collect(PlayoutResponseMapper(collector, sessionItem))

    class PlayoutResponseMapper<T>(
        private val collector: FlowCollector<Pair<PlayoutResponse, AdBreakDataHolder>>,
        private val sessionItem: SessionItem,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Any other value throws ClassCastException, which ends the collection.
            val readyValue = value as AddonManager.AdsFetchProgress.Ready
            collector.emit(
                Pair(
                    readyValue.adBreakResponse.playoutResponseData.toBase(sessionItem),
                    readyValue.adBreakResponse.adBreakDataHolder,
                ),
            )
        }
    }
}
