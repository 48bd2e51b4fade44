/*
 * Builds the mParticle linear ad analytics events (ad start, ad end, ad pod start, ad pod end)
 * from a player ad playback event, the current media, and caption and Chromecast state. Each
 * builder reads the event's media analytics once and casts it to PrineNixLive, and live-only
 * fields such as call sign, entitlement, sport and league stay null when that cast fails. Ad start
 * and ad end also take ad metadata, which mapToMParticle produces from AdsMetadata. Program
 * fields, stream duration in whole minutes and the language label are derived the same way in all
 * four builders.
 */
@file:JvmName("MParticlePlayerPluginKt")

package com.cylara.cpc.player.plugin.mparticle

import com.cylara.analytics.mparticle.model.usercontent.ad.AdEvent
import com.cylara.analytics.mparticle.model.usercontent.ad.linear.LinearAdEnd
import com.cylara.analytics.mparticle.model.usercontent.ad.linear.LinearAdPodEnd
import com.cylara.analytics.mparticle.model.usercontent.ad.linear.LinearAdPodStart
import com.cylara.analytics.mparticle.model.usercontent.ad.linear.LinearAdStart
import com.cylara.cpc.core.model.PrineNixLive
import com.cylara.cpc.player.Media
import com.cylara.cpc.player.ads.AdBreak
import com.cylara.cpc.player.ads.AdPlaybackEvent
import com.cylara.cpc.player.ads.metadata.AdsMetadata
import com.cylara.lib.kotlin.math.clampInt
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

private const val MILLIS_IN_SECOND = 1_000L

private const val TAG = "MParticlePlayerPlugin"
/**
 * Sent as the token type on every ad start and ad end event, whether or not the media is live.
 */
private const val VALUE_LIVE_TOKEN_TYPE = "MVPD"

/**
 * Exact, case-sensitive match: only "telemundo" or "universo" give "Spanish", while null,
 * "Telemundo" or any other brand gives "English". The builders pass brandTitle here.
 */
fun getLanguage(brand: String?): String {
    return if (brand == "telemundo" || brand == "universo") {
        "Spanish"
    } else {
        "English"
    }
}

/**
 * Copies fields one to one, and several are renamed, for example mrmResellerID to resellerId and
 * siteSectionTag to siteSection. Every field except creativeName and creativeId goes through
 * orEmpty, so a null becomes an empty string; those two are passed through unchanged.
 */
internal fun AdsMetadata.mapToMParticle() = AdEvent.AdMetadata(
    resellerName = resellerName.orEmpty(),
    resellerId = mrmResellerID.orEmpty(),
    creativeName = creativeName,
    creativeId = mrmCreativeID,
    creativeDuration = creativeDuration.orEmpty(),
    thirdPartyTagProvider = thirdPartyTagProvider.orEmpty(),
    creativeStartDate = creativeInstanceStartDate.orEmpty(),
    creativeEndDate = creativeInstanceEndDate.orEmpty(),
    creativeRenditionId = mrmCreativeRenditionID.orEmpty(),
    adUnit = adUnit.orEmpty(),
    adUnitId = mrmAdUnitID.orEmpty(),
    campaignName = campaignName.orEmpty(),
    campaignId = mrmCampaignID.orEmpty(),
    campaignStartDate = campaignStartDate.orEmpty(),
    campaignEndDate = campaignEndDate.orEmpty(),
    placementName = placementName.orEmpty(),
    placementId = mrmPlacementID.orEmpty(),
    placementStartDate = placementStartDate.orEmpty(),
    placementEndDate = placementEndDate.orEmpty(),
    advertiserName = advertiserName.orEmpty(),
    advertiserId = mrmAdvertiserID.orEmpty(),
    siteSectionName = siteSectionName.orEmpty(),
    siteSectionId = mrmSiteSectionID.orEmpty(),
    siteSection = siteSectionTag.orEmpty()
)

/**
 * Builds the linear ad end event. adDurationWatched is in milliseconds; live-only fields are null
 * when the analytics are not PrineNixLive.
 */
internal fun newLinearAdEnd(
    event: AdPlaybackEvent,
    media: Media?,
    ccLanguage: String?,
    adDurationWatched: Long,
    adMetadata: AdEvent.AdMetadata,
    isChromecastConnected: Boolean
): LinearAdEnd {
    val mediaAnalytics = event.mediaAnalytics
    // Null both when the analytics are not PrineNixLive and when mediaAnalytics itself is null, so
    // every live-only field below falls back to null.
    val liveMediaAnalytics = mediaAnalytics as? PrineNixLive

    // toSeconds truncates, so 12,900 ms becomes 12 s, and the partial second counts toward neither
    // the reported duration nor the percentage.
    val watchedSeconds = TimeUnit.MILLISECONDS.toSeconds(adDurationWatched).toInt()
    // Example: 12 s watched of a 30 s ad gives 40. Rounding can exceed 100, so it is clamped to
    // 0..100; a zero duration produces infinity, which is clamped, or NaN, which is reported as 0.
    val percentageRatio = (watchedSeconds * 100F) / event.adInstance.durationInSeconds
    // The ratio is Float because of the 100F factor, and roundToInt rounds to nearest, so 7 s of a
    // 15 s ad gives 46.67 and is reported as 47.
    val percentageWatched = if (percentageRatio.isNaN()) 0 else percentageRatio.roundToInt().clampInt(0, 100)

    // programType uses series and falls back to movie only when series is null. For
    // streamDuration, integer division truncates, so 5,400,000 ms gives 90 minutes and 119,999 ms
    // gives 1. deviceId, userId and sessionId are always sent as null here.
    return LinearAdEnd(
        alternateStreamCDN = liveMediaAnalytics?.alternateStream,
        brandName = mediaAnalytics?.brandTitle,
        programType = mediaAnalytics?.series ?: mediaAnalytics?.movie,
        programSeasonNumber = mediaAnalytics?.seasonNumber,
        programEpisode = mediaAnalytics?.episodeNumber,
        programName = mediaAnalytics?.title,
        streamId = media?.mediaId,
        streamType = mediaAnalytics?.videoType,
        // duration in whole minutes
        streamDuration = mediaAnalytics?.durationInMilliseconds?.let { it.toInt() / 1000 / 60 },
        deviceId = null,
        tveProviderId = liveMediaAnalytics?.liveEntitlement,
        tokenType = VALUE_LIVE_TOKEN_TYPE,
        userId = null,
        sessionId = null,
        callSign = liveMediaAnalytics?.callSign?.toUpperCase(Locale.ENGLISH),
        chromecastEnabled = isChromecastConnected,
        closedCaptioningLanguage = ccLanguage,
        video_duration_watched = watchedSeconds,
        video_percentage_watched = percentageWatched,
        ad_metadata = adMetadata,
        lv_mvpdSport = liveMediaAnalytics?.sport,
        lv_mvpdLeague = liveMediaAnalytics?.league,
        lv_mvpdGenre = liveMediaAnalytics?.genre,
        lang = getLanguage(brand = mediaAnalytics?.brandTitle)
    )
}

/**
 * Describes the whole ad break rather than one ad: its type label, its rounded length and its ad
 * count. It carries no ad metadata, token type, call sign or genre, and closedCaptioningEnabled is
 * always null.
 */
internal fun newLinearAdPodEnd(
    event: AdPlaybackEvent,
    media: Media?,
    ccLanguage: String?,
    isChromecastConnected: Boolean
): LinearAdPodEnd {
    val mediaAnalytics = event.mediaAnalytics
    val liveMediaAnalytics = mediaAnalytics as? PrineNixLive

    // adpod_lengthSeconds rounds the break duration to the nearest second, so a 29.6 s break is
    // reported as 30. adpod_type comes from stringify below.
    return LinearAdPodEnd(
        alternateStreamCDN = liveMediaAnalytics?.alternateStream,
        adpod_type = event.adBreak.type.stringify(),
        adpod_lengthSeconds = event.adBreak.durationInSeconds.roundToInt(),
        adpod_quantity = event.adBreak.adsCount,
        programType = mediaAnalytics?.series ?: mediaAnalytics?.movie,
        brandName = mediaAnalytics?.brandTitle,
        programSeasonNumber = mediaAnalytics?.seasonNumber,
        programEpisode = mediaAnalytics?.episodeNumber,
        programName = mediaAnalytics?.title,
        streamId = media?.mediaId,
        streamType = mediaAnalytics?.videoType,
        // duration in whole minutes
        streamDuration = mediaAnalytics?.durationInMilliseconds?.let { it.toInt() / 1000 / 60 },
        chromecastEnabled = isChromecastConnected,
        closedCaptioningEnabled = null,
        closedCaptioningLanguage = ccLanguage,
        lv_mvpdSport = liveMediaAnalytics?.sport,
        lv_mvpdLeague = liveMediaAnalytics?.league,
        lang = getLanguage(brand = mediaAnalytics?.brandTitle)
    )
}

/**
 * Fills exactly the same fields, from the same sources, as newLinearAdPodEnd, so a start and end
 * built from one event carry matching pod and program values.
 */
internal fun newLinearAdPodStart(
    event: AdPlaybackEvent,
    media: Media?,
    ccLanguage: String?,
    isChromecastConnected: Boolean
): LinearAdPodStart {
    val mediaAnalytics = event.mediaAnalytics
    val liveMediaAnalytics = mediaAnalytics as? PrineNixLive

    return LinearAdPodStart(
        alternateStreamCDN = liveMediaAnalytics?.alternateStream,
        adpod_type = event.adBreak.type.stringify(),
        adpod_lengthSeconds = event.adBreak.durationInSeconds.roundToInt(),
        adpod_quantity = event.adBreak.adsCount,
        programType = mediaAnalytics?.series ?: mediaAnalytics?.movie,
        brandName = mediaAnalytics?.brandTitle,
        programSeasonNumber = mediaAnalytics?.seasonNumber,
        programEpisode = mediaAnalytics?.episodeNumber,
        programName = mediaAnalytics?.title,
        streamId = media?.mediaId,
        streamType = mediaAnalytics?.videoType,
        // duration in whole minutes
        streamDuration = mediaAnalytics?.durationInMilliseconds?.let { it.toInt() / 1000 / 60 },
        chromecastEnabled = isChromecastConnected,
        closedCaptioningLanguage = ccLanguage,
        closedCaptioningEnabled = null,
        lv_mvpdSport = liveMediaAnalytics?.sport,
        lv_mvpdLeague = liveMediaAnalytics?.league,
        lang = getLanguage(brand = mediaAnalytics?.brandTitle)
    )
}

/**
 * Carries the same fields as newLinearAdEnd, apart from the watched duration and percentage.
 * adMetadata is the converted form that mapToMParticle returns.
 */
internal fun newLinearAdStart(
    event: AdPlaybackEvent,
    media: Media?,
    ccLanguage: String?,
    adMetadata: AdEvent.AdMetadata,
    isChromecastConnected: Boolean
): LinearAdStart {
    val mediaAnalytics = event.mediaAnalytics
    val liveMediaAnalytics = mediaAnalytics as? PrineNixLive

    // callSign is upper-cased with Locale.ENGLISH, so the result does not change with the device
    // locale; for example, a Turkish locale would otherwise turn "i" into a dotted capital.
    return LinearAdStart(
        alternateStreamCDN = liveMediaAnalytics?.alternateStream,
        brandName = mediaAnalytics?.brandTitle,
        programType = mediaAnalytics?.series ?: mediaAnalytics?.movie,
        programSeasonNumber = mediaAnalytics?.seasonNumber,
        programEpisode = mediaAnalytics?.episodeNumber,
        programName = mediaAnalytics?.title,
        streamId = media?.mediaId,
        streamType = mediaAnalytics?.videoType,
        // duration in whole minutes
        streamDuration = mediaAnalytics?.durationInMilliseconds?.let { it.toInt() / 1000 / 60 },
        deviceId = null,
        tveProviderId = liveMediaAnalytics?.liveEntitlement,
        tokenType = VALUE_LIVE_TOKEN_TYPE,
        userId = null,
        sessionId = null,
        callSign = liveMediaAnalytics?.callSign?.toUpperCase(Locale.ENGLISH),
        chromecastEnabled = isChromecastConnected,
        closedCaptioningLanguage = ccLanguage,
        ad_metadata = adMetadata,
        lv_mvpdSport = liveMediaAnalytics?.sport,
        lv_mvpdLeague = liveMediaAnalytics?.league,
        lv_mvpdGenre = liveMediaAnalytics?.genre,
        lang = getLanguage(brand = mediaAnalytics?.brandTitle)
    )
}

/**
 * The when has no else branch, so adding a constant to AdBreak.Type fails to compile here until it
 * gets a label. UNKNOWN is reported as "None".
 */
private fun AdBreak.Type.stringify(): String {
    return when (this) {
        AdBreak.Type.PREROLL -> "Preroll"
        AdBreak.Type.MIDROLL -> "Midroll"
        AdBreak.Type.POSTROLL -> "Postroll"
        AdBreak.Type.UNKNOWN -> "None"
    }
}
