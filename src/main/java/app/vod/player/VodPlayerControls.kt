package app.vod.player

import app.vod.Playable
import app.vod.VodUpdate
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.ArrayList

/**
 * Player commands. Most return a Completable or Single, so callers learn of completion or failure
 * through the returned stream. trackScrubberState and both pause-ad callbacks return nothing.
 */
interface VodPlayerControls {

    fun release(): Completable

    /**
     * State updates arrive as a Flowable of VodUpdate, not VodStateBase.
     */
    fun getPlayerState(): Flowable<VodUpdate>

    fun loadVod(vod: Playable, playerView: Any, friendlyObstructionList: ArrayList<*>): Completable
    fun playVod(vod: Playable, fromOnResume: Boolean): Completable

    fun pause(fromOnPause: Boolean): Completable
    fun seekTo(sec: Int): Completable

    fun isPlayable(): Single<Boolean>

    fun stop(): Completable

    fun trackScrubberState()
    fun setMuted(muted: Boolean): Completable

    fun onNonLinearPauseAdConsume()
    fun onNonLinearPauseAdDismiss()
    fun isTempPassActive(): Boolean

    fun getTempPassTtl(): Long
}
