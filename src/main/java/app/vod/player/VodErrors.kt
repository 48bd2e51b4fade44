/*
 * Decides whether a player state counts as a vod error. Only a failed state whose reason wraps a
 * response or validation exception counts. Any other failed reason, any other wrapped exception
 * and any non-failed state yields false.
 */
package app.vod.player

import app.vod.ExceptionFailure
import app.vod.FailedReasonError
import app.vod.FailedState
import app.vod.VodStateBase
import com.cylara.app.feature.vodplayer.domain.exception.VodLocationNeededException
import com.cylara.app.feature.vodplayer.domain.exception.VodPlayerException
import com.cylara.app.feature.vodplayer.domain.exception.VodResponseException
import com.cylara.app.feature.vodplayer.domain.exception.VodUnexpectedException
import com.cylara.app.feature.vodplayer.domain.exception.VodValidationException

val VodStateBase.isVodError: Boolean get() = isVodErrorState(this)

private fun isVodErrorState(state: VodStateBase): Boolean {
    return when (state) {
        is FailedState -> when (val reason = state.reason) {
            is ExceptionFailure -> when (reason.exception) {
                is VodResponseException, is VodValidationException -> true
                is VodPlayerException, is VodUnexpectedException, VodLocationNeededException -> false
            }
            is FailedReasonError -> false
        }
        else -> false
    }
}
