package app.vod

import com.cylara.app.feature.vodplayer.domain.exception.VodException

/**
 * Failure caused by a vod exception (response, validation, player ...) rather than by a known
 * playback error.
 */
data class FailedReasonException(val exception: VodException) : FailedReason()

typealias ExceptionFailure = FailedReasonException
