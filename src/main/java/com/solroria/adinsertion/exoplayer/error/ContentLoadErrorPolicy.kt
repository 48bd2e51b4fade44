/*
 * Decides ExoPlayer's response to content load errors by asking a LoadErrorPolicy first and using
 * DefaultLoadErrorHandlingPolicy when it returns null. Unlike the ad policy, it never removes a
 * source.
 */
package com.solroria.adinsertion.exoplayer.error

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackOptions
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackSelection
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo

/** Error policy that does not remove sources and should exhaust retries */
class ContentLoadErrorPolicy(minimumLoadableRetryCount: Int, private val loadErrorPolicy: LoadErrorPolicy) : DefaultLoadErrorHandlingPolicy(minimumLoadableRetryCount) {

    override fun getFallbackSelectionFor(fallbackOptions: FallbackOptions, loadErrorInfo: LoadErrorInfo): FallbackSelection? {

        // With CustomLoadErrorPolicy, an HTTP 404 excludes the track for 60000 ms, and other
        // errors get the default fallback.
        return loadErrorPolicy.getBlacklistDurationMsFor(loadErrorInfo.exception)?.let { FallbackSelection(FALLBACK_TYPE_TRACK, it) } ?: super.getFallbackSelectionFor(fallbackOptions, loadErrorInfo)
    }

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorInfo): Long {

        // With CustomLoadErrorPolicy, a third socket timeout waits 4000 ms (1 shl 2 seconds), and
        // other errors use the default delay.
        return loadErrorPolicy.getRetryDelayMsFor(loadErrorInfo.exception, loadErrorInfo.errorCount) ?: super.getRetryDelayMsFor(loadErrorInfo)
    }
}
