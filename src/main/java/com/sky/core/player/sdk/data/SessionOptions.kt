package com.sky.core.player.sdk.data

import com.sky.core.player.addon.common.ads.AdvertisingStrategy
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.sdk.addon.DisplayAddonsConfiguration
import com.sky.core.player.sdk.common.AdaptiveBitrateStrategy
import com.sky.core.player.sdk.common.AdaptiveBitrateStrategyFeatureFlags
import com.sky.core.player.sdk.common.DVRWindowMode
import com.sky.core.player.sdk.common.MaxVideoFormat
import com.sky.core.player.sdk.common.TextTrackFormatType
import com.sky.core.player.sdk.common.ovp.OVP
import com.sky.core.player.sdk.trackselection.VideoQualityCap
import subtitles.AboutOverlay
import java.util.EnumSet

/**
 * The options the app starts a session with. Every value has a default, so `SessionOptions()`
 * plays with no preferences, no caps, no ads override and auto-play on.
 */
data class SessionOptions(
    override val preferredAudioLang: List<String>? = null,
    override val preferredSubtitleLang: List<String>? = null,
    override val preferredSubtitleFormatType: TextTrackFormatType = TextTrackFormatType.WEBVTT,
    override val startWithDebugVideoViewVisible: Boolean = false,
    override var startMuted: Boolean = false,
    override val maxVideoFormat: MaxVideoFormat = MaxVideoFormat.UHD_FORMAT,
    override var advertisingStrategyOverride: AdvertisingStrategy? = null,
    override val displayAddonsConfigurationOverride: DisplayAddonsConfiguration? = null,
    override val originalManifestUrlQueryParams: Map<String, String>? = null,
    override val ssaiModifiedManifestUrlQueryParams: Map<String, String>? = null,
    override var autoPlay: Boolean = true,
    override val startPositionInMilliseconds: Long? = null,
    override val startingBitRate: Int? = null,
    override val subtitleAppearance: AboutOverlay? = null,
    override var bufferingLimitInMilliseconds: Long? = null,
    override val usesManifestManipulator: Boolean = false,
    override val liveEdgeToleranceMilliseconds: Long = 0L,
    override val stallThresholdInMilliseconds: Long = 0L,
    override val minimumBufferDurationToBeginPlayback: Int? = null,
    override val minimumBufferDuringStreamPlayback: Int? = null,
    override val livePrerollBufferingEventDelayMs: Long = 0L,
    override val livePrerollEnabled: Boolean = false,
    override val enableAdsOnPause: Boolean = false,
    override val sessionRetryRateLimitInMilliseconds: Long? = null,
    override val dvrWindowMode: DVRWindowMode? = null,
    override val requestTimeOutInMilliSeconds: Long = 0L,
    override val requestPlayerAnimation: Boolean = false,
    override val supportedColorSpaces: List<OVP.ColorSpace> = emptyList(),
    val maxVideoQuality: VideoQualityCap = VideoQualityCap.None,
    val mobileNetworkThrottleBitrate: Long? = null,
    val deriveAdInfoFromManifest: Boolean = false,
    val enableCdnBitrateCap: Boolean = false,
    val adaptiveBitrateStrategy: AdaptiveBitrateStrategy = AdaptiveBitrateStrategy.DEFAULT,
    val manifestUrlTransformer: (String, String) -> String = UrlIdentityFunction,
    val hasPendingRetry: Boolean = false,
    val adaptiveBitrateStrategyFeatureFlags: EnumSet<AdaptiveBitrateStrategyFeatureFlags> = AdaptiveBitrateStrategyFeatureFlags.none(),
    /** Whether a live or event stream may be played from a variant; null leaves it to the DVR window mode. */
    val isVariantCapable: Boolean? = null,
) : BaseSessionOptions() {

    /**
     * The part of the options the add-ons see. Advertising counts as enabled unless the override
     * turns it off.
     */
    override fun toCommonSessionOptions(): CommonSessionOptions = CommonSessionOptions(
        advertisingEnabled = advertisingStrategyOverride != AdvertisingStrategy.None,
        startPositionInMilliseconds = startPositionInMilliseconds,
        isAdsOnPauseEnabled = enableAdsOnPause,
        startMuted = startMuted,
        livePrerollEnabled = livePrerollEnabled,
        startingBitrateCap = startingBitRate,
        preferredSubtitleLang = preferredSubtitleLang?.firstOrNull(),
        usesManifestManipulator = usesManifestManipulator,
    )
}
