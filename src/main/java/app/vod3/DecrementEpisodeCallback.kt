package app.vod3

import com.cylara.app.feature.vodplayer.domain.exception.VodDecrementEpisodeError
import com.cylara.authentication.managers.NBCAuthManager
import uu.v_2

/**
 * Adapts the trial decrement callback into a single-value emitter: success emits Unit, failure
 * emits VodDecrementEpisodeError.
 */
class DecrementEpisodeCallback(
    private val emitter: v_2<Unit>
) : NBCAuthManager.TrialDecrementCallback {

    override fun onSuccess() {
        emitter.onSuccess(Unit)
    }

    override fun onFailure() {
        emitter.onError(VodDecrementEpisodeError)
    }
}
