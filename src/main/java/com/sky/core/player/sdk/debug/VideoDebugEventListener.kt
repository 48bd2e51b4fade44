package com.sky.core.player.sdk.debug

import androidx.annotation.IntDef
import com.sky.core.player.sdk.common.PlayerState

/**
 * Listener for player debug information.
 *
 * Every callback has an empty default implementation, so implementers only
 * override the events they are interested in.
 */
interface VideoDebugEventListener {

    /**
     * Called when the player's high-level state changes.
     */
    fun onPlayerStateChanged(state: PlayerState) {}

    /**
     * Called with the current download bandwidth estimate.
     */
    fun onEstimatedBandwidthChanged(bitsPerSecond: Long) {}

    /**
     * Called with new buffer health data.
     */
    fun onBufferHealthChanged(bufferedMs: Long, targetMs: Long, maxMs: Long) {}

    /**
     * Called with new memory limiter data.
     */
    fun onMemoryLimiterChanged(isLimited: Boolean, usedBytes: Long, limitBytes: Long) {}

    /**
     * Called with new surface size information.
     */
    fun onSurfaceSizeChanged(width: Int, height: Int) {}

    /**
     * Called when information about a media track changes.
     *
     * @param trackType The type of track, one of [TRACK_TYPE_VIDEO] or [TRACK_TYPE_AUDIO].
     * @param format A string describing the track's format, if available.
     * @param language The track's language, if available.
     * @param isSelected Whether the track is currently selected.
     * @param properties A map of additional properties, e.g. [AUDIO_CHANNELS_PROP] for audio.
     */
    fun onTrackSelectionChanged(
        @TrackType trackType: Int,
        format: String?,
        language: String?,
        isSelected: Boolean,
        properties: Map<String, Any>
    ) {}

    /**
     * Called when the bitrate of a specific track changes.
     */
    fun onTrackBitrateChanged(trackIndex: Int, bitrate: Int) {}

    /**
     * Annotation for specifying the type of a media track.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TRACK_TYPE_VIDEO, TRACK_TYPE_AUDIO)
    annotation class TrackType

    /**
     * Called when the minimum allowed video bitrate changes.
     */
    fun onMinVideoQualityChanged(minVideoBitrate: Int?) {}

    /**
     * Called when the maximum allowed video bitrate and bitrate cap change.
     */
    fun onMaxVideoQualityChanged(maxVideoBitrate: Int?, maxBitrateCap: Int?) {}

    /**
     * Called when the allocation breakdown by track type changes.
     */
    fun onAllocationChanged(
        videoCount: Int,
        audioCount: Int,
        textCount: Int,
        otherCount: Int,
        totalCount: Int
    ) {}

    /**
     * Called when the player's playback speed changes.
     */
    fun onPlaybackSpeedChanged(speed: Float) {}

    /**
     * Called when the duration of the current video changes.
     */
    fun onVideoDurationChanged(durationMs: Long) {}

    /**
     * Called when the delta from the live edge changes.
     */
    fun onLiveEdgeDeltaChanged(deltaMs: Long) {}

    /**
     * Called when DRM information changes.
     */
    fun onDrmInfoChanged(
        provider: String,
        drmLevel: String,
        currentHdcpLevel: String,
        maxHdcpLevel: String
    ) {}

    /**
     * Called when no DRM information is available.
     */
    fun onNoDrmInfoAvailable(isAvailable: Boolean) {}

    /**
     * Called when the video size changes.
     */
    fun onVideoSizeChanged(width: Int, height: Int, pixelAspectRatio: Float) {}

    /**
     * Called when the video frame rate changes.
     */
    fun onVideoFrameRateChanged(frameRate: Float) {}

    /**
     * Called with the current frame rate.
     */
    fun onVideoFramesPerSecondChanged(framesPerSecond: Float) {}

    /**
     * Called with the number of dropped frames.
     */
    fun onVideoFramesDroppedChanged(droppedFrames: Int) {}

    companion object {
        const val TRACK_TYPE_VIDEO = 0
        /**
         * Callers are expected to pass TRACK_TYPE_AUDIO for audio tracks, whose properties map may
         * carry AUDIO_CHANNELS_PROP.
         */
        const val TRACK_TYPE_AUDIO = 1
        /**
         * Key into the properties map of onTrackSelectionChanged; the map value is typed Any, so
         * listeners must check its type before using it.
         */
        const val AUDIO_CHANNELS_PROP = "audio_channels"
    }
}
