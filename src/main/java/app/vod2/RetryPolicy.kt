/*
 * Decides whether a failed player state offers a retry, using one exhaustive mapping from the
 * failure reason to a flag.
 */
package app.vod2

import app.vod.FailedReasonError
import app.vod.FailedReasonException
import app.vod.VodPlayerStateFailed
import com.cylara.app.feature.vodplayer.domain.exception.VodGetVideoException
import vod.error.CreditScreenReason
import vod.error.MvpdPickerReason
import vod.error.VodErrorAuthorizationFailed
import vod.error.VodErrorAuthorizationInvalidToken
import vod.error.VodErrorNetwork
import vod.error.VodErrorPidExpired
import vod.error.VodErrorUserNotAuthenticated
import vod.error.VodErrorUserNotAuthorized
import vod.error.VodErrorUserNotAvailable

/**
 * Failed states can be retried depending on the reason for the error.
 */
fun shouldRetry(state: VodPlayerStateFailed): Boolean {
    return isRetryableState(state)
}

/**
 * Only network errors, expired PIDs and get-video exceptions give true. The error branch is an
 * exhaustive when without else, so any new error type has to be added here before the code
 * compiles.
 */
private fun isRetryableState(state: VodPlayerStateFailed): Boolean {
    return when (val reason = state.reason) {
        is FailedReasonError -> when (reason.error) {
            is VodErrorNetwork,
            is VodErrorPidExpired,
            -> true

            is VodErrorAuthorizationFailed,
            is VodErrorUserNotAvailable,
            is CreditScreenReason,
            is VodErrorUserNotAuthenticated,
            is VodErrorUserNotAuthorized,
            is MvpdPickerReason,
            is VodErrorAuthorizationInvalidToken,
            -> false
        }

        is FailedReasonException -> when (reason.exception) {
            is VodGetVideoException -> true
            else -> false
        }
    }
}
