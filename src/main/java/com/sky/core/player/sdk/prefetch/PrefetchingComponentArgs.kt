/*
 * Bundles the inputs for one prefetch run and fills the cache window and minimum quality cap with
 * defaults. It checks them when an instance is built, so bad values fail at construction rather
 * than during prefetching.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.prefetch

import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.trackselection.VideoQualityCap
import com.sky.core.player.sdk.util.Capabilities

data class PrefetchingComponentArgs(
    val playoutResponse: PlayoutResponse,
    val bookmarkMs: Long,
    val cacheDurationFromBookmarkMs: Long = PrefetchingComponentImpl.PREFETCH_CACHE_DURATION_MS,
    val minVideoQualityCap: VideoQualityCap = VideoQualityCap.DEFAULT_MIN_VIDEO_QUALITY_CAP,
    val enableAudioTrackFiltering: Boolean = true,
    val capabilities: Capabilities
) {
    init {
        with(VideoQualityCap) { minVideoQualityCap.ensureCapIsSimple("prefetch min video quality cap") }
        // Zero or a negative value throws IllegalArgumentException; the default window is 10,000
        // ms.
        require(cacheDurationFromBookmarkMs > 0) { "cacheDurationFromBookmarkMs must be > 0" }
    }
}
