/*
 * Holds min, max and back buffer lengths in milliseconds, each defaulting to -1, and a negative
 * back buffer counts as undefined. Construction never rejects values and only logs warnings, so
 * callers must check the derived flags.
 */
package com.solroria.common.models

import timber.log.Timber

data class BufferOptions(
    val minPlaybackBufferMs: Long = -1L,
    val maxPlaybackBufferMs: Long = -1L,
    val backBufferMs: Long = -1L
) {
    val isBackBufferUndefined: Boolean
        get() = backBufferMs < 0

    /**
     * The defaults fail this check, since -1 is at or below 5000.
     */
    val isPlaybackBufferInvalid: Boolean
        get() = (minPlaybackBufferMs <= MINIMUM_BUFFER_MS
                || minPlaybackBufferMs >= maxPlaybackBufferMs)

    init {
        if (minPlaybackBufferMs > maxPlaybackBufferMs) {
            Timber.w("Minimum playback buffer can not be greater than the maximum playback buffer")
        }
        if (minPlaybackBufferMs < MINIMUM_BUFFER_MS) {
            Timber.w("Minimum playback buffer is set below the minimum allowable threshold.")
        }
    }

    companion object {
        private const val MINIMUM_BUFFER_MS: Long = 5000
    }
}
