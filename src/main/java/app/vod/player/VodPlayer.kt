package app.vod.player

import app.vod.VodAdsStateBase
import io.reactivex.Flowable

/**
 * Control surface for one VOD player, with its state exposed as an Flowable stream.
 */
interface VodPlayer {
    val state: Flowable<VodAdsStateBase>

    fun load()
    fun play()
    fun pause()
    fun resume()
    fun stop()
}
