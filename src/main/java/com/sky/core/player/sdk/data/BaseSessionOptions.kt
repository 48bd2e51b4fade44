package com.sky.core.player.sdk.data

import com.sky.core.player.addon.common.ads.AdvertisingStrategy
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.sdk.addon.DisplayAddonsConfiguration
import com.sky.core.player.sdk.common.DVRWindowMode
import com.sky.core.player.sdk.common.MaxVideoFormat
import com.sky.core.player.sdk.common.TextTrackFormatType
import com.sky.core.player.sdk.common.ovp.OVP

import subtitles.AboutOverlay

/**
 * Per-session playback settings. Nullable members mean "not set" and leave the decision to
 * configuration or player defaults, so null differs from an empty list or zero.
 */
abstract class BaseSessionOptions {

    /**
     * A list of ISO 639 2-letter codes that controls which audio tracks to prefer from most to least.
     * Note that this still depends on the audio tracks available in the stream.
     */
    abstract val preferredAudioLang: List<String>?

    /**
     * A list of ISO 639 2-letter codes that controls which subtitle tracks to prefer from most to least.
     * Note that this still depends on the subtitle tracks available in the stream.
     */
    abstract val preferredSubtitleLang: List<String>?

    /**
     * The subtitle format to prefer in the case where a track may be supported in more than one format
     */
    abstract val preferredSubtitleFormatType: TextTrackFormatType

    /**
     * Whether the session starts with the debug video view visible
     */
    abstract val startWithDebugVideoViewVisible: Boolean

    /**
     * Whether the stream should start muted when first presented
     */
    abstract var startMuted: Boolean

    /**
     * The maximum video format to select when the loaded stream has variants
     */
    abstract val maxVideoFormat: MaxVideoFormat

    /**
     * Overrides the configured [AdvertisingStrategy] for session playback
     */
    abstract var advertisingStrategyOverride: AdvertisingStrategy?

    /**
     * Overrides the configured [DisplayAddonsConfiguration] for the session
     */
    abstract val displayAddonsConfigurationOverride: DisplayAddonsConfiguration?

    /**
     * Query parameters for the original manifest URL
     */
    abstract val originalManifestUrlQueryParams: Map<String, String>?

    /**
     * Equivalent to [originalManifestUrlQueryParams] for the SSAI modified manifest URL
     */
    abstract val ssaiModifiedManifestUrlQueryParams: Map<String, String>?

    /**
     * Decides whether the player session will immediately start to play the content as it prepares.
     * If set to `false` then play will need to be called directly for playback to begin
     */
    abstract var autoPlay: Boolean

    /**
     * If set, the position in milliseconds at which playback starts
     */
    abstract val startPositionInMilliseconds: Long?

    /**
     * The bit rate the session should start with
     */
    abstract val startingBitRate: Int?

    /**
     * The appearance of subtitles for the session
     */
    abstract val subtitleAppearance: AboutOverlay?

    /**
     * The buffering limit for the session in milliseconds.
     * If this value is not set then [Configuration.bufferingLimitInMilliseconds] will be used
     */
    abstract var bufferingLimitInMilliseconds: Long?

    /**
     * Controls whether to use the manifest manipulation flow
     */
    abstract val usesManifestManipulator: Boolean

    /**
     * The tolerance from the live edge in milliseconds
     */
    abstract val liveEdgeToleranceMilliseconds: Long

    /**
     * The stall threshold in milliseconds
     */
    abstract val stallThresholdInMilliseconds: Long

    /**
     * A minimum size of buffer required to begin playback
     */
    abstract val minimumBufferDurationToBeginPlayback: Int?


    /**
     * A minimum size of buffer to keep during stream playback
     */
    abstract val minimumBufferDuringStreamPlayback: Int?

    /**
     * The delay in milliseconds of the buffering event for a live preroll
     */
    abstract val livePrerollBufferingEventDelayMs: Long

    /**
     * Whether live preroll is enabled
     */
    abstract val livePrerollEnabled: Boolean

    /**
     * Whether ads on pause are enabled
     */
    abstract val enableAdsOnPause: Boolean

    /**
     * The rate limit for session retries in milliseconds
     */
    abstract val sessionRetryRateLimitInMilliseconds: Long?

    /**
     * The DVR window mode for the session
     */
    abstract val dvrWindowMode: DVRWindowMode?

    abstract val requestTimeOutInMilliSeconds: Long

    /**
     * Only declared here; implementations decide how it is used.
     */
    abstract val requestPlayerAnimation: Boolean

    /**
     * Supported color spaces for this session
     */
    abstract val supportedColorSpaces: List<OVP.ColorSpace>

    /**
     * Generate a [CommonSessionOptions] representation of this object
     */
    abstract fun toCommonSessionOptions(): CommonSessionOptions

    /**
     * The session's buffering limit, falling back to the one from [configuration]
     */
    internal fun getSessionBufferingTimeout(configuration: Configuration): Long {
        // An explicit session value wins even when it is 0; only null falls back, e.g. a session
        // value of null with a configuration value of 30000 gives 30000, while a session value of
        // 0 gives 0. Because the property is a var, the result reflects the value at call time
        // rather than at session creation.
        return bufferingLimitInMilliseconds ?: configuration.bufferingLimitInMilliseconds
    }
}
