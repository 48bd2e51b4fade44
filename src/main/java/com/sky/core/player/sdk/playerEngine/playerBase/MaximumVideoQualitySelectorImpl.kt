/*
 * Holds the maximum video bitrate and resolution set through MaximumVideoQualitySelector, and
 * hands them to ExoPlayer's seamless track selection through the ExoVideoQualitySelector getters.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import androidx.media3.exoplayer.trackselection.seamless.ExoResolution
import androidx.media3.exoplayer.trackselection.seamless.ExoVideoQualitySelector
import java.util.concurrent.atomic.AtomicReference

internal class MaximumVideoQualitySelectorImpl : MaximumVideoQualitySelector, ExoVideoQualitySelector {

    /**
     * Atomic references make values set on one thread visible to getters on another; both stay
     * null until setMaximumVideoQuality supplies values.
     */
    private val maximumBitrateRef: AtomicReference<Int?> = AtomicReference(null)
    private val maximumResolutionRef: AtomicReference<ExoResolution?> = AtomicReference(null)

    override fun getMaximumVideoBitrate(): Int? {
        return maximumBitrateRef.get()
    }

    override fun getMaximumVideoResolution(): ExoResolution? {
        return maximumResolutionRef.get()
    }

    override fun setMaximumVideoQuality(maximumBitrate: Int?, maximumResolution: Pair<Int, Int>?) {
        maximumBitrateRef.set(maximumBitrate)
        maximumResolutionRef.set(maximumResolution?.let { ExoResolution(it.first, it.second) })
    }
}
