/*
 * Wraps a Completable as a function that forwards each playout response to its onComplete.
 */
package ovp.service

import com.sky.core.player.sdk.common.Completable
import com.sky.core.player.sdk.common.ovp.PlayoutResponse

class PlayoutCompleteHandler(private val callback: Completable<PlayoutResponse, Exception>) : (PlayoutResponse) -> Unit {
    override fun invoke(response: PlayoutResponse) {
        callback.onComplete(response)
    }
}
