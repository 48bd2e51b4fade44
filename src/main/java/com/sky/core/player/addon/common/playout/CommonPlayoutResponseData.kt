/*
 * Models a playout response as one data class whose nested types group the stream session, DRM
 * protection, CDN endpoints with their stream capabilities, heartbeat, bookmark, third-party
 * analytics data and ad instructions. Several top-level fields are var, so a holder can replace
 * the session, protection or asset after creation. Session is sealed into Original and
 * SSAIModified, and rewrites always keep a link back to the first Original. AdInstructions falls
 * back to shared DEFAULTS when values are absent.
 */
package com.sky.core.player.addon.common.playout

import app.solvaria.StreamUrlResolver

/**
 * Only the first eight parameters must be given; the rest default to null, false, UNKNOWN or
 * NoOpStreamResolver, and all of them take part in the generated equals and copy.
 */
data class CommonPlayoutResponseData(
    var playbackType: CommonPlaybackType,
    var session: Session,
    var protection: Protection?,
    var asset: Asset?,
    val videoFormat: VideoFormat = VideoFormat.UNKNOWN,
    var heartbeat: Heartbeat?,
    var thirdPartyData: ThirdParty?,
    var bookmark: Bookmark?,
    val durationMs: Long? = null,
    val rating: String? = null,
    val contentId: String? = null,
    val serviceKey: String? = null,
    val metadataToken: String? = null,
    val prePlayoutId: String? = null,
    val containsMandatoryPinEvents: Boolean = false,
    val airPlaySupported: Boolean = false,
    val adInstructions: AdInstructions? = null,

    val nielsenTrackingType: NielsenTrackingType? = null,
    val isDvrWindowSupported: Boolean? = null,
    val streamVariables: List<StreamVariable>? = null,

    val variantResolution: StreamUrlResolver = StreamUrlResolver.NoOpStreamResolver,
) {

    data class AdInstructions(
        val daiPreRollEnabled: Boolean,
        val daiMidRollEnabled: Boolean,
    ) {
        /**
         * Computed once from the constructor values: with preroll false and midroll true it is
         * true, and only both false gives false.
         */
        val isDaiEnabled: Boolean = daiPreRollEnabled || daiMidRollEnabled

        // Missing values fall back to DEFAULTS
        constructor(daiPreRollEnabled: Boolean? = null, daiMidRollEnabled: Boolean? = null) : this(
            daiPreRollEnabled ?: DEFAULTS.daiPreRollEnabled,
            daiMidRollEnabled ?: DEFAULTS.daiMidRollEnabled,
        )

        companion object {
            // Because midroll defaults to true, AdInstructions() with both arguments null yields
            // isDaiEnabled true.
            val DEFAULTS = AdInstructions(
                daiPreRollEnabled = false,
                daiMidRollEnabled = true,
            )

            // Lets callers on a nullable AdInstructions get a non-null value, returning the shared
            // DEFAULTS instance when the receiver is null.
            fun AdInstructions?.orDefaults(): AdInstructions =
                this ?: DEFAULTS
        }
    }

    data class Asset(
        var endpoints: List<Cdn>,
        var format: Capabilities
    )

    enum class VideoFormat {
        SD, HD, UHD, UNKNOWN
    }

    enum class NielsenTrackingType {
        DTVR,
        DCR,
        None;
    }

    enum class ColorSpace {
        PQ, DisplayHDR, HDR10, HDR10Plus, DolbyVision, HLG, SLHDR1, SDR, Unknown
    }

    enum class VideoCodec {
        AVCI, DVCPRO100, IMX50, H264, H265, WMV, Unknown
    }

    enum class AudioCodec {
        PCM, DolbyE, WMA9, AAC, Atmos, AC3, EAC3, Unknown
    }

    data class Capabilities(
        val transport: String,
        val protection: String,
        val vCodec: VideoCodec,
        val aCodec: AudioCodec,
        val container: String,
        val colorSpace: ColorSpace = ColorSpace.Unknown,
    )

    data class Bookmark(
        val positionMS: Long
    )

    data class Cdn(
        val url: String,
        val adsUrl: String?,
        val name: String,
        val priority: Int?,
        val original: Boolean = true
    )

    data class ConvivaData(val userId: String)
    data class FreewheelData(
        val userId: String?,
        val contentId: String?,
        val adCompatibilityEncodingProfile: String?,
        val adCompatibilityLegacyVodSupport: Boolean?,
    )

    data class FriendsData(val token: String)
    data class ComscoreData(val userId: String, val contentId: String)

    data class ThirdParty(
        val comscore: ComscoreData?,
        val conviva: ConvivaData?,
        val friends: FriendsData?,
        val freewheel: FreewheelData?,
    )

    data class Protection(
        val type: CommonDrmType,
        val assetId: String?,
        val licenceToken: String?,
        val userId: String?,
        val licenceAcquisitionUrl: String?,
        val deviceId: String?,
        val contentReference: String?
    )

    /**
     * Being sealed with only two subtypes, the when in makeSSAIModified needs no else branch. For
     * example, wrapping Original(a) with url b gives SSAIModified(b, originalSession =
     * Original(a), resultCode 0). Wrapping that result again with url c gives SSAIModified(c,
     * Original(a), the same resultCode). The chain therefore never nests, and the first Original
     * stays reachable after any number of rewrites.
     */
    sealed class Session {
        abstract val streamUrl: String
        abstract val adsUrl: String?

        data class SSAIModified(
            override val streamUrl: String,
            override val adsUrl: String?,
            val originalSession: Original,
            var resultCode: Int,
        ) : Session()

        /**
         * The unmodified session, and the only kind that makeSSAIModified stores as
         * originalSession.
         */
        data class Original(
            override val streamUrl: String,
            override val adsUrl: String?,
        ) : Session()

        // Keeps the original session and result code when wrapping an already modified session
        fun makeSSAIModified(streamUrl: String, adsUrl: String?): SSAIModified = when (this) {
            is Original -> SSAIModified(streamUrl, adsUrl, this, 0)
            is SSAIModified -> SSAIModified(streamUrl, adsUrl, originalSession, resultCode)
        }
    }

    data class Heartbeat(
        val url: String,
        val frequency: Int,
        val allowedMissed: Int
    )

}
