package com.solroria.adinsertion.exoplayer.error

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import java.io.IOException

/** Policy that removes the ad source once retries are exhausted and otherwise forwards to the given LoadErrorPolicy */
class AdLoadErrorPolicy(
        private val minimumLoadableRetryCount: Int,
        private val removeAdSource: () -> Unit,
        private val loadErrorPolicy: LoadErrorPolicy
) : DefaultLoadErrorHandlingPolicy(minimumLoadableRetryCount + 1) {

    /**
     * A LoadErrorPolicy result takes precedence; only when it returns null does the ExoPlayer
     * default blacklist duration apply.
     */
    override fun getBlacklistDurationMsFor(dataType: Int, loadDurationMs: Long, exception: IOException, errorCount: Int): Long {

        return loadErrorPolicy.getBlacklistDurationMsFor(exception) ?: super.getBlacklistDurationMsFor(dataType, loadDurationMs, exception, errorCount)
    }

    /**
     * When errorCount equals minimumLoadableRetryCount the ad source is removed. The parent gets
     * one extra retry so this call comes before ExoPlayer gives up on the load.
     */
    override fun getRetryDelayMsFor(dataType: Int, loadDurationMs: Long, exception: IOException, errorCount: Int): Long {
        return when {
            // If we've exhausted our retries this is a permanent error, remove the source
            minimumLoadableRetryCount == errorCount -> {
                // This is called on every retry-delay query where the count matches, so
                // removeAdSource runs once for each load that reaches that count.
                removeAdSource()
                RETRY_DELAY_MS
            }
            else -> loadErrorPolicy.getRetryDelayMsFor(exception, errorCount) ?: super.getRetryDelayMsFor(dataType, loadDurationMs, exception, errorCount)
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
