/*
 * Decides for each failed load how long media3 waits before retrying, or gives up by returning
 * C.TIME_UNSET, based on exception type, data type, error count and whether playback has started.
 * getRetryDelayMsFor first logs the failure with a formatted message. It then sends HTTP errors
 * either to a linear backoff capped at 2 s or to a limit taken from the wrapped default policy.
 * Other exceptions are left to that default policy. A PlayStartedEvent subscription made at
 * construction sets hasPlayStarted, which changes how socket timeouts are handled.
 */
package com.comcast.helio.source

import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.ParserException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.comcast.helio.api.player.PlayerComponentFactory
import com.comcast.helio.subscription.PlayStartedEvent
import java.io.IOException
import java.net.SocketTimeoutException
import org.xmlpull.v1.XmlPullParserException

open class CustomErrorHandlingPolicy(
    playerComponentFactory: PlayerComponentFactory
) : CustomBaseErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy()) {
    private companion object {
        const val TAG = "ErrorHandlingPolicy"

        const val BACKOFF_INCREMENT_MS = 400L

        const val BACKOFF_MAX_MS = 2000L

        const val DRM_MAX_RETRIES = 3
    }

    /**
     * Set once the first PlayStartedEvent arrives and never reset here. Until then, HTTP socket
     * timeouts on non-DRM loads are not retried.
     */
    private var hasPlayStarted = false

    init {
        // If the factory has no eventSubscriptionManager, nothing subscribes and hasPlayStarted
        // stays false for the policy's lifetime.
        playerComponentFactory.eventSubscriptionManager?.addEventSubscription(PlayStartedEvent::class.java) {
            hasPlayStarted = true
        }
    }

    // Reason codes treated as recoverable errors: they are retried until the retry limit
    // is hit, after which the error is thrown
    private val errorReasonsForRetry = listOf(
        2001,
        2003,
        2005,
        2004
    )

    private fun asMediaType(dataType: Int): String =
        when (dataType) {
            C.DATA_TYPE_MEDIA -> "Media"
            C.DATA_TYPE_MEDIA_INITIALIZATION -> "Media Initialization"
            C.DATA_TYPE_DRM -> "DRM"
            C.DATA_TYPE_MANIFEST -> "Manifest"
            C.DATA_TYPE_TIME_SYNCHRONIZATION -> "Time Sync"
            C.DATA_TYPE_AD -> "Ad"
            else -> "Unknown"
        }

    /**
     * For example, 1 gives 1st, 22 gives 22nd, and 12 and 113 give th because their value modulo
     * 100 falls in 11..13.
     */
    private fun asOrdinal(errorCount: Int) = buildString {
        append(errorCount)
        append(
            if (errorCount % 100 in 11..13)
                "th"
            else
                when (errorCount % 10) {
                    1 -> "st"
                    2 -> "nd"
                    3 -> "rd"
                    else -> "th"
                }
        )
    }

    private fun asType(type: Int): String =
        when (type) {
            HttpDataSource.HttpDataSourceException.TYPE_OPEN -> "open"
            HttpDataSource.HttpDataSourceException.TYPE_READ -> "read"
            HttpDataSource.HttpDataSourceException.TYPE_CLOSE -> "close"
            else -> "unknown"
        }

    /**
     * Produces text such as "2nd failure for Manifest after 150ms with exception: ...". HTTP
     * exceptions add the request URI and the open/read/close type, and a null exception appends
     * "null".
     */
    private fun formatMsg(dataType: Int, loadDurationMs: Long, exception: IOException?, errorCount: Int): String =
        buildString {
            append(asOrdinal(errorCount))
            append(" failure for ")
            append(asMediaType(dataType))
            append(" after ")
            append(loadDurationMs)
            append("ms with exception: ")
            append(
                when (exception) {
                    is HttpDataSource.HttpDataSourceException ->
                        "${exception.message} ${exception.dataSpec.uri} (${asType(exception.type)})"
                    else -> exception?.message
                }
            )
        }

    /**
     * Calculate backoff retry based on the error count and separate each retry interval by 400ms with max 2s
     * */
    private fun getDefaultRetryDelay(errorCount: Int): Long {
        // errorCount 1 gives 0 ms (immediate retry), 3 gives 800 ms and 6 gives 2000 ms; anything
        // larger is clamped to 2000 ms.
        var retryMs = BACKOFF_INCREMENT_MS * (errorCount - 1)
        if (retryMs > BACKOFF_MAX_MS) {
            retryMs = BACKOFF_MAX_MS
        }
        return retryMs
    }

    /**
     * Checks full exception chain of a [Throwable] for the desired exception class
     * */
    private fun Throwable.isOrContainsException(exception: Class<out Throwable>): Boolean {
        // Compares exact classes, so a subclass of the target does not match. Recursion walks
        // cause links until one is null.
        return if (this::class.java == exception) {
            true
        } else {
            this.cause?.isOrContainsException(exception) ?: false
        }
    }

    private fun retryOrThrowErrorAfterLimit(dataType: Int, errorCount: Int): Long {
        // Uses the wrapped policy's minimum retry count, not this class's override. If that count
        // is 3, the 3rd error waits 800 ms and the 4th returns C.TIME_UNSET, so the error is
        // thrown.
        return if (policy.getMinimumLoadableRetryCount(dataType) >= errorCount) {
            getDefaultRetryDelay(errorCount)
        } else {
            C.TIME_UNSET
        }
    }

    /**
     * Media, initialization, manifest and ad loads report Int.MAX_VALUE and DRM reports 3; every
     * other type falls back to the wrapped default.
     */
    override fun getMinimumLoadableRetryCount(dataType: Int): Int {
        return when (dataType) {
            C.DATA_TYPE_MEDIA, C.DATA_TYPE_MEDIA_INITIALIZATION -> {
                Int.MAX_VALUE
            }
            C.DATA_TYPE_DRM -> {
                DRM_MAX_RETRIES
            }
            C.DATA_TYPE_MANIFEST, C.DATA_TYPE_AD -> {
                Int.MAX_VALUE
            }
            else -> policy.getMinimumLoadableRetryCount(dataType)
        }
    }

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        val exception = loadErrorInfo.exception
        val dataType = loadErrorInfo.mediaLoadData.dataType
        val loadDurationMs = loadErrorInfo.loadEventInfo.loadDurationMs
        val errorCount = loadErrorInfo.errorCount

        // Every failure is logged at error level with its stack trace before any decision is made.
        Log.e(TAG, formatMsg(dataType, loadDurationMs, exception, errorCount), exception)

        return when (exception) {
            // invalid fragment data, response body is not input in valid format.
            // if response code is diff from the specified one in InvalidResponseCodeException
            is HttpDataSource.InvalidResponseCodeException,
            is HttpDataSource.InvalidContentTypeException -> {
                // Bad response codes and content types are retried with backoff only up to the
                // wrapped policy's limit.
                retryOrThrowErrorAfterLimit(dataType, errorCount)
            }
            // Handle HttpDataSource.HttpDataSourceException
            // (network error; network timeout error, problems reading form input stream)
            is HttpDataSource.HttpDataSourceException -> {
                val isDrm = (dataType == C.DATA_TYPE_DRM)
                // Checks only the direct cause, not the whole chain as the ParserException branch
                // does.
                val causeIsTimeout = exception.cause is SocketTimeoutException
                when {
                    isDrm && causeIsTimeout -> {
                        // DRM request timed out: retry immediately
                        0L
                    }
                    (isDrm && !causeIsTimeout) || (!hasPlayStarted && causeIsTimeout) -> {
                        // Non-timeout DRM failures are not retried, and neither are socket
                        // timeouts on other loads before playback has started.
                        C.TIME_UNSET
                    }
                    // Reasons in the list are bounded by the retry limit. Any other reason always
                    // gets a capped backoff delay from this method, with no limit applied here.
                    errorReasonsForRetry.contains(exception.reason) -> {
                        retryOrThrowErrorAfterLimit(dataType, errorCount)
                    }
                    else -> {
                        getDefaultRetryDelay(errorCount)
                    }
                }
            }
            is ParserException -> {
                // Manifest parse failures whose cause chain holds an XmlPullParserException get
                // the capped backoff. Other parser errors use the wrapped policy.
                return if (exception.isOrContainsException(XmlPullParserException::class.java)
                    && dataType == C.DATA_TYPE_MANIFEST
                ) {
                    // If we suspect the error is caused by XmlPullParserException, we retry again
                    getDefaultRetryDelay(errorCount)
                } else {
                    return policy.getRetryDelayMsFor(loadErrorInfo)
                }
            }
            else -> policy.getRetryDelayMsFor(loadErrorInfo)
        }
    }
}
