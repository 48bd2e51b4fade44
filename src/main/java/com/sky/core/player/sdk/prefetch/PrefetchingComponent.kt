package com.sky.core.player.sdk.prefetch

/**
 * Callers should call stop() to end prefetching and clear its cache.
 */
interface PrefetchingComponent {
    /**
     * Starts prefetching; every [PrefetchResponse] is passed to [callback].
     */
    fun start(listener: PrefetchEventListener? = null, callback: (PrefetchResponse) -> Unit)

    /**
     * Shuts down the prefetch manager
     */
    fun stop()
}
