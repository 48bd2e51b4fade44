package com.sky.core.player.sdk.common.ovp

import com.sky.core.player.sdk.data.DrmType
import java.net.MalformedURLException
import java.net.URL

/**
 *  Class which contains data classes used for requests to OVP, and corresponding responses.
 *
 * @property Asset Representation of a single asset. Includes information regarding video format and end-point URLs.
 * @property Capabilities Description of video format and encoding schemes.
 * @property OVP.Session Sealed type allowing distinction between original session data and modified session data.
 */

class OVP {

    /**
     * Both fields are var, so the endpoint list and format can be replaced after construction and
     * also take part in equals and hashCode.
     */
    data class Asset(
        var endpoints: List<Cdn>,
        var format: Capabilities
    )

    data class Cdn(
        val url: String,
        val adsUrl: String? = null,
        val name: String,
        val priority: Int? = null,
        val original: Boolean = true,
    )

    data class Capabilities(
        val transport: String,
        val protection: String = "",
        val vCodec: VideoCodec = VideoCodec.Unknown,
        val aCodec: AudioCodec = AudioCodec.Unknown,
        val container: String = "",
        val colorSpace: ColorSpace = ColorSpace.Unknown
    )
    {
        /**
         * Protection takes the DrmType name as written, so the default DrmType.None gives "None"
         * rather than an empty string.
         */
        companion object Companion {
            /**
             *
             * Function which infers, and consequently returns workable Capabilities object, from
             * manifest URL and stored DrmType.
             *
             * @param manifestUrl Address of content manifest.
             * @param drmType Enumerated value stating DRM scheme in use.
             * @return Instance of Capabilities data class, populated with transport and protection.
             *
             */
            fun fromManifestUrl(
                manifestUrl: String,
                drmType: DrmType = DrmType.None
            ): Capabilities {
                // Only transport and protection are inferred; codecs, container and colour space
                // keep their Unknown or empty defaults. This throws whenever
                // Transport.fromManifestUrl throws.
                return Capabilities(
                    transport = Transport.fromManifestUrl(manifestUrl).name,
                    protection = drmType.name,
                )
            }
        }
    }

    sealed class Session {
        abstract val streamUrl: String
        abstract val adsUrl: String?

        data class Original(
            override val streamUrl: String,
            override val adsUrl: String? = null,
        ) : Session()

        /**
         * Keeps the pre-modification session so the unaltered stream and ads URLs stay reachable
         * after SSAI rewrites them.
         */
        data class SSAIModified(
            override val streamUrl: String,
            override val adsUrl: String?,
            val originalSession: Original,
            var resultCode: Int
        ) : Session()
    }

    data class Heartbeat(
        val url: String,
        val frequency: Int,
        val allowedMissed: Int
    )

    data class Protection(
        val type: DrmType,
        val assetId: String? = null,
        val licenceToken: String?,
        val userId: String?,
        val licenceAcquisitionUrl: String? = null,
        val contentReference: String? = null,
        val deviceId: String? = null,
    )

    /**
     * Position is held in milliseconds, so 90 seconds is stored as 90000.
     */
    data class Bookmark(
        val positionMS: Long
    )

    data class AdInstructions(
        val daiPreRollEnabled: Boolean? = null,
        val daiMidRollEnabled: Boolean? = null
    )

    data class ComscoreData(
        val userId: String,
        val contentId: String
    )

    data class ConvivaData(
        val userId: String
    )

    data class FreewheelData(
        val userId: String?,
        val contentId: String?,
        val adCompatibilityEncodingProfile: String?,
        val adCompatibilityLegacyVodSupport: Boolean?
    )

    data class ThirdParty(
        val comscore: ComscoreData?,
        val conviva: ConvivaData?,
        val freewheel: FreewheelData?,
    )

    /**
     * Extensions are compared as suffixes of the last path segment, so "playlist.m3u8" matches HLS
     * while "stream.ism/manifest" matches HSS.
     */
    enum class Transport(internal val extension: String) {
        HLS("m3u8"),
        DASH("mpd"),
        MP4("mp4"),
        HSS("manifest"),
        PDL("mp4");

        companion object {
            /**
             * Function which infers the Transport type from the supplied URL, matching the
             * last path segment against each Transport type's extension.
             *
             * @param manifestUrl URL to desired manifest or media file.
             * @return Transport object
             * @throws IllegalArgumentException
             */
            fun fromManifestUrl(manifestUrl: String): Transport {
                // A string the URL parser rejects, such as one with no scheme, is rethrown as
                // IllegalArgumentException, so callers handle a single exception type for every
                // bad input.
                val url = try {
                    URL(manifestUrl)
                } catch (e: MalformedURLException) {
                    throw IllegalArgumentException(
                        "Manifest URL is malformed: $manifestUrl",
                        e
                    )
                }
                // Only the last path segment is checked, so query strings and fragments never
                // affect detection, and a path ending in "/" yields an empty segment that matches
                // nothing and throws.
                val manifestExtension = url.path.split("/").last()
                return when {
                    // Checks run in declaration order and stop at the first match, so PDL shares
                    // "mp4" with MP4 but is never returned here; "video.MP4" resolves to MP4
                    // because case is ignored.
                    manifestExtension.endsWith(HLS.extension, ignoreCase = true) -> HLS
                    manifestExtension.endsWith(DASH.extension, ignoreCase = true) -> DASH
                    manifestExtension.endsWith(MP4.extension, ignoreCase = true) -> MP4
                    manifestExtension.endsWith(HSS.extension, ignoreCase = true) -> HSS
                    else -> throw IllegalArgumentException(
                        "Attempted playback of unknown type: $manifestExtension"
                    )
                }
            }
        }
    }

    enum class VideoCodec { AVCI, DVCPRO100, IMX50, H264, H265, WMV, Unknown }
    enum class AudioCodec { PCM, DolbyE, WMA9, AAC, Atmos, AC3, EAC3, Unknown }
    enum class ColorSpace { PQ, DisplayHDR, HDR10, HDR10Plus, DolbyVision, HLG, SLHDR1, SDR, Unknown }
    enum class NielsenTrackingType { DTVR, DCR, None }
}
