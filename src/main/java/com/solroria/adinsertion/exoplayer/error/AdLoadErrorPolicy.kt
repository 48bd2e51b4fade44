package com.solroria.adinsertion.exoplayer.error

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackOptions
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackSelection
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo

/** Policy that removes the ad source once retries are exhausted and otherwise forwards to the given LoadErrorPolicy */
class AdLoadErrorPolicy(
        private val minimumLoadableRetryCount: Int,
        private val removeAdSource: () -> Unit,
        private val loadErrorPolicy: LoadErrorPolicy
) : DefaultLoadErrorHandlingPolicy(minimumLoadableRetryCount + 1) {

    /**
     * A LoadErrorPolicy result takes precedence, excluding the track for its blacklist duration;
     * only when it returns null does the ExoPlayer default fallback apply.
     */
    override fun getFallbackSelectionFor(fallbackOptions: FallbackOptions, loadErrorInfo: LoadErrorInfo): FallbackSelection? {

        return loadErrorPolicy.getBlacklistDurationMsFor(loadErrorInfo.exception)?.let { FallbackSelection(FALLBACK_TYPE_TRACK, it) } ?: super.getFallbackSelectionFor(fallbackOptions, loadErrorInfo)
    }

    /**
     * When errorCount equals minimumLoadableRetryCount the ad source is removed. The parent gets
     * one extra retry so this call comes before ExoPlayer gives up on the load.
     */
    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorInfo): Long {
        return when {
            // If we've exhausted our retries this is a permanent error, remove the source
            minimumLoadableRetryCount == loadErrorInfo.errorCount -> {
                // This is called on every retry-delay query where the count matches, so
                // removeAdSource runs once for each load that reaches that count.
                removeAdSource()
                RETRY_DELAY_MS
            }
            else -> loadErrorPolicy.getRetryDelayMsFor(loadErrorInfo.exception, loadErrorInfo.errorCount) ?: super.getRetryDelayMsFor(loadErrorInfo)
        }
    }

    companion object {
        /**
         * Delay returned for the final retry, after the ad source has already been asked to remove
         * itself.
         */
        private const val RETRY_DELAY_MS = 5000L
    }
}
