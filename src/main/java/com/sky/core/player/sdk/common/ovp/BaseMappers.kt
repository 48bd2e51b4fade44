/*
 * Converts playout response data from the common addon layer into the SDK's own OVP model. The
 * entry point chooses a builder for each playback type from the session item's asset type, never
 * from anything in the response itself. Each builder copies the fields its response type needs and
 * converts nested objects through the matching toBase extensions below, which in turn convert
 * their own children. For example, a session converts its original session, an asset converts its
 * endpoints, and third-party data converts each analytics block. Nullable nested blocks stay null,
 * and enum converters map values by name.
 */
package com.sky.core.player.sdk.common.ovp

import com.sky.core.player.addon.common.playout.CommonDrmType
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.sdk.common.ovp.OVP.AdInstructions
import com.sky.core.player.sdk.common.ovp.OVP.Asset
import com.sky.core.player.sdk.common.ovp.OVP.AudioCodec
import com.sky.core.player.sdk.common.ovp.OVP.Bookmark
import com.sky.core.player.sdk.common.ovp.OVP.Capabilities
import com.sky.core.player.sdk.common.ovp.OVP.Cdn
import com.sky.core.player.sdk.common.ovp.OVP.ColorSpace
import com.sky.core.player.sdk.common.ovp.OVP.ComscoreData
import com.sky.core.player.sdk.common.ovp.OVP.ConvivaData
import com.sky.core.player.sdk.common.ovp.OVP.FreewheelData
import com.sky.core.player.sdk.common.ovp.OVP.Heartbeat
import com.sky.core.player.sdk.common.ovp.OVP.NielsenTrackingType
import com.sky.core.player.sdk.common.ovp.OVP.Protection
import com.sky.core.player.sdk.common.ovp.OVP.Session
import com.sky.core.player.sdk.common.ovp.OVP.ThirdParty
import com.sky.core.player.sdk.common.ovp.OVP.VideoCodec
import com.sky.core.player.sdk.data.DownloadSessionItem
import com.sky.core.player.sdk.data.DrmType
import com.sky.core.player.sdk.data.SessionItem

/**
 * The response type depends only on sessionItem.assetType; VOD and Clip both yield a
 * VodPlayoutResponse. Because this when is an expression with no else branch, adding a
 * PlaybackType value stops compilation here until that value is given a builder. Only the Download
 * branch needs the session item itself.
 */
fun CommonPlayoutResponseData.toBase(sessionItem: SessionItem): PlayoutResponse =
    when (sessionItem.assetType) {
        PlaybackType.VOD, PlaybackType.Clip -> mapVodPlayoutResponse()
        PlaybackType.Linear -> mapLivePlayoutResponse()
        PlaybackType.SingleLiveEvent -> mapSlePlayoutResponse()
        PlaybackType.FullEventReplay -> mapFerPlayoutResponse()
        PlaybackType.Preview -> mapPreviewPlayoutResponse()
        PlaybackType.Download -> mapDownloadResponse(sessionItem)
    }

/**
 * The VOD and Clip builder carries rating and bookmark but no serviceKey or duration. The !! on
 * protection means a response without a protection block throws a NullPointerException here
 * instead of producing a response.
 */
private fun CommonPlayoutResponseData.mapVodPlayoutResponse(): VodPlayoutResponse =
    VodPlayoutResponse(
        session = session.toBase(),
        protection = protection!!.toBase(),
        asset = asset?.toBase(),
        heartbeat = heartbeat?.toBase(),
        thirdPartyData = thirdPartyData?.toBase(),
        rating = rating,
        bookmark = bookmark?.toBase(),
        contentId = contentId,
        nielsenTrackingType = nielsenTrackingType?.toBase(),
        adInstructions = adInstructions?.toBase(),
        streamVariables = streamVariables,
        variantResolution = variantResolution,
    )

/**
 * Unlike VOD, the live builder adds serviceKey, the mandatory pin events flag and DVR window
 * support, and it drops rating and bookmark. Protection is asserted non-null in the same way.
 */
private fun CommonPlayoutResponseData.mapLivePlayoutResponse(): LivePlayoutResponse =
    LivePlayoutResponse(
        session = session.toBase(),
        protection = protection!!.toBase(),
        asset = asset?.toBase(),
        heartbeat = heartbeat?.toBase(),
        thirdPartyData = thirdPartyData?.toBase(),
        contentId = contentId,
        serviceKey = serviceKey,
        containsMandatoryPinEvents = containsMandatoryPinEvents,
        nielsenTrackingType = nielsenTrackingType?.toBase(),
        adInstructions = adInstructions?.toBase(),
        isDvrWindowSupported = isDvrWindowSupported,
        streamVariables = streamVariables,
        variantResolution = variantResolution,
    )

/**
 * The single live event builder joins the live fields with durationMs and rating. Of the builders
 * in this file, it is the only one that passes durationMs, and it has no bookmark.
 */
private fun CommonPlayoutResponseData.mapSlePlayoutResponse(): SingleLiveEventPlayoutResponse =
    SingleLiveEventPlayoutResponse(
        session = session.toBase(),
        protection = protection!!.toBase(),
        asset = asset?.toBase(),
        heartbeat = heartbeat?.toBase(),
        thirdPartyData = thirdPartyData?.toBase(),
        contentId = contentId,
        serviceKey = serviceKey,
        durationMs = durationMs,
        rating = rating,
        containsMandatoryPinEvents = containsMandatoryPinEvents,
        nielsenTrackingType = nielsenTrackingType?.toBase(),
        adInstructions = adInstructions?.toBase(),
        isDvrWindowSupported = isDvrWindowSupported,
        streamVariables = streamVariables,
        variantResolution = variantResolution,
    )

/**
 * The full event replay builder copies the same set of fields as the VOD builder but produces its
 * own response type, so callers can still tell the two cases apart.
 */
private fun CommonPlayoutResponseData.mapFerPlayoutResponse(): FullEventReplayPlayoutResponse =
    FullEventReplayPlayoutResponse(
        session = session.toBase(),
        protection = protection!!.toBase(),
        asset = asset?.toBase(),
        heartbeat = heartbeat?.toBase(),
        thirdPartyData = thirdPartyData?.toBase(),
        rating = rating,
        bookmark = bookmark?.toBase(),
        contentId = contentId,
        nielsenTrackingType = nielsenTrackingType?.toBase(),
        adInstructions = adInstructions?.toBase(),
        streamVariables = streamVariables,
        variantResolution = variantResolution,
    )

/**
 * Preview is the only builder that does not read protection, so a preview response without a
 * protection block converts without throwing. Heartbeat, third-party data and ad instructions are
 * not copied, even when the response contains them.
 */
private fun CommonPlayoutResponseData.mapPreviewPlayoutResponse(): PreviewPlayoutResponse =
    PreviewPlayoutResponse(
        session = session.toBase(),
        asset = asset?.toBase(),
        rating = rating,
        bookmark = bookmark?.toBase(),
        contentId = contentId,
        serviceKey = serviceKey,
        containsMandatoryPinEvents = containsMandatoryPinEvents,
        nielsenTrackingType = nielsenTrackingType?.toBase(),
        streamVariables = streamVariables,
        variantResolution = variantResolution,
    )

/**
 * This builder requires sessionItem to be a DownloadSessionItem; any other implementation makes
 * the cast throw a ClassCastException. Record id and offline metadata come from the session item
 * rather than from the response. Rating and ad instructions are not copied.
 */
private fun CommonPlayoutResponseData.mapDownloadResponse(sessionItem: SessionItem): DownloadResponse =
    DownloadResponse(
        session = session.toBase(),
        protection = protection!!.toBase(),
        asset = asset?.toBase(),
        heartbeat = heartbeat?.toBase(),
        thirdPartyData = thirdPartyData?.toBase(),
        contentId = contentId,
        recordId = (sessionItem as DownloadSessionItem).recordId,
        offlineData = (sessionItem as DownloadSessionItem).item.offlineMetadata(),
        bookmark = bookmark?.toBase(),
        nielsenTrackingType = nielsenTrackingType?.toBase(),
        streamVariables = streamVariables,
        variantResolution = variantResolution,
    )

/**
 * Smart casts narrow this inside each branch, so each call resolves to the more specific subtype
 * extension below rather than back to this function. The when has no else, so a new Session
 * subtype must be handled here before the code compiles.
 */
fun CommonPlayoutResponseData.Session.toBase(): Session =
    when (this) {
        is CommonPlayoutResponseData.Session.Original -> this.toBase()
        is CommonPlayoutResponseData.Session.SSAIModified -> this.toBase()
    }

fun CommonPlayoutResponseData.Session.Original.toBase(): Session.Original =
    Session.Original(
        streamUrl,
        adsUrl,
    )

/**
 * The nested original session goes through the Original converter, so the result keeps both the
 * modified URLs and the original URLs along with the result code.
 */
fun CommonPlayoutResponseData.Session.SSAIModified.toBase(): Session.SSAIModified =
    Session.SSAIModified(
        streamUrl,
        adsUrl,
        originalSession.toBase(),
        resultCode,
    )

/**
 * The arguments are positional, so their order must match the Protection constructor exactly.
 * Swapping two arguments of the same type would still compile and quietly mix up the fields.
 */
fun CommonPlayoutResponseData.Protection.toBase(): Protection =
    Protection(
        type.toBase(),
        assetId,
        licenceToken,
        userId,
        licenceAcquisitionUrl,
        contentReference,
        deviceId,
    )

fun CommonPlayoutResponseData.Bookmark.toBase(): Bookmark =
    Bookmark(
        positionMS = positionMS,
    )

fun CommonPlayoutResponseData.Heartbeat.toBase(): Heartbeat =
    Heartbeat(
        url = this.url,
        frequency = this.frequency,
        allowedMissed = this.allowedMissed,
    )

fun CommonPlayoutResponseData.AdInstructions.toBase(): AdInstructions =
    AdInstructions(
        daiPreRollEnabled = daiPreRollEnabled,
        daiMidRollEnabled = daiMidRollEnabled,
    )

/**
 * Endpoints are converted one by one with their order kept, and an empty list stays empty. The
 * format is always converted, since it is not handled as nullable here.
 */
fun CommonPlayoutResponseData.Asset.toBase(): Asset =
    Asset(
        endpoints = endpoints.map { it.toBase() },
        format = format.toBase(),
    )

/**
 * Transport, protection and container pass through unchanged. The video codec, audio codec and
 * color space go through the enum converters further down this file.
 */
fun CommonPlayoutResponseData.Capabilities.toBase(): Capabilities =
    Capabilities(
        transport = transport,
        protection = protection,
        vCodec = vCodec.toBase(),
        aCodec = aCodec.toBase(),
        container = container,
        colorSpace = colorSpace.toBase(),
    )

fun CommonPlayoutResponseData.Cdn.toBase(): Cdn =
    Cdn(
        url = url,
        adsUrl = adsUrl,
        name = name,
        priority = priority,
        original = original,
    )

/**
 * The mapping is exhaustive and one-to-one, so None stays a real value in the result and never
 * becomes null.
 */
fun CommonPlayoutResponseData.NielsenTrackingType.toBase(): NielsenTrackingType =
    when (this) {
        CommonPlayoutResponseData.NielsenTrackingType.DTVR -> NielsenTrackingType.DTVR
        CommonPlayoutResponseData.NielsenTrackingType.DCR -> NielsenTrackingType.DCR
        CommonPlayoutResponseData.NielsenTrackingType.None -> NielsenTrackingType.None
    }

/**
 * Each analytics block is optional on its own, so a missing block stays null while the others
 * still convert. The arguments are positional in the order comscore, conviva, freewheel.
 */
fun CommonPlayoutResponseData.ThirdParty.toBase(): ThirdParty =
    ThirdParty(
        comscore?.toBase(),
        conviva?.toBase(),
        freewheel?.toBase(),
    )

fun CommonPlayoutResponseData.ComscoreData.toBase(): ComscoreData =
    ComscoreData(
        userId,
        contentId,
    )

fun CommonPlayoutResponseData.ConvivaData.toBase(): ConvivaData =
    ConvivaData(
        userId,
    )

fun CommonPlayoutResponseData.FreewheelData.toBase(): FreewheelData =
    FreewheelData(
        userId,
        contentId,
        adCompatibilityEncodingProfile,
        adCompatibilityLegacyVodSupport,
    )

/**
 * Every codec maps to the constant of the same name, and Unknown maps to Unknown rather than
 * raising an error.
 */
fun CommonPlayoutResponseData.VideoCodec.toBase(): VideoCodec =
    when (this) {
        CommonPlayoutResponseData.VideoCodec.AVCI -> VideoCodec.AVCI
        CommonPlayoutResponseData.VideoCodec.DVCPRO100 -> VideoCodec.DVCPRO100
        CommonPlayoutResponseData.VideoCodec.IMX50 -> VideoCodec.IMX50
        CommonPlayoutResponseData.VideoCodec.H265 -> VideoCodec.H265
        CommonPlayoutResponseData.VideoCodec.H264 -> VideoCodec.H264
        CommonPlayoutResponseData.VideoCodec.WMV -> VideoCodec.WMV
        CommonPlayoutResponseData.VideoCodec.Unknown -> VideoCodec.Unknown
    }

/**
 * Every audio codec maps to the constant of the same name. Because the when has no else, a new
 * common value will not compile until it is mapped here.
 */
fun CommonPlayoutResponseData.AudioCodec.toBase(): AudioCodec =
    when (this) {
        CommonPlayoutResponseData.AudioCodec.PCM -> AudioCodec.PCM
        CommonPlayoutResponseData.AudioCodec.DolbyE -> AudioCodec.DolbyE
        CommonPlayoutResponseData.AudioCodec.WMA9 -> AudioCodec.WMA9
        CommonPlayoutResponseData.AudioCodec.AAC -> AudioCodec.AAC
        CommonPlayoutResponseData.AudioCodec.Atmos -> AudioCodec.Atmos
        CommonPlayoutResponseData.AudioCodec.AC3 -> AudioCodec.AC3
        CommonPlayoutResponseData.AudioCodec.EAC3 -> AudioCodec.EAC3
        CommonPlayoutResponseData.AudioCodec.Unknown -> AudioCodec.Unknown
    }

/**
 * Every color space maps to the constant of the same name, including Unknown. Because the when has
 * no else, a new common value must be added before this compiles.
 */
fun CommonPlayoutResponseData.ColorSpace.toBase(): ColorSpace =
    when (this) {
        CommonPlayoutResponseData.ColorSpace.PQ -> ColorSpace.PQ
        CommonPlayoutResponseData.ColorSpace.DisplayHDR -> ColorSpace.DisplayHDR
        CommonPlayoutResponseData.ColorSpace.HDR10 -> ColorSpace.HDR10
        CommonPlayoutResponseData.ColorSpace.HDR10Plus -> ColorSpace.HDR10Plus
        CommonPlayoutResponseData.ColorSpace.DolbyVision -> ColorSpace.DolbyVision
        CommonPlayoutResponseData.ColorSpace.HLG -> ColorSpace.HLG
        CommonPlayoutResponseData.ColorSpace.SLHDR1 -> ColorSpace.SLHDR1
        CommonPlayoutResponseData.ColorSpace.SDR -> ColorSpace.SDR
        CommonPlayoutResponseData.ColorSpace.Unknown -> ColorSpace.Unknown
    }

/**
 * Most values keep their name, but Vod maps to the differently spelled PlaybackType.VOD.
 */
fun CommonPlaybackType.toBase(): PlaybackType =
    when (this) {
        CommonPlaybackType.Linear -> PlaybackType.Linear
        CommonPlaybackType.Vod -> PlaybackType.VOD
        CommonPlaybackType.Clip -> PlaybackType.Clip
        CommonPlaybackType.FullEventReplay -> PlaybackType.FullEventReplay
        CommonPlaybackType.Preview -> PlaybackType.Preview
        CommonPlaybackType.SingleLiveEvent -> PlaybackType.SingleLiveEvent
        CommonPlaybackType.Download -> PlaybackType.Download
        CommonPlaybackType.LiveStb -> TODO()
        CommonPlaybackType.VodStb -> TODO()
    }

/**
 * Widevine, VGC and PlayReady map by name, and any other CommonDrmType value falls to the else
 * branch and becomes DrmType.None. Because of that branch, a newly added DRM type compiles and
 * silently converts to None instead of failing.
 */
fun CommonDrmType.toBase(): DrmType =
    when (this) {
        CommonDrmType.Widevine -> DrmType.Widevine
        CommonDrmType.VGC -> DrmType.VGC
        CommonDrmType.PlayReady -> DrmType.PlayReady
        else -> DrmType.None
    }
