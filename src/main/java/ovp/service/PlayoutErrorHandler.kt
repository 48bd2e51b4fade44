/*
 * Wraps a Completable as a function that forwards each exception to its onError.
 */
package ovp.service

import com.sky.core.player.sdk.common.Completable
import com.sky.core.player.sdk.common.ovp.PlayoutResponse

class PlayoutErrorHandler(private val callback: Completable<PlayoutResponse, Exception>) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        callback.onError(error)
    }
}
