package app.vod

/**
 * Failure caused by an exception rather than by a known playback error.
 */
data class FailedReasonException(val exception: Throwable) : FailedReason()

typealias ExceptionFailure = FailedReasonException
