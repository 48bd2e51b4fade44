/*
 * Converts a playout response, its nested OVP records and session items into the common playout
 * and session types, mostly by copying fields one to one. PlayoutResponse.toCommon is the entry
 * point. It calls the smaller toCommon extensions for the session, protection, asset, heartbeat,
 * third-party data, bookmark and ad instructions, and uses exhaustive when blocks for fields that
 * only some response subtypes carry. Enum mappers turn each constant into its same-named common
 * constant. Session items are converted on their own path, dispatched by subtype to an overload
 * that fills the content id and asset type. No state is kept between calls.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.common.ovp

import com.sky.core.player.addon.common.playout.CommonDrmType
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.playout.StreamVariable
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.sdk.data.DownloadSessionItem
import com.sky.core.player.sdk.data.DrmType
import com.sky.core.player.sdk.data.OvpSessionItem
import com.sky.core.player.sdk.data.RawSessionItem
import com.sky.core.player.sdk.data.SessionItem

/**
 * Session and protection are always mapped. Asset, heartbeat, third-party data, bookmark and
 * Nielsen type become null when absent. The playbackType argument comes separately from the
 * response and sets both the common playback type and whether ad instructions are kept.
 */
fun PlayoutResponse.toCommon(playbackType: PlaybackType): CommonPlayoutResponseData {
    // Each when over the response's runtime subtype is an expression with no else branch, so it
    // must list every subtype. A new PlayoutResponse subtype will not compile until it is added to
    // each block. durationMs comes only from a single-live-event response. rating is null for live
    // and download responses. isDvrWindowSupported is read only from single-live-event and live
    // responses.
    return CommonPlayoutResponseData(
        playbackType = playbackType.toCommon(),
        session = session.toCommon(),
        protection = protection.toCommon(),
        asset = asset?.toCommon(),
        heartbeat = heartbeat?.toCommon(),
        thirdPartyData = thirdPartyData?.toCommon(),
        bookmark = bookmark?.toCommon(),
        durationMs = when (this) {
            is SingleLiveEventPlayoutResponse -> durationMs
            is VodPlayoutResponse -> null
            is LivePlayoutResponse -> null
            is FullEventReplayPlayoutResponse -> null
            is DownloadResponse -> null
            is PreviewPlayoutResponse -> null
        },
        rating = when (this) {
            is VodPlayoutResponse -> rating
            is LivePlayoutResponse -> null
            is FullEventReplayPlayoutResponse -> rating
            is DownloadResponse -> null
            is PreviewPlayoutResponse -> rating
            is SingleLiveEventPlayoutResponse -> rating
        },
        contentId = contentId,
        serviceKey = serviceKey,
        containsMandatoryPinEvents = containsMandatoryPinEvents,
        adInstructions = when (playbackType) {
            PlaybackType.VOD -> adInstructions?.toCommon()
            PlaybackType.Linear -> adInstructions?.toCommon()
            PlaybackType.SingleLiveEvent -> adInstructions?.toCommon()
            PlaybackType.FullEventReplay -> adInstructions?.toCommon()
            // Download playback drops ad instructions even when the response carries them. This
            // follows the playbackType argument, not the response's subtype.
            PlaybackType.Download -> null
            PlaybackType.Clip -> adInstructions?.toCommon()
            PlaybackType.Preview -> adInstructions?.toCommon()
        },
        nielsenTrackingType = nielsenTrackingType?.toCommon(),
        isDvrWindowSupported = when (this) {
            is SingleLiveEventPlayoutResponse -> isDvrWindowSupported
            is VodPlayoutResponse -> null
            is LivePlayoutResponse -> isDvrWindowSupported
            is FullEventReplayPlayoutResponse -> null
            is DownloadResponse -> null
            is PreviewPlayoutResponse -> null
        },
        streamVariables = streamVariables,
        variantResolution = variantResolution,
    )
}

/**
 * Each endpoint is mapped through its own toCommon in list order, so an empty endpoint list gives
 * an empty list.
 */
fun OVP.Asset.toCommon(): CommonPlayoutResponseData.Asset {
    return CommonPlayoutResponseData.Asset(
        endpoints = this.endpoints.map { it.toCommon() },
        format = this.format.toCommon()
    )
}

/**
 * transport, protection and container are copied unchanged. The codecs and colour space go through
 * the enum mappers below.
 */
fun OVP.Capabilities.toCommon(): CommonPlayoutResponseData.Capabilities {
    return CommonPlayoutResponseData.Capabilities(
        transport = this.transport,
        protection = this.protection,
        vCodec = this.vCodec.toCommon(),
        aCodec = this.aCodec.toCommon(),
        container = this.container,
        colorSpace = this.colorSpace.toCommon()
    )
}

/**
 * Each constant maps to the common constant of the same name. Because this when has no else
 * branch, a new OVP constant must be added here before the code compiles.
 */
fun OVP.VideoCodec.toCommon(): CommonPlayoutResponseData.VideoCodec {
    return when (this) {
        OVP.VideoCodec.AVCI -> CommonPlayoutResponseData.VideoCodec.AVCI
        OVP.VideoCodec.DVCPRO100 -> CommonPlayoutResponseData.VideoCodec.DVCPRO100
        OVP.VideoCodec.IMX50 -> CommonPlayoutResponseData.VideoCodec.IMX50
        OVP.VideoCodec.H264 -> CommonPlayoutResponseData.VideoCodec.H264
        OVP.VideoCodec.H265 -> CommonPlayoutResponseData.VideoCodec.H265
        OVP.VideoCodec.WMV -> CommonPlayoutResponseData.VideoCodec.WMV
        OVP.VideoCodec.Unknown -> CommonPlayoutResponseData.VideoCodec.Unknown
    }
}

/**
 * This is the same one-to-one mapping as for video codecs. Unknown maps to Unknown rather than to
 * a fallback codec.
 */
fun OVP.AudioCodec.toCommon(): CommonPlayoutResponseData.AudioCodec {
    return when (this) {
        OVP.AudioCodec.PCM -> CommonPlayoutResponseData.AudioCodec.PCM
        OVP.AudioCodec.DolbyE -> CommonPlayoutResponseData.AudioCodec.DolbyE
        OVP.AudioCodec.WMA9 -> CommonPlayoutResponseData.AudioCodec.WMA9
        OVP.AudioCodec.AAC -> CommonPlayoutResponseData.AudioCodec.AAC
        OVP.AudioCodec.Atmos -> CommonPlayoutResponseData.AudioCodec.Atmos
        OVP.AudioCodec.AC3 -> CommonPlayoutResponseData.AudioCodec.AC3
        OVP.AudioCodec.EAC3 -> CommonPlayoutResponseData.AudioCodec.EAC3
        OVP.AudioCodec.Unknown -> CommonPlayoutResponseData.AudioCodec.Unknown
    }
}

fun OVP.ColorSpace.toCommon(): CommonPlayoutResponseData.ColorSpace {
    return when (this) {
        OVP.ColorSpace.PQ -> CommonPlayoutResponseData.ColorSpace.PQ
        OVP.ColorSpace.DisplayHDR -> CommonPlayoutResponseData.ColorSpace.DisplayHDR
        OVP.ColorSpace.HDR10 -> CommonPlayoutResponseData.ColorSpace.HDR10
        OVP.ColorSpace.HDR10Plus -> CommonPlayoutResponseData.ColorSpace.HDR10Plus
        OVP.ColorSpace.DolbyVision -> CommonPlayoutResponseData.ColorSpace.DolbyVision
        OVP.ColorSpace.HLG -> CommonPlayoutResponseData.ColorSpace.HLG
        OVP.ColorSpace.SLHDR1 -> CommonPlayoutResponseData.ColorSpace.SLHDR1
        OVP.ColorSpace.SDR -> CommonPlayoutResponseData.ColorSpace.SDR
        OVP.ColorSpace.Unknown -> CommonPlayoutResponseData.ColorSpace.Unknown
    }
}

fun OVP.Session.toCommon(): CommonPlayoutResponseData.Session {
    // In each branch this is smart-cast to the subtype, so the call resolves to the more specific
    // overload below instead of recursing into this function.
    return when (this) {
        is OVP.Session.Original -> this.toCommon()
        is OVP.Session.SSAIModified -> this.toCommon()
    }
}

fun OVP.Session.Original.toCommon(): CommonPlayoutResponseData.Session.Original {
    return CommonPlayoutResponseData.Session.Original(streamUrl = this.streamUrl, adsUrl = this.adsUrl)
}

fun OVP.Session.SSAIModified.toCommon(): CommonPlayoutResponseData.Session.SSAIModified {
    // The nested originalSession is converted through its own toCommon, while the URLs and
    // resultCode are copied as they are.
    return CommonPlayoutResponseData.Session.SSAIModified(
        streamUrl = this.streamUrl,
        adsUrl = this.adsUrl,
        originalSession = this.originalSession.toCommon(),
        resultCode = this.resultCode
    )
}

fun OVP.Bookmark.toCommon(): CommonPlayoutResponseData.Bookmark {
    return CommonPlayoutResponseData.Bookmark(
        positionMS = this.positionMS
    )
}

fun OVP.Heartbeat.toCommon(): CommonPlayoutResponseData.Heartbeat {
    return CommonPlayoutResponseData.Heartbeat(url = this.url, frequency = this.frequency, allowedMissed = this.allowedMissed)
}

/**
 * The common third-party data's friends data is always null: the response holds none.
 */
fun OVP.ThirdParty.toCommon(): CommonPlayoutResponseData.ThirdParty {
    return CommonPlayoutResponseData.ThirdParty(
        comscore = this.comscore?.toCommon(),
        conviva = this.conviva?.toCommon(),
        friends = null,
        freewheel = this.freewheel?.toCommon()
    )
}

fun OVP.Cdn.toCommon(): CommonPlayoutResponseData.Cdn {
    return CommonPlayoutResponseData.Cdn(
        url = this.url,
        adsUrl = this.adsUrl,
        name = this.name,
        priority = this.priority,
        original = this.original
    )
}

/**
 * type is converted through its toCommon. The licence token, ids, acquisition URL and content
 * reference are copied unchanged.
 */
fun OVP.Protection.toCommon(): CommonPlayoutResponseData.Protection {
    return CommonPlayoutResponseData.Protection(
        type = this.type.toCommon(),
        assetId = this.assetId,
        licenceToken = this.licenceToken,
        userId = this.userId,
        licenceAcquisitionUrl = this.licenceAcquisitionUrl,
        deviceId = this.deviceId,
        contentReference = this.contentReference
    )
}

fun OVP.ComscoreData.toCommon(): CommonPlayoutResponseData.ComscoreData {
    return CommonPlayoutResponseData.ComscoreData(
        userId = this.userId,
        contentId = this.contentId
    )
}

fun OVP.ConvivaData.toCommon(): CommonPlayoutResponseData.ConvivaData {
    return CommonPlayoutResponseData.ConvivaData(userId = this.userId)
}

fun OVP.FreewheelData.toCommon(): CommonPlayoutResponseData.FreewheelData {
    return CommonPlayoutResponseData.FreewheelData(
        userId = this.userId,
        contentId = this.contentId,
        adCompatibilityEncodingProfile = this.adCompatibilityEncodingProfile,
        adCompatibilityLegacyVodSupport = this.adCompatibilityLegacyVodSupport
    )
}

/**
 * The mapping is one-to-one; VOD becomes Vod in the common enum. The download session overload
 * also uses this mapping for its fixed asset type.
 */
fun PlaybackType.toCommon() = when (this) {
    PlaybackType.VOD -> CommonPlaybackType.Vod
    PlaybackType.Linear -> CommonPlaybackType.Linear
    PlaybackType.SingleLiveEvent -> CommonPlaybackType.SingleLiveEvent
    PlaybackType.FullEventReplay -> CommonPlaybackType.FullEventReplay
    PlaybackType.Download -> CommonPlaybackType.Download
    PlaybackType.Clip -> CommonPlaybackType.Clip
    PlaybackType.Preview -> CommonPlaybackType.Preview
}

/**
 * Widevine, VGC and PlayReady map by name. Any other DrmType falls to the else branch and becomes
 * CommonDrmType.None, so a newly added DRM type compiles without an error and still maps to None.
 */
fun DrmType.toCommon() = when (this) {
    DrmType.Widevine -> CommonDrmType.Widevine
    DrmType.VGC -> CommonDrmType.VGC
    DrmType.PlayReady -> CommonDrmType.PlayReady
    else -> CommonDrmType.None
}

fun SessionItem.toCommon() = when (this) {
    is DownloadSessionItem -> {
        // Here this is smart-cast to DownloadSessionItem, so the call picks the internal
        // DownloadSessionItem overload rather than calling this function again. The other two
        // branches work the same way.
        this.toCommon()
    }
    is OvpSessionItem -> {
        this.toCommon()
    }
    is RawSessionItem -> {
        this.toCommon()
    }
}

/**
 * DTVR, DCR and None map by name, and the when has no else branch, so a new tracking type must be
 * added here before the code compiles.
 */
fun OVP.NielsenTrackingType.toCommon(): CommonPlayoutResponseData.NielsenTrackingType {
    return when (this) {
        OVP.NielsenTrackingType.DTVR -> CommonPlayoutResponseData.NielsenTrackingType.DTVR
        OVP.NielsenTrackingType.DCR -> CommonPlayoutResponseData.NielsenTrackingType.DCR
        OVP.NielsenTrackingType.None -> CommonPlayoutResponseData.NielsenTrackingType.None
    }
}

fun OVP.AdInstructions.toCommon(): CommonPlayoutResponseData.AdInstructions {
    return CommonPlayoutResponseData.AdInstructions(
        daiPreRollEnabled = this.daiPreRollEnabled,
        daiMidRollEnabled = this.daiMidRollEnabled
    )
}

/**
 * Only this overload fills providerVariantId. The download and raw overloads do not pass it, so
 * CommonSessionItem's default applies.
 */
fun OvpSessionItem.toCommon(): CommonSessionItem {
    return CommonSessionItem(
        contentId = this.contentId,
        assetType = this.assetType.toCommon(),
        providerVariantId = this.providerVariantId
    )
}

/**
 * The content id is the downloaded item's assetId. The asset type is always the common Download
 * type, whatever the item holds.
 */
internal fun DownloadSessionItem.toCommon(): CommonSessionItem {
    return CommonSessionItem(
        contentId = this.item.assetId,
        assetType = PlaybackType.Download.toCommon()
    )
}

/**
 * The content id is the first manifest URL, or null when manifestUrls is empty; for example ["u1",
 * "u2"] gives "u1".
 */
fun RawSessionItem.toCommon(): CommonSessionItem {
    return CommonSessionItem(
        contentId = this.manifestUrls.firstOrNull(),
        assetType = this.assetType.toCommon()
    )
}
