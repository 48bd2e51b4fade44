/*
 * A base LoadErrorHandlingPolicy that forwards fallback selection, minimum retry count and retry
 * delay to the wrapped policy. Subclasses override only what they change and can still consult the
 * original behaviour through the protected field.
 */
package com.comcast.helio.source

import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

abstract class CustomBaseErrorHandlingPolicy(protected val policy: LoadErrorHandlingPolicy) : LoadErrorHandlingPolicy {

    override fun getFallbackSelectionFor(fallbackOptions: LoadErrorHandlingPolicy.FallbackOptions, loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo) =
        policy.getFallbackSelectionFor(fallbackOptions, loadErrorInfo)

    override fun getMinimumLoadableRetryCount(dataType: Int) = policy.getMinimumLoadableRetryCount(dataType)

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo) =
        policy.getRetryDelayMsFor(loadErrorInfo)

    override fun onLoadTaskConcluded(loadTaskId: Long) {
        // Defers to the interface's default implementation rather than the wrapped policy.
        super.onLoadTaskConcluded(loadTaskId)
    }
}
