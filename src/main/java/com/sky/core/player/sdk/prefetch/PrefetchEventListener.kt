package com.sky.core.player.sdk.prefetch

/**
 * Told how prefetching goes: its state changes and its progress in percent.
 */
interface PrefetchEventListener {
    fun onPrefetchStateChanged(prefetchState: PrefetchState)

    fun onProgressUpdate(source: String, progress: Int)
}
