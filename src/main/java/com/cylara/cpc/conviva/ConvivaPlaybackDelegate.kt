package com.cylara.cpc.conviva

/**
 * The player's positions that Conviva's client measure interface reads (ConvivaPlayerInterface): the
 * playhead and the buffered mark, in milliseconds.
 */
interface ConvivaPlaybackDelegate {
    fun getBufferedPosition(): Long

    fun getCurrentPosition(): Long
}
