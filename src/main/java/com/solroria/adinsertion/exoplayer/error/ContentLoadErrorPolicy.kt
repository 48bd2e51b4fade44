package com.solroria.adinsertion.exoplayer.error

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import java.io.IOException

/** Error policy that does not remove sources and should exhaust retries */
class ContentLoadErrorPolicy(minimumLoadableRetryCount: Int, private val loadErrorPolicy: LoadErrorPolicy) : DefaultLoadErrorHandlingPolicy(minimumLoadableRetryCount) {

    /**
     * Falls back to the ExoPlayer default when the LoadErrorPolicy returns null.
     */
    override fun getBlacklistDurationMsFor(dataType: Int, loadDurationMs: Long, exception: IOException, errorCount: Int): Long {

        return loadErrorPolicy.getBlacklistDurationMsFor(exception) ?: super.getBlacklistDurationMsFor(dataType, loadDurationMs, exception, errorCount)
    }

    /**
     * This never removes a source, so a content load keeps retrying until the parent's minimum
     * retry count is used up.
     */
    override fun getRetryDelayMsFor(dataType: Int, loadDurationMs: Long, exception: IOException, errorCount: Int): Long {

        return loadErrorPolicy.getRetryDelayMsFor(exception, errorCount) ?: super.getRetryDelayMsFor(dataType, loadDurationMs, exception, errorCount)
    }
}
