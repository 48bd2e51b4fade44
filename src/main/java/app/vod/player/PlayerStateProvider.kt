/*
 * Source of the player state stream.
 */
package app.vod.player

import app.vod.VodStateBase
import io.reactivex.Flowable

interface PlayerStateProvider {

    fun getPlayerState(): Flowable<VodStateBase>
}
