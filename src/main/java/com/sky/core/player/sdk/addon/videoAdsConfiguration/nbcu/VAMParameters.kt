package com.sky.core.player.sdk.addon.videoAdsConfiguration.nbcu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Data Container for the VAM Parameters
 */
@Serializable
public data class VAMParameters(
    public val brand: String,
    public val platform: String,
    public val streamType: String,
    public val streamSubType: String?,
    public val adCompatibilityEncodingProfile: String?,
    public val adServerContentId: String?,
    public val videoDurationInSeconds: Long,
    public val playerWidthPixels: Int,
    public val playerHeightPixels: Int,
    public val mvpdHash: String,
    public val mParticleId: String?,
    public val appBrand: String?,
    public val obfuscatedFreewheelProfileId: String,
    public val obfuscatedFreewheelPersonaId: String?,
    public val coppaApplies: Boolean,
    public val deviceAdvertisingId: String,
    public val deviceAdvertisingIdType: String,
    public val deviceAdvertisingTrackingConsent: Boolean,
    public val httpUserAgent: String,
    public val appBundleId: String,
    public val appName: String,
    public val appVersion: String,
    public val appBuild: String,
    public val sdkName: String,
    public val sdkVersion: String,
    public val playerName: String,
    public val playerVersion: String,
    public val cdnName: String,
    @SerialName("bc")
    public val bingeCount: String? = null,
    public val isMiniPlayer: Boolean,
    public val accountSegment: String,
    public val contentSegment: String,
    public val personaSegment: String,
    public val channelName: String?,
    public val playlistName: String?,
    public val playlistClipPosition: String?,
    public val locationLatitude: Double? = null,
    public val locationLongitude: Double? = null,
    public val locationPostalCode: String? = null,
    public val variantId: String? = null,
    public val curator: String? = null,
    public val isPrefetch: Boolean,
    @SerialName("slePreRoll")
    public val livePrerollEnabled: Boolean,
    @SerialName("frameAdsEnabled")
    public val isFrameAdsEnabled: Boolean,
    public val branelioEnabled: Boolean,
    @SerialName("fwAtts")
    public val appleAppTrackingTransparencyStatus: String? = null,
    public val usPrivacy: String? = null,
    public val gdprApplies: Boolean? = null,
    public val gdprConsentString: String? = null,
    public val territory: String? = null,
    public val audioLanguage: String? = null,
    public val subtitleLanguage: String? = null,
    public val gpp: String? = null,
    public val gppSid: String? = null,
)
