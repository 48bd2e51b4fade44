/*
 * Translates player-side enums, strings and configuration into the Telnotra event SDK's enums,
 * environment and client settings. Each function is a standalone extension with no shared state,
 * so they can be called in any order while building headers, device data and event payloads.
 * Unmatched or null inputs mostly fall back to an UNSPECIFIED, UNKNOWN or default value. The few
 * when expressions without an else branch must list every input value.
 */
package com.sky.core.player.sdk.addon.telnotra

import com.veldato.ocellussdk.client.EventStorageType
import com.veldato.ocellussdk.client.TelnotraEnv
import com.veldato.ocellussdk.messages.telnotra.events.v1.AdStarted
import com.veldato.ocellussdk.messages.telnotra.events.v1.ContentChanged
import com.veldato.ocellussdk.messages.telnotra.events.v1.DAISessionError
import com.veldato.ocellussdk.messages.telnotra.events.v1.TextTrackChanged
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Device
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Header
import com.sky.core.player.addon.common.ads.AdPositionType
import com.sky.core.player.addon.common.ads.AdType
import com.sky.core.player.addon.common.data.track.CommonTextTrackFormat
import com.sky.core.player.addon.common.factory.AppConfiguration
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.sdk.addon.ocellus.config.TelnotraDeviceConfiguration
import com.sky.core.player.sdk.addon.ocellus.config.TelnotraEnvironment
import com.sky.core.player.sdk.addon.ocellus.config.TelnotraStorageType

/**
 * A null ad type stays null rather than becoming an unspecified value, so callers can omit the
 * technology field entirely.
 */
internal fun AdType?.toTelnotraAdTechnologyType(): AdStarted.AdTechnologyType? = when (this) {
    AdType.CSAI -> AdStarted.AdTechnologyType.AD_TECHNOLOGY_TYPE_CSAI
    AdType.SSAI -> AdStarted.AdTechnologyType.AD_TECHNOLOGY_TYPE_SSAI
    null -> null
}

/**
 * Unlike the ad technology mapping, a null position maps to POSITION_UNSPECIFIED, so the result is
 * never null.
 */
internal fun AdPositionType?.toTelnotraAdBreakPosition(): AdStarted.Position = when (this) {
    AdPositionType.PreRoll -> AdStarted.Position.POSITION_PREROLL
    AdPositionType.MidRoll -> AdStarted.Position.POSITION_MIDROLL
    AdPositionType.PostRoll -> AdStarted.Position.POSITION_POSTROLL
    null -> AdStarted.Position.POSITION_UNSPECIFIED
}

internal fun CommonPlaybackType.toTelnotraContentType(assetMetadata: AssetMetadata?): Header.ContentType = when (this) {
    CommonPlaybackType.Preview -> Header.ContentType.CONTENT_TYPE_TRAILER
    CommonPlaybackType.Vod,
    CommonPlaybackType.VodStb -> {
        // The match is a case-insensitive substring test. For example, a contentType of "Full
        // Episode" counts as an episode. A null metadata or a null contentType makes this false.
        val isEpisode: Boolean = assetMetadata?.contentType?.contains("episode", ignoreCase = true) == true
        // Either signal is enough for EPISODE. VOD with no metadata at all is reported as MOVIE.
        if (assetMetadata?.isFullEpisode == true || isEpisode) Header.ContentType.CONTENT_TYPE_EPISODE else Header.ContentType.CONTENT_TYPE_MOVIE
    }

    CommonPlaybackType.Linear,
    CommonPlaybackType.LiveStb -> Header.ContentType.CONTENT_TYPE_LINEAR

    CommonPlaybackType.SingleLiveEvent -> Header.ContentType.CONTENT_TYPE_SINGLE_LIVE_EVENT
    CommonPlaybackType.FullEventReplay -> Header.ContentType.CONTENT_TYPE_FULL_EVENT_REPLAY
    CommonPlaybackType.Clip -> Header.ContentType.CONTENT_TYPE_CLIP
    else -> Header.ContentType.CONTENT_TYPE_UNSPECIFIED
}

/**
 * The comparison is exact and case-sensitive, so a value such as "firetv" or a null platformName
 * falls through to Android mobile.
 */
internal fun TelnotraDeviceConfiguration.toTelnotraDeviceType(): Device.DeviceType = when(this.platformName){
    "FireTV" -> Device.DeviceType.DEVICE_TYPE_FIRE_TV
    "AndroidTV" -> Device.DeviceType.DEVICE_TYPE_ANDROID_TV
    else -> Device.DeviceType.DEVICE_TYPE_ANDROID_MOBILE
}

/**
 * This uses the same exact-match rule as the device type mapping. Any unrecognised platform name
 * is reported as generic Android.
 */
internal fun TelnotraDeviceConfiguration.toTelnotraPlatform(): Device.Platform = when (this.platformName) {
    "FireTV" -> Device.Platform.PLATFORM_FIRE_TV
    "AndroidTV" -> Device.Platform.PLATFORM_ANDROID_TV
    else -> Device.Platform.PLATFORM_ANDROID
}

/**
 * The transport is lowercased first, so "DASH" and "dash" both map to DASH. A null Capabilities or
 * a null transport yields UNSPECIFIED.
 */
internal fun CommonPlayoutResponseData.Capabilities?.toDeliveryMethod(): ContentChanged.DeliveryMethod = when(this?.transport?.lowercase()){
    "dash" -> ContentChanged.DeliveryMethod.DELIVERY_METHOD_DASH
    "hls" -> ContentChanged.DeliveryMethod.DELIVERY_METHOD_HLS
    else -> ContentChanged.DeliveryMethod.DELIVERY_METHOD_UNSPECIFIED
}

/**
 * The string is lowercased before matching. For example, "MediaTailor" maps to
 * FAILOVER_REASON_MEDIATAILOR, and any other text maps to UNKNOWN.
 */
internal fun String.toTelnotraAdsFailoverReason(): DAISessionError.FailoverReason = when (this.lowercase()) {
    "mediatailor" -> DAISessionError.FailoverReason.FAILOVER_REASON_MEDIATAILOR
    "vam" -> DAISessionError.FailoverReason.FAILOVER_REASON_VAM
    else -> DAISessionError.FailoverReason.FAILOVER_REASON_UNKNOWN
}

/**
 * WebVTT tracks count as subtitles, and both CEA caption formats collapse to captions.
 */
internal fun CommonTextTrackFormat.toTelnotraTextType(): TextTrackChanged.TextType = when(this) {
    CommonTextTrackFormat.WEBVTT -> TextTrackChanged.TextType.TEXT_TYPE_SUBTITLE
    CommonTextTrackFormat.CEA_708,
    CommonTextTrackFormat.CEA_608 -> TextTrackChanged.TextType.TEXT_TYPE_CAPTIONS
    CommonTextTrackFormat.UNKNOWN -> TextTrackChanged.TextType.TEXT_TYPE_UNSPECIFIED
}

/**
 * The three HDR variants collapse into a single COLOR_SPACE_HDR. A null colour space, or any value
 * not listed, gives UNSPECIFIED.
 */
internal fun CommonPlayoutResponseData.ColorSpace?.toTelnotra(): ContentChanged.ColorSpace = when(this){
    CommonPlayoutResponseData.ColorSpace.DolbyVision -> ContentChanged.ColorSpace.COLOR_SPACE_DOLBY
    CommonPlayoutResponseData.ColorSpace.SDR -> ContentChanged.ColorSpace.COLOR_SPACE_SDR
    CommonPlayoutResponseData.ColorSpace.HDR10,
    CommonPlayoutResponseData.ColorSpace.HDR10Plus,
    CommonPlayoutResponseData.ColorSpace.DisplayHDR -> ContentChanged.ColorSpace.COLOR_SPACE_HDR
    else -> ContentChanged.ColorSpace.COLOR_SPACE_UNSPECIFIED
}

internal fun TelnotraStorageType.toTelnotraStorageType() : EventStorageType = when(this){
    TelnotraStorageType.DATABASE -> EventStorageType.IN_DATABASE
    TelnotraStorageType.MEMORY -> EventStorageType.IN_MEMORY
}

internal fun AppConfiguration.Proposition.toTelnotraProposition(): Header.Proposition = when (this) {
    AppConfiguration.Proposition.Peacock -> Header.Proposition.PROPOSITION_PEACOCK
    AppConfiguration.Proposition.ShowMax -> Header.Proposition.PROPOSITION_SHOWMAX
    AppConfiguration.Proposition.SkyShowtime -> Header.Proposition.PROPOSITION_SKY_SHOWTIME
    AppConfiguration.Proposition.OneApp -> Header.Proposition.PROPOSITION_TVE
    AppConfiguration.Proposition.Nowtv -> Header.Proposition.PROPOSITION_NOW
    else -> Header.Proposition.PROPOSITION_UNSPECIFIED
}

/**
 * There is no else branch here, so the when must name every Proposition value. Adding a new
 * proposition stops compilation until it is mapped here.
 */
internal fun AppConfiguration.Proposition.toTelnotraAppName(): String = when(this){
    AppConfiguration.Proposition.Peacock -> "peacock"
    AppConfiguration.Proposition.ShowMax -> "showmax"
    AppConfiguration.Proposition.SkyShowtime -> "skyshowtime"
    AppConfiguration.Proposition.OneApp -> "tve"
    AppConfiguration.Proposition.Nowtv -> "now"
}

/**
 * LOCAL points the client at a fixed endpoint on the local machine, while the other environments
 * use the SDK's predefined targets.
 */
internal fun TelnotraEnvironment.toTelnotraEnv(): TelnotraEnv = when (this) {
    TelnotraEnvironment.PROD -> TelnotraEnv.Prod
    TelnotraEnvironment.INT -> TelnotraEnv.Int
    TelnotraEnvironment.INT_NTF -> TelnotraEnv.IntNtf
    TelnotraEnvironment.LOCAL -> TelnotraEnv.Local("http://localhost:11111")
}
