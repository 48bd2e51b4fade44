/*
 * Models the results passed to a prefetch callback: a completed or ready item, or a failure
 * carrying the thrown error.
 */
package com.sky.core.player.sdk.prefetch

sealed class PrefetchResponse {
    data class Completed(
        val prefetchedItem: PrefetchedItem,
    ) : PrefetchResponse()

    data class Failed(
        val exception: Throwable,
    ) : PrefetchResponse()

    data class PrefetchedItemReady(
        val prefetchedItem: PrefetchedItem,
    ) : PrefetchResponse()
}
