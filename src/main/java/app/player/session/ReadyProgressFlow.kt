/*
 * Filters an untyped flow down to its ready ad fetch results and drops every other value.
 */
package app.player.session

import com.sky.core.player.sdk.addon.AddonManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [AddonManager.AdsFetchProgress.Ready] values of the [upstream] flow
 */
class ReadyProgressFlow(
    private val upstream: Flow<*>,
) : Flow<Any?> {
    /**
     * Each collect call starts a new collection of the upstream through the filter.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream.collect(ReadyFilterCollector(collector))

    class ReadyFilterCollector<T>(
        private val collector: FlowCollector<Any?>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Values that are not ready are dropped without error.
            if (value is AddonManager.AdsFetchProgress.Ready) {
                collector.emit(value)
            }
        }
    }
}
