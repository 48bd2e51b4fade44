package app.vod.player

import app.vod.VodAdsStateBase
import uu.h_2

/**
 * Control surface for one VOD player, with its state exposed as an h_2 stream.
 */
interface VodPlayer {
    val state: h_2<VodAdsStateBase>

    fun load()
    fun play()
    fun pause()
    fun resume()
    fun stop()
}
