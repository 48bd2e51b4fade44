package com.comcast.helio.api.player

import android.content.Context
import androidx.annotation.IntDef
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.heuristics.upstream.BandwidthSample
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.seamless.ExoVideoQualitySelector
import com.comcast.helio.api.player.trackselection.CachedMediaBitrateSelector
import com.comcast.helio.source.dash.patch.DashManifestPatcher
import com.comcast.helio.source.dash.patch.NoOpDashManifestPatcherImpl
import com.comcast.helio.track.TextTrackFormatType
import okhttp3.OkHttpClient

/**
 * Player settings
 */
data class PlayerSettings(
    /**
     * The minimum duration of media that needs to be buffered for playback to start.
     *
     * @return The minimum duration of media that needs to be buffered for playback to start, in
     * milliseconds.
     */
    val minimumBufferToBeginPlaybackMs: Int = 4_000,
    /**
     * The minimum duration of media that needs to be buffered for playback to resume after a
     * rebuffer.
     *
     * @return The minimum duration of media that needs to be buffered for playback to resume after a
     * rebuffer, in milliseconds.
     */
    val minimumBufferAfterRebufferMs: Int = 5_000,
    /**
     * A subjective value that expresses the desired player buffer length.
     * This value does not determine the minimum or maximum buffer length, but rather the "average"
     * length of the buffer during playback.
     */
    val playbackBufferMs: Int = 15_000,
    /**
     * The buffering strategy.
     * Defaults to [BURST]
     */
    @BufferStrategy
    val bufferStrategy: Int = BURST,
    /**
     * The initial bitrate estimate used by adaptive track selection when its bandwidth meter doesn't
     * have an estimate. If null, a default value is used.
     */
    val initialBitrateEstimate: Int? = null,
    /**
     * The fraction of the available bandwidth used by adaptive track selections.
     */
    val adaptiveTrackSelectionBandwidthFraction: Float? = null,
    /**
     * Optional headers to add to requests.
     */
    val customHeaders: Map<String, String> = mapOf(),
    /**
     * Default value is 12000L
     */
    val livePresentationDelayMs: Long = 12000L,
    /**
     * Enables tunnel mode.
     */
    val isTunnelModeEnabled: Boolean = false,
    /**
     * Whether eac3 audio is supported.
     */
    val isEac3Supported: Boolean = true,
    /**
     * Whether 60 fps video is supported.
     */
    val is60fpsSupported: Boolean = true,
    /**
     * Optional OkHttpClient
     */
    val okHttpClient: OkHttpClient? = null,
    /**
     * Optional stall threshold, in milliseconds.
     */
    val stallThresholdInMilliseconds: Long? = null,
    /**
     * Optional multiplier of buffer size.
     */
    val bufferMultiplier: Float = 1.0f,
    /**
     * Optional minimum combined duration of media that should be buffered for a quality increase
     * See also Exo's [LoadControl.shouldContinueLoading]
     */
    val minDurationForQualityIncreaseMs: Int? = null,

    /**
     * Optional maximum combined duration of media that should be buffered for a quality decrease
     * See also Exo's [LoadControl.shouldContinueLoading]
     */
    val maxDurationForQualityDecreaseMs: Int? = null,

    /**
     * Optional minimum duration to retain for media that is already buffered, when during a track
     * selection that overrides previously buffered data with new media data at higher quality
     * see also [LoadControl.getBackBufferDurationUs]
     */
    val minDurationToRetainAfterDiscardMs: Int? = null,
    /**
     * Optionally hide DASH event streams.
     */
    val hideEventStreams: Boolean = false,
    /**
     * Enables ads parsing in the manifest.
     */
    val manifestAdsParsingEnabled: Boolean = false,
    /**
     * If set, applies a workaround for out-of-memory failures with 4K 60fps tracks.
     */
    val apply4k60fpsOutOfMemoryTracksWorkaround: Boolean = false,
    /**
     * If set, ad stall resiliency is disabled.
     */
    val disableAdStallResiliency: Boolean = false,
    /**
     * Can set the preferred text track format type.
     */
    val preferredTextTrackFormatType: TextTrackFormatType? = null,
    /**
     * Option for text tracks auto selection.
     */
    val filterUnsupportedLanguagesTextTracks: List<String> = listOf(),

    /**
     * Enables Audio/Video Optimizations
     */
    val enableAudioVideoOptimizations: Boolean = false,

    /**
     * Disables the full network speed check.
     */
    val disableFullNetworkSpeedCheck: Boolean = false,

    /**
     * Set a custom DASH manifest patcher.
     */
    val dashManifestPatcher: DashManifestPatcher = NOOP_DASH_MANIFEST_PATCHER,

    /**
     * Sets the cached media bitrate selection component
     */
    val cachedMediaBitrateSelector: CachedMediaBitrateSelector? = null,

    /**
     * Frequency of bitrate estimation in ms
     */
    val bitrateEstimateFrequencyMs: Long? = null,

    /**
     * Minimum time between consecutive chunk download cancellations, in ms.
     */
    val minTimeBetweenConsecutiveChunkDownloadCancellationMs: Long? = null,

    /**
     * Download duration threshold below which a chunk download may be cancelled, in ms.
     */
    val downloadDurationThresholdToCancelChunkDownloadMs: Long? = null,

    /**
     * If set, will seed the initial latency samples
     */
    val initialLatencySamples: List<Long> = listOf(),

    /**
     * If set, will seed the initial bandwidth samples
     */
    val initialBandwidthSamples: List<BandwidthSample> = listOf(),

    val videoQualitySelector: ExoVideoQualitySelector? = null,

    val vodPlaybackSpeedConfiguration: VodPlaybackSpeedConfiguration? = null,

    val liveConfiguration: MediaItem.LiveConfiguration? = null,

    val useCachedAllocator: Boolean = false,

    val useDynamicLivePlaybackRate: Boolean = false,

    val usePanicMode: Boolean = false,

    val requestTimeOutInMilliSeconds: Long = 10_000L,

    val useDynamicBookmark: Boolean = false,

    val optimiseLiveBitrateSwitches: Boolean = false,

    val metadataRenderers: Int = 1,

    val audioRenderers: Int = 1,

    val defaultTrackSelectorParametersProvider: (Context) -> DefaultTrackSelector.Parameters =
        PlayerSettingsClosure

) {
    // BURST and DRIP_FEED are the only values BufferStrategy allows; their numbers must stay
    // distinct, because bufferStrategy stores only the Int.
    companion object {
        /**
         * Advances buffered contents as allowed by network throughput.
         */
        const val BURST = 0

        /**
         * Slowly advances the buffer.
         */
        const val DRIP_FEED = 1

        /**
         * Source retention only: the annotation lets lint flag an Int outside BURST and DRIP_FEED
         * passed to bufferStrategy. It is not checked at runtime, so any Int still compiles and
         * reaches the player unchanged.
         */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(value = [BURST, DRIP_FEED])
        annotation class BufferStrategy

        /**
         * One shared instance serves as the default patcher for every PlayerSettings built without
         * one. Because data class equals compares this field, two default-built settings stay
         * equal only while they share this same instance.
         */
        private val NOOP_DASH_MANIFEST_PATCHER = NoOpDashManifestPatcherImpl()

        // Scales the bitrate up by the inverse of the bandwidth fraction.
        internal fun toInflatedBitrateEstimate(bitrate: Int, bandwidthFraction: Float): Long {
            // Multiplies by 1/bandwidthFraction, so a bitrate of 1,000,000 with a fraction of 0.8
            // gives about 1,250,000. Float math loses precision for large bitrates, and toLong()
            // truncates toward zero rather than rounding. A fraction of 0 gives an infinite
            // quotient, which toLong() clamps to Long.MAX_VALUE. A negative fraction gives a
            // negative result, so the fraction is expected to be in (0, 1].
            return (bitrate * (1f / bandwidthFraction)).toLong()
        }
    }
}
