/*
 * Turns the auth manager's episode-decrement callback into an RxJava Single that completes with
 * Unit on success, or fails with VodDecrementEpisodeError on error.
 */
package app.vod3

import com.cylara.app.feature.vodplayer.domain.exception.VodDecrementEpisodeError
import com.cylara.authentication.managers.NBCAuthManager
import io.reactivex.SingleEmitter

class DecrementEpisodeCallback(
    private val emitter: SingleEmitter<Unit>
) : NBCAuthManager.DecrementCallback {

    override fun onSuccess() {
        emitter.onSuccess(Unit)
    }

    override fun onError() {
        emitter.onError(VodDecrementEpisodeError)
    }
}
