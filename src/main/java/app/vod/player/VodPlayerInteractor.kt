package app.vod.player

import app.vod.Playable
import app.vod.VodContent
import app.vod.VodStateBase
import io.reactivex.Flowable
import java.util.ArrayList

/**
 * Player facade whose commands return nothing, so callers follow outcomes only through the state
 * Flowable. The temp-pass time-to-live is also exposed as a Flowable.
 */
interface VodPlayerInteractor {

    fun release()

    val state: Flowable<VodStateBase>

    // Controls

    fun loadVod(vod: Playable, playerView: Any, friendlyObstructions: ArrayList<*>)
    fun resume()

    fun pause()
    fun seekTo(seconds: Int)
    fun trackScrubberState()
    fun stop()
    fun reset()

    fun onNonLinearPauseAdConsume()
    fun onNonLinearPauseAdDismiss()
    fun isTempPassActive(): Boolean

    val tempPassTtl: Flowable<Long>

    fun tempPassLogout()

    /**
     * Loads from a VodContent instead of a Playable.
     */
    fun loadWithContext(vodPlayable: VodContent, playerView: Any, friendlyObstructions: ArrayList<*>)

    fun clearPlayback()
}
