package com.sky.core.player.sdk.prefetch

/**
 * Controls the prefetching of one session item before its session starts.
 */
interface PrefetchingController {
    val state: PrefetchState

    fun start()

    fun pause()

    fun resume()

    fun release()
}
