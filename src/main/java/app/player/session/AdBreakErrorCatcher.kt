/*
 * Recovers from a failed ad break fetch by logging the error under the ad manager's tag, then
 * emitting the original playout response paired with empty ad break data.
 */
package app.player.session

import com.sky.core.player.addon.common.ads.AdBreakDataHolder
import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

/**
 * Logs a failed ad break retrieval and falls back to the [response] with empty ad breaks
 */
internal class AdBreakErrorCatcher(
    private val sessionAdManager: SessionAdManagerImpl,
    private val response: PlayoutResponse,
) : suspend (FlowCollector<Pair<PlayoutResponse, AdBreakDataHolder>>, Throwable) -> Unit {

    /**
     * Has the shape of a flow catch handler, so downstream still receives one value after the
     * error.
     */
    override suspend fun invoke(
        collector: FlowCollector<Pair<PlayoutResponse, AdBreakDataHolder>>,
        cause: Throwable,
    ) {
        Logger.error(sessionAdManager.tag, cause, ErrorMessageSupplier)
        collector.emit(Pair(response, AdBreakDataHolder.empty()))
    }

    internal object ErrorMessageSupplier : () -> String {
        override fun invoke(): String = "Error retrieving adverts! Ad breaks will be empty."
    }
}
