package com.cylara.cpc.conviva

import android.content.Context
import android.os.Build
import app.device.getDeviceBrand
import app.device.getMusicVolume
import app.device.getVersionNameAndCode
import app.logging.Log2
import com.cylara.cpc.cloudpathshared.CloudpathShared
import com.cylara.cpc.core.launchdarkly.LaunchDarklyManager
import com.cylara.cpc.core.model.CPMediaItem
import com.cylara.cpc.core.model.PlayerConvivaLiveAnalytics
import encoding.to_hex
import java.text.SimpleDateFormat
import java.util.Locale
import strings.sha256

/**
 * ConvivaMediaMapper is responsible for converting CPMediaItem (from Core SDK)
 * into ConvivaPayload (Conviva-specific data model).
 *
 * Think of it like a mapping function:
 * CPMediaItem   --> Mapper --> ConvivaPayload
 */

object ConvivaMediaMapper {

    // ----------------------------
    // Constants
    // ----------------------------

    /** Default placeholder used when a value is missing */
    private const val NA = "N/A"

    /** General fallback value */
    private const val NONE = "None"

    /** Log tag */
    private const val TAG = "ConvivaMediaMapper"

    /**
     * SimpleDateFormat for formatting air date fields.
     * US format used: MM/dd/yyyy
     */
    private val supportedFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)

    /**
     * Extracts the geo/station information from CPMediaItem.
     * Priority order:
     * 1. Use geoStation from analytics, if available.
     * 2. If empty, fall back to N/A.
     * 3. If LaunchDarkly flag says override, use that instead.
     */
    private fun geoStation(media: CPMediaItem): String {
        // Only live analytics carry geoStation; for any other analytics type the cast yields null
        // and the result falls back to N/A.
        val convivaGeoStation = media.prineNix.conviva as? PlayerConvivaLiveAnalytics
        var geoStation = convivaGeoStation?.geoStation.orEmpty().ifEmpty { NA }

        val needBrandByBrand = LaunchDarklyManager.isLiveGmoServicesBypassEnabled(media.playerData.channelId)
        val newCarrier = LaunchDarklyManager.liveGmoServicesBypassBrand()
        // The LaunchDarkly override wins over the analytics value, even when analytics supplied a
        // real geoStation; it applies only when the channel flag is on and a brand value is
        // returned.
        if (needBrandByBrand && newCarrier != null) {
            geoStation = newCarrier
        }

        return geoStation
    }

    /**
     * Builds the Conviva assetName field.
     *
     * If media is live:
     *   → Build "[ad_id] show - episode"
     * If VOD:
     *   → Just return analytics assetName.
     */
    private fun getAssetName(media: CPMediaItem): String {
        if (media.isLive) {
            val assetName = media.prineNix.conviva.assetName.orEmpty()
            if (assetName.isNotEmpty()) return assetName

            // For live: combine advertisement ID + show name + title
            val externalAdId = media.externalAdvertiseId.orEmpty().ifEmpty { NA }
            val showName = media.prineNix.conviva.show
            val episodeTitle = media.prineNix.conviva.episodeTitle

            // Conviva AssetName format for live channels: "[EDID] show - title"
            val title = if (!showName.isNullOrEmpty())
                // Episode title is only used when a show name exists; a missing title is left
                // empty.
                episodeTitle.orEmpty()
            else
                ""

            Log2.verbose (TAG, "[getAssetName] #live; externalAdId: %s, showName: '%s', title: '%s'", externalAdId, showName, episodeTitle)
            // When the show name is empty the title is dropped, so the result reads "[id]  - "
            // with the show part blank; a missing ad id is shown as N/A inside the brackets.
            return "[$externalAdId] ${showName.orEmpty()} - $title"
        }

        // VOD: assetName provided by analytics model
        return media.prineNix.conviva.assetName.orEmpty()
    }

    /**
     * Generates Viewer ID.
     * Priority:
     * 1. mParticleId
     * 2. MVPD user id, hashed with SHA-256
     * 3. Device serial number, hashed
     */
    private fun getViewerId(media: CPMediaItem): String {
        val mParticleId: String? = CloudpathShared.mParticleId

        var viewerId: String
        // An empty mParticleId is treated the same as a missing one, so the next source is tried.
        viewerId = if (mParticleId != null && mParticleId.isNotEmpty()) {
            mParticleId
        } else {
            val id = media.mvpd?.userId
            if(!id.isNullOrEmpty()) {
                // The MVPD user id is hashed before being sent, so the raw id never appears as the
                // viewer id.
                id.sha256().to_hex()
            } else {
                // Last resort: the hashed Build.SERIAL, used when neither mParticleId nor an MVPD
                // user id is present.
                Build.SERIAL.sha256().to_hex()
            }
        }
        return viewerId
    }

    /**
     * Maps CPMediaItem data into the Client section of Conviva payload.
     *
     * This section includes:
     * - app version
     * - device brand
     * - user login/subscription info
     * - playback mute info
     * - analytics metadata
     */
    private fun mapToClient(media: CPMediaItem, context: Context) : ConvivaPayload.Client {

        val appVersion = context.getVersionNameAndCode()

        // AppSessionId from CloudpathShared
        val appSessionId = CloudpathShared.appSessionId.ifEmpty { NA }

        val geoStation = geoStation(media)

        // userStatus logic:
        // If content is locked →  IDM trial OR authenticated
        // If unlocked →  Free
        val userStatus = if (media.isLocked) {
            // "NBC Identity" is reported only for locked content; unlocked content is "Free"
            // regardless of IDM trial.
            if (media.getisInIDMTrial()) "NBC Identity" else "Authenticated"
        } else {
            "Free"
        }

        // Empty or missing videoInitialized is reported as "Start".
        val resumeStatus = media.videoInitialized.orEmpty().ifEmpty { "Start" }

        // authenticationType based on IDM trial or MVPD login
        val authenticationType = when {
            // The IDM-trial case takes precedence over an MVPD login, matching userStatus for
            // locked content.
            media.getisInIDMTrial() && media.isLocked -> "NBC Identity"
            // The MVPD id itself becomes the authentication type when the user is logged in
            // through a provider.
            CloudpathShared.mvpdId.orEmpty().isNotEmpty() -> CloudpathShared.mvpdId.orEmpty()
            else -> "Unauthenticated"
        }

        // NBC profile check
        val nbcProfile = if (media.playerData.isNBCProfile) "Free" else "Unauthenticated"

        // TVE status
        val tveStatus = media.mvpd?.name.orEmpty().ifEmpty { "Unauthenticated" }

        // Mute handling logic
        val muteOnStart = when{
             // A device music volume of 0 counts as muted at start even when the media item does
             // not request it; a null isMuteOnStart is treated as false.
             media.isMuteOnStart == true || context.getMusicVolume() == 0 -> true
             else -> false
        }

        // How playback should resume or restart
        val resumeOrRestart = media.resumeFrom

        // DeviceBrand (e.g., "samsung", "google", etc.)
        val deviceBrand = context.getDeviceBrand()

        return ConvivaPayload.Client(
            appVersion,
            appSessionId,
            geoStation,
            userStatus,
            resumeStatus,
            authenticationType,
            nbcProfile,
            tveStatus,
            muteOnStart,
            resumeOrRestart,
            "N/A",
            "None",
            deviceBrand
        )
    }


    /**
     * Maps CPMediaItem analytics (module: Media)
     * into the Conviva payload's Media section, which contains:
     *
     * - All actual video/audio metadata provided to Conviva
     * - Season/Episode/EDID/TMS/Genre/etc.
     *
     * Most fields come from media.prineNix.conviva; the content ID comes from CPMediaItem directly.
     */
    private fun mapToMedia(media: CPMediaItem): ConvivaPayload.Media {

        // --- Brand (used as customerId) ---
        val brand = media.prineNix.conviva.brand.orEmpty().ifEmpty { NA }

        // --- Content ID (EDID) ---
        // Live content → media.externalAdvertiseId
        // VOD → media.guid
        val contentId = if (media.isLive)
            // Live content is identified by its external advertise id, VOD by its guid, each
            // falling back to N/A.
            media.externalAdvertiseId.orEmpty().ifEmpty { NA }
        else
            media.guid.orEmpty().ifEmpty { NA }

        // --- VideoType → maps to Conviva "assetType" ---
        val videoType = media.prineNix.conviva.videoType.orEmpty().ifEmpty { NA }

        // --- TMS ShowID ---
        val tmsShowId = media.prineNix.conviva.tmsShowId.orEmpty().ifEmpty { NA }

        // --- Duration: convert milliseconds → seconds ---
        val duration = media.prineNix.conviva.contentLengthInMs
            ?.let { (it.toLong()/1000).toInt() } ?: -1

        // --- Show Name ---
        val showName = media.prineNix.conviva.show.orEmpty().ifEmpty { NA }

        // --- Season ---
        val season = media.prineNix.conviva.season.orEmpty().ifEmpty { NA }

        // --- Episode number ---
        val episodeNumber = media.prineNix.conviva.episodeNumber.orEmpty().ifEmpty { NA }

        // --- Episode title ---
        val episodeTitle = media.prineNix.conviva.episodeTitle.orEmpty().ifEmpty { NA }

        // --- Genre ---
        // Special rule: if empty → "<empty>"
        val genre = media.prineNix.conviva.genre.orEmpty().ifEmpty { "<empty>" }

        // --- MPAA / TV Rating ---
        val tvRating = media.prineNix.conviva.rating.orEmpty().ifEmpty { NA }

        // --- Entitlement ---
        val entitlement = media.prineNix.conviva.entitlement.orEmpty().ifEmpty { NA }

        // --- Air Date ---
        // Formatted as MM/dd/yyyy
        val airDate = media.prineNix.conviva.airDate
                ?.let { supportedFormat.format(it) }
                .orEmpty()
                .ifEmpty { NA }

        // --- Day Part ---
        val dayPart = media.prineNix.conviva.dayPart.orEmpty().ifEmpty { NA }

        // --- Sport ---
        val sport = media.prineNix.conviva.sport.orEmpty().ifEmpty { NA }

        // --- League ---
        val league = media.prineNix.conviva.league.orEmpty().ifEmpty { NA }

        // --- Olympics Flag (true/false) ---
        val isOlympics = media.prineNix.conviva.isOlympics

        return ConvivaPayload.Media(
            brand = brand,        // brand as customer identifier
            videoId = contentId,     // EDID
            videoType = videoType,     // video type
            tmsShowId = tmsShowId,     // TMS ID
            durationInSeconds = duration,       // converted to seconds
            show = showName,       // full show name
            season = season,     // season
            episodeNumber = episodeNumber,
            episodeTitle = episodeTitle,
            genre = genre,
            rating = tvRating,
            entitlement = entitlement,
            pubDate = airDate,
            dayPart = dayPart,
            sport = sport,
            league = league,
            isOlympics = isOlympics
        )
    }

    /**
     * Entry point:
     * Convert CPMediaItem → ConvivaPayload
     *
     * @param context Used for device related information.
     */
    @JvmStatic
    @JvmOverloads
    fun mediaToConvivaPayload(context: Context, media: CPMediaItem, streamUrl: String = "N/A") : ConvivaPayload {
        val isLive = media.isLive
        val assetName = getAssetName(media)
        // The default argument and an explicitly passed empty string both end up as N/A.
        val streamUrl = streamUrl.ifEmpty { NA }
        val viewerId = getViewerId(media)
        // streamType exists only on live analytics; other analytics types report N/A.
        val streamType = (media.prineNix.conviva as? PlayerConvivaLiveAnalytics)?.streamType ?: NA

        val client = mapToClient(media, context)
        // Client and Media sections are built independently and do not depend on each other's
        // order.
        val ccContent = mapToMedia(media)

        val payload = ConvivaPayload(
            isLive,
            assetName,
            streamUrl,
            viewerId,
            streamType,
            client,
            ccContent
        )
        return payload
    }
}
