/*
 * Collects the state of one playback session into an immutable record and turns it into Telnotra
 * event messages. The Device, App, Header and SessionStarted messages are built once, when an
 * instance is created, from the constructor values and the two configuration objects. adStarted,
 * telnotraAsset and drm are getters, so each read builds a fresh value from the current
 * properties. Private getters translate the player SDK's own enums into the Telnotra enums these
 * messages use. Because this is a data class, copy() runs the constructor again, so any copy gets
 * its own header, device, app and session-started messages.
 */
package com.sky.core.player.sdk.addon.telnotra.data

import com.veldato.ocellussdk.client.unixTimeStamp
import com.veldato.ocellussdk.messages.telnotra.events.v1.AdStarted
import com.veldato.ocellussdk.messages.telnotra.events.v1.ContentChanged
import com.veldato.ocellussdk.messages.telnotra.events.v1.DAISessionError
import com.veldato.ocellussdk.messages.telnotra.events.v1.SessionStarted
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.App
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Asset
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Device
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Header
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.isVamPreroll
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonDrmType
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.session.PrefetchStage
import com.sky.core.player.sdk.addon.ocellus.config.TelnotraAppConfiguration
import com.sky.core.player.sdk.addon.ocellus.config.TelnotraDeviceConfiguration
import com.sky.core.player.sdk.addon.telnotra.toTelnotraAdBreakPosition
import com.sky.core.player.sdk.addon.telnotra.toTelnotraAdTechnologyType
import com.sky.core.player.sdk.addon.telnotra.toTelnotraDeviceType
import com.sky.core.player.sdk.addon.telnotra.toTelnotraPlatform

data class TelnotraMetadata(
    val profileId: String = "",
    val personaId: String = "",
    val sessionIdentifier: String,
    val contentId: String? = null,
    val playbackType: CommonPlaybackType,
    val appName: String,
    val prefetchStage: PrefetchStage,
    val accountSegments: String,
    val assetMetadata: AssetMetadata? = null,
    val contentStreamUrl: String = "",
    val availableCdns: List<CommonPlayoutResponseData.Cdn> = emptyList(),
    val failedCdns: List<CommonPlayoutResponseData.Cdn> = emptyList(),
    val cdnName: String = "",
    val currentPositionMs: Long? = null,
    val playoutResponseData: CommonPlayoutResponseData? = null,
    val telnotraDeviceConfiguration: TelnotraDeviceConfiguration,
    val telnotraAppConfiguration: TelnotraAppConfiguration,
    val colorSpace: ContentChanged.ColorSpace = ContentChanged.ColorSpace.COLOR_SPACE_UNSPECIFIED,
    val contentType: Header.ContentType = Header.ContentType.CONTENT_TYPE_UNSPECIFIED,
    val addonErrorAdsFailoverReason: DAISessionError.FailoverReason = DAISessionError.FailoverReason.FAILOVER_REASON_UNSPECIFIED,
    val deliveryMethod: ContentChanged.DeliveryMethod = ContentChanged.DeliveryMethod.DELIVERY_METHOD_UNSPECIFIED,
    val tmsId: String? = null,
    val startPosition: Long? = null,
    val videoExperience: String? = null,
    val proposition: Header.Proposition = Header.Proposition.PROPOSITION_UNSPECIFIED,
    val playlistName: String? = null,
    val playlistClipPosition: String? = null,
    val fwPlayerProfile: String? = null,
    val adData: AdData? = null,
    val adBreakData: AdBreakData? = null,
    val csid: String? = null,
    val coppaApplies: Boolean? = null,
    val adsUrl: String? = null,
    val trackingId: String = "",
    val siteSection: String? = null,
    val graceId: String? = null,
) {
    // Device category is always MOBILE, whatever the configuration says. The other fields come
    // straight from telnotraDeviceConfiguration.
    val telnotraDeviceData = Device(
        deviceType = telnotraDeviceConfiguration.toTelnotraDeviceType(),
        deviceCategory = Device.DeviceCategory.DEVICE_CATEGORY_MOBILE,
        platform = telnotraDeviceConfiguration.toTelnotraPlatform(),
        brand = telnotraDeviceConfiguration.brand,
        deviceManufacturer = telnotraDeviceConfiguration.manufacturer,
        deviceModel = telnotraDeviceConfiguration.model,
        os = telnotraDeviceConfiguration.osName,
        osVersion = telnotraDeviceConfiguration.osVersion,
        deviceId = telnotraDeviceConfiguration.deviceId
    )

    // Each field is copied one to one from telnotraAppConfiguration and read only once, at
    // construction.
    val telnotraAppData = App(
        appVersion = telnotraAppConfiguration.appVersion,
        telnotraSdkVersion = telnotraAppConfiguration.telnotraSdkVersion,
        playerName = telnotraAppConfiguration.playerName,
        playerVersion = telnotraAppConfiguration.playerVersion,
        underlyingPlayerName = telnotraAppConfiguration.underlyingPlayerName,
        underlyingPlayerVersion = telnotraAppConfiguration.playerVersion,
        cvsdkVersion = telnotraAppConfiguration.cvsdkVersion,
        cvsdkVariant = telnotraAppConfiguration.cvsdkVariant
    )

    // The timestamp is read once here, so every use of this header from one instance carries the
    // same value, and a new value needs a new instance, for example through copy(). streamType is
    // a getter over playbackType, so reading it here, before its declaration, still sees the
    // constructor value. abTestingVariant is always sent as an empty list.
    val telnotraHeader = Header(
        timestamp = unixTimeStamp,
        appName = appName,
        sessionId = sessionIdentifier,
        profileId = profileId,
        personaId = personaId,
        proposition = proposition,
        contentType = contentType,
        streamType = streamType,
        accountSegment = accountSegments,
        abTestingVariant = emptyList()
    )

    // Built once at creation. telnotraPrefetchStage is a getter over a constructor property, so
    // declaring it later does not leave it unset here. A null videoExperience or tmsId is sent as
    // an empty string.
    val sessionStarted = SessionStarted(
        videoExperience = videoExperience.orEmpty(),
        prefetchStage = telnotraPrefetchStage,
        tmsId = tmsId.orEmpty()
    )

    // Maps the SDK prefetch stage to the SessionStarted enum. The when has no else branch, so a
    // new PrefetchStage value stops compilation until it is mapped here.
    private val telnotraPrefetchStage
        get() = when (prefetchStage) {
            PrefetchStage.AdInitialisationComplete -> SessionStarted.PrefetchStage.PREFETCH_STAGE_AD_INIT_COMPLETE
            PrefetchStage.EngineIdle -> SessionStarted.PrefetchStage.PREFETCH_STAGE_ENGINE_IDLE
            PrefetchStage.Initialised -> SessionStarted.PrefetchStage.PREFETCH_STAGE_INITIALIZED
            PrefetchStage.VamComplete -> SessionStarted.PrefetchStage.PREFETCH_STAGE_VAM_COMPLETE
            PrefetchStage.VideoProviderComplete -> SessionStarted.PrefetchStage.PREFETCH_STAGE_VIDEO_PROVIDER_COMPLETE
            // Failed and NotApplicable have no Telnotra counterpart, so both are reported as
            // unspecified.
            PrefetchStage.Failed, PrefetchStage.NotApplicable -> SessionStarted.PrefetchStage.PREFETCH_STAGE_UNSPECIFIED
        }

    // Groups playback types into VOD or LIVE for the header. Like the prefetch mapping, it has no
    // else branch, so any new CommonPlaybackType must be placed in one of the two groups before
    // the code compiles.
    private val streamType
        get() = when (playbackType) {
            // Every on-demand or replayed form counts as VOD, including downloads, previews, clips
            // and full event replays.
            CommonPlaybackType.Vod, CommonPlaybackType.VodStb, CommonPlaybackType.Preview, CommonPlaybackType.Clip, CommonPlaybackType.Download, CommonPlaybackType.FullEventReplay -> Header.StreamType.STREAM_TYPE_VOD
            // Linear channels, live set-top-box playback and single live events all count as LIVE.
            CommonPlaybackType.Linear, CommonPlaybackType.LiveStb, CommonPlaybackType.SingleLiveEvent -> Header.StreamType.STREAM_TYPE_LIVE
        }

    // False when adBreakData is null. The safe call yields null, and null == true is false.
    private val isSlePreRoll: Boolean
        get() = adBreakData?.isVamPreroll() == true

    // Rebuilt on every read from the current adData and adBreakData, so it must be read after
    // those are set for the ad in question. With no adData, every ad-level field is null.
    val adStarted
        get() = AdStarted(
            amAbtestId = adData?.convivaAdInsights?.abTestId,
            apiFramework = adData?.convivaAdInsights?.mediaFileApiFramework,
            bootstrapUrl = if (isSlePreRoll) "" else adsUrl,
            adStitcher = if (isSlePreRoll) "" else "MEDIATAILOR",
            advertiser = adData?.advertiser,
            advertiserId = adData?.convivaAdInsights?.advertiserId,
            breakId = adBreakData?.identifier,
            campaignName = adData?.convivaAdInsights?.campaignName,
            creativeName = adData?.convivaAdInsights?.creativeName,
            creativeId = adData?.creativeId,
            adId = adData?.identifier,
            position = adBreakData?.positionWithinStream?.type.toTelnotraAdBreakPosition(),
            sequence = adData?.convivaAdInsights?.sequence?.toIntOrNull(),
            adSystem = adData?.system,
            adTechnologyType = adBreakData?.eventSource?.type.toTelnotraAdTechnologyType(),
            adServerCaid = adData?.convivaAdInsights?.adServerContentId,
            csid = csid,
            coppaApplies = coppaApplies,
            vcid2 = adData?.convivaAdInsights?.vcid2
        )

    // A getter, so it follows the current assetMetadata. With no metadata, each field stays null.
    val telnotraAsset
        get() = Asset(
            title = assetMetadata?.name,
            brand = assetMetadata?.subBrandName,
            season = assetMetadata?.seriesMetadata?.seasonNumber?.toString(),
            episodeName = assetMetadata?.seriesMetadata?.episodeTitle?.toString(),
            genre = assetMetadata?.genre,
            subGenre = assetMetadata?.subGenre?.takeIf { it.isNotEmpty() }?.joinToString(",")
        )

    // Rebuilt on each read. If playoutResponseData, its protection or the protection type is null,
    // or the type is not one of the three listed, the result is DRM_UNSPECIFIED.
    val drm
        get() = when (playoutResponseData?.protection?.type) {
            // Each of the three known DRM types maps to its own ContentChanged constant. For
            // example, a PlayReady protection type gives DRM_PLAYREADY, and any other value falls
            // through to the else branch.
            CommonDrmType.Widevine -> ContentChanged.DRM.DRM_WIDEVINE
            CommonDrmType.PlayReady -> ContentChanged.DRM.DRM_PLAYREADY
            CommonDrmType.FairPlay -> ContentChanged.DRM.DRM_FAIRPLAY
            else -> ContentChanged.DRM.DRM_UNSPECIFIED
        }
}
