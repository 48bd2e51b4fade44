/*
 * Keeps the current and buffered positions in atomics, which the delegate getters return; both
 * read -1 until edit runs, and again after drop.
 */
package com.cylara.cpc.conviva

import java.util.concurrent.atomic.AtomicLong

class ConvivaPlaybackDelegateEditable : ConvivaPlaybackDelegate {
    private val cachedCurrentPosition = AtomicLong(-1)
    private val cachedBufferedPosition = AtomicLong(-1)

    fun drop() {
        cachedCurrentPosition.set(-1)
        cachedBufferedPosition.set(-1)
    }

    fun edit(currentPosition: Long, bufferedPosition: Long) {
        // The two positions are set one after the other, so a concurrent getter can pair a new
        // value with an old one.
        cachedCurrentPosition.set(currentPosition)
        cachedBufferedPosition.set(bufferedPosition)
    }

    override fun getBufferedPosition(): Long = cachedBufferedPosition.get()

    override fun getCurrentPosition(): Long = cachedCurrentPosition.get()
}
