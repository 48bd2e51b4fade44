package com.cylara.cpc.player.plugin.mparticle

import app.analytics.AnalyticsTracker
import linear.LinearAdEnd
import ad.events.LinearAdPodEnd
import ad.events.LinearAdPodStart
import ad.events.LinearAdStart
import com.cylara.cpc.core.model.PrineNix
import com.cylara.cpc.core.model.PrineNixLive
import com.cylara.cpc.core.model.PrineNixVod
import com.cylara.cpc.player.Media
import com.cylara.cpc.player.ads.AdBreak
import com.cylara.cpc.player.ads.AdPlaybackEvent
import com.cylara.cpc.player.ads.metadata.AdsMetadata
import metadata.AnalyticsMetadata
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import vod.VodAdEnd
import vod.VodAdPodEnd
import vod.ads.events.VodAdPodStart
import vod.ads.events.VodAdStart

private const val TAG = "MParticlePlayerPlugin"
private const val MILLIS_IN_SECOND = 1_000L

/**
 * Value which represents Live event token type.
 */
private const val VALUE_LIVE_TOKEN_TYPE = "MVPD"

/**
 * Any brand other than the two Spanish-language ones, including null, is reported as English. The
 * match is exact and case-sensitive.
 */
fun getLanguage(brand: String?) = if(brand == "telemundo" || brand == "universo") "Spanish" else "English"

/**
 * Optional metadata fields become empty strings so the analytics payload carries a value for each
 * key. Creative name and id are passed through unchanged because no fallback is applied to them.
 */
internal fun AdsMetadata.mapToMParticle() = AnalyticsMetadata.AdMetadata(
    resellerName = resellerName ?: "",
    mrmResellerId = mrmResellerID ?: "",
    creativeName = creativeName,
    mrmCreativeId = mrmCreativeID,
    creativeDuration = creativeDuration ?: "",
    thirdPartyTagProvider = thirdPartyTagProvider ?: "",
    creativeInstanceStartDate = creativeInstanceStartDate ?: "",
    creativeInstanceEndDate = creativeInstanceEndDate ?: "",
    mrmCreativeRenditionId = mrmCreativeRenditionID ?: "",
    adUnit = adUnit ?: "",
    mrmAdUnitId = mrmAdUnitID ?: "",
    campaignName = campaignName ?: "",
    mrmCampaignId = mrmCampaignID ?: "",
    campaignStartDate = campaignStartDate ?: "",
    campaignEndDate = campaignEndDate ?: "",
    placementName = placementName ?: "",
    mrmPlacementId = mrmPlacementID ?: "",
    placementStartDate = placementStartDate ?: "",
    placementEndDate = placementEndDate ?: "",
    advertiserName = advertiserName ?: "",
    mrmAdvertiserId = mrmAdvertiserID ?: "",
    siteSectionName = siteSectionName ?: "",
    mrmSiteSectionId = mrmSiteSectionID ?: "",
    siteSectionTag = siteSectionTag ?: ""
)

/**
 * Null counts as zero milliseconds, so VOD events always carry a duration, 0 when it is unknown.
 * Example: 1_799_999 ms truncates to 29 minutes.
 */
private fun Int?.millisToMinutes() = TimeUnit.MILLISECONDS.toMinutes(this?.toLong() ?: 0L).toInt()

internal fun newAdEnd(
    event: AdPlaybackEvent,
    media: Media?,
    ccLanguage: String,
    adDurationWatched: Long,
    adMetadata: AnalyticsMetadata.AdMetadata,
    isChromecastConnected: Boolean
): VodAdEnd {
    val mediaAnalytics = event.mediaAnalytics
    // Null when the event has no analytics or they are not VOD; VOD-only fields then fall back or
    // stay null.
    val mediaAnalyticsVodOrNull = (mediaAnalytics as? PrineNixVod)

    // Whole seconds watched over the ad's length in seconds, rounded and clamped to 0..100.
    // Example: 14_800 ms truncates to 14 s; on a 15 s ad that is 14 * 100 / 15 = 93.3, reported as
    // 93. A zero-length ad gives infinity or NaN; roundToInt maps these to Int.MAX_VALUE or 0, so
    // the clamp still yields 100 or 0.
    val watchedPercent = (TimeUnit.MILLISECONDS.toSeconds(adDurationWatched).toInt() * 100f / event.adInstance.durationInSeconds)
        .roundToInt()
        .coerceIn(0, 100)
    // Only a fully watched ad counts as complete. Because watched time is truncated to whole
    // seconds, 29_600 ms of a 30 s ad gives 29 s, or 97%, and is reported as an abandon.
    val completionStatus = if(watchedPercent == 100) "Complete" else "Abandon"
    return VodAdEnd(
        episodeNumber = mediaAnalytics?.episodeNumber,
        episodeTitle = mediaAnalytics?.title,
        mpxGuid = mediaAnalyticsVodOrNull?.mpxGuid ?: media?.mediaId,
        videoType = mediaAnalytics?.videoType,
        duration = mediaAnalytics?.durationInMilliseconds.millisToMinutes(),
        brandTitle = mediaAnalytics?.brandTitle,
        series = mediaAnalytics?.series ?: mediaAnalytics?.movie,
        seasonNumber = mediaAnalytics?.seasonNumber,
        adDuration = adDurationWatched.toInt(),
        adWatchedPercentage = watchedPercent,
        completionStatus = completionStatus,
        adObject = adMetadata,
        isCasting = isChromecastConnected,
        sponsorName = mediaAnalyticsVodOrNull?.sponsorName,
        ccLanguage = ccLanguage,
        sport = mediaAnalytics?.sport,
        league = mediaAnalytics?.league,
        language = getLanguage(mediaAnalytics?.brandTitle),
        playlistTitle = mediaAnalyticsVodOrNull?.playlistTitle,
        playlistPosition = mediaAnalyticsVodOrNull?.playlistPosition,
        genre = mediaAnalytics?.genre,
        entitlement = mediaAnalytics?.locked?.let { if (it) "Entitled" else "Free" },
        tokenType = mediaAnalytics?.locked?.let { AnalyticsTracker.getTokenTypePublic(it) },
    )
}

internal fun newAdPodEnd(
    event: AdPlaybackEvent,
    media: Media?,
    ccLanguage: String,
    isChromecastConnected: Boolean
): VodAdPodEnd {
    val mediaAnalytics = event.mediaAnalytics
    val mediaAnalyticsVodOrNull = (mediaAnalytics as? PrineNixVod)

    return VodAdPodEnd(
        adBreakType = event.adBreak.type.stringify(),
        adBreakDuration = event.adBreak.durationInSeconds.roundToInt(),
        adsCount = event.adBreak.adsCount,
        brandTitle = mediaAnalytics?.brandTitle,
        series = mediaAnalytics?.series ?: mediaAnalytics?.movie,
        seasonNumber = mediaAnalytics?.seasonNumber,
        episodeTitle = mediaAnalytics?.title,
        episodeNumber = mediaAnalytics?.episodeNumber,
        mpxGuid = mediaAnalyticsVodOrNull?.mpxGuid ?: media?.mediaId,
        videoType = mediaAnalytics?.videoType,
        duration = mediaAnalytics?.durationInMilliseconds.millisToMinutes(),
        isCasting = isChromecastConnected,
        sponsorName = mediaAnalyticsVodOrNull?.sponsorName,
        ccLanguage = ccLanguage,
        sport = mediaAnalytics?.sport,
        league = mediaAnalytics?.league,
        language = getLanguage(mediaAnalytics?.brandTitle),
        playlistTitle = mediaAnalyticsVodOrNull?.playlistTitle,
        playlistPosition = mediaAnalyticsVodOrNull?.playlistPosition,
        genre = mediaAnalytics?.genre,
    )
}

internal fun newAdPodStart(
    event: AdPlaybackEvent,
    media: Media?,
    ccLanguage: String,
    isChromecastConnected: Boolean
): VodAdPodStart {
    val mediaAnalytics = event.mediaAnalytics
    val mediaAnalyticsVodOrNull = (mediaAnalytics as? PrineNixVod)

    return VodAdPodStart(
        adBreakType = event.adBreak.type.stringify(),
        adBreakDuration = event.adBreak.durationInSeconds.roundToInt(),
        adsCount = event.adBreak.adsCount,
        brandTitle = mediaAnalytics?.brandTitle,
        series = mediaAnalytics?.series ?: mediaAnalytics?.movie,
        seasonNumber = mediaAnalytics?.seasonNumber,
        episodeTitle = mediaAnalytics?.title,
        episodeNumber = mediaAnalytics?.episodeNumber,
        mpxGuid = mediaAnalyticsVodOrNull?.mpxGuid ?: media?.mediaId,
        videoType = mediaAnalytics?.videoType,
        duration = mediaAnalytics?.durationInMilliseconds.millisToMinutes(),
        isCasting = isChromecastConnected,
        sponsorName = mediaAnalyticsVodOrNull?.sponsorName,
        ccLanguage = ccLanguage,
        sport = mediaAnalytics?.sport,
        league = mediaAnalytics?.league,
        language = getLanguage(mediaAnalytics?.brandTitle),
        playlistTitle = mediaAnalyticsVodOrNull?.playlistTitle,
        playlistPosition = mediaAnalyticsVodOrNull?.playlistPosition,
        genre = mediaAnalytics?.genre,
    )
}

internal fun newAdStart(
    event: AdPlaybackEvent,
    media: Media?,
    ccLanguage: String,
    adMetadata: AnalyticsMetadata.AdMetadata,
    isChromecastConnected: Boolean
): VodAdStart {
    val mediaAnalytics = event.mediaAnalytics
    val mediaAnalyticsVodOrNull = (mediaAnalytics as? PrineNixVod)

    return VodAdStart(
        episodeNumber = mediaAnalytics?.episodeNumber,
        episodeTitle = mediaAnalytics?.title,
        mpxGuid =  mediaAnalyticsVodOrNull?.mpxGuid ?: media?.mediaId,
        providerMpxGuid = null,
        videoType = mediaAnalytics?.videoType,
        duration = mediaAnalytics?.durationInMilliseconds.millisToMinutes(),
        brandTitle = mediaAnalytics?.brandTitle,
        series = mediaAnalytics?.series ?: mediaAnalytics?.movie,
        seasonNumber = mediaAnalytics?.seasonNumber,
        adObject = adMetadata,
        isCasting = isChromecastConnected,
        isVpaid = null,
        sponsorName = mediaAnalyticsVodOrNull?.sponsorName,
        ccLanguage = ccLanguage,
        sport = mediaAnalytics?.sport,
        league = mediaAnalytics?.league,
        language = getLanguage(mediaAnalytics?.brandTitle),
        playlistTitle = mediaAnalyticsVodOrNull?.playlistTitle,
        playlistPosition = mediaAnalyticsVodOrNull?.playlistPosition,
        genre = mediaAnalytics?.genre,
        entitlement = mediaAnalytics?.locked?.let { if (it) "Entitled" else "Free" },
        tokenType = mediaAnalytics?.locked?.let { AnalyticsTracker.getTokenTypePublic(it) },
    )
}

internal fun newLinearAdEnd(
    event: AdPlaybackEvent,
    media: Media?,
    ccLanguage: String,
    adDurationWatched: Long,
    adMetadata: AnalyticsMetadata.AdMetadata,
    isChromecastConnected: Boolean
): LinearAdEnd {
    val mediaAnalytics = event.mediaAnalytics
    val mediaAnalyticsLiveOrNull = (mediaAnalytics as? PrineNixLive)

    // Same percentage rule as the VOD ad end: whole seconds watched over ad seconds, rounded and
    // clamped to 0..100.
    val watchedPercent = (TimeUnit.MILLISECONDS.toSeconds(adDurationWatched).toInt() * 100f / event.adInstance.durationInSeconds)
        .roundToInt()
        .coerceIn(0, 100)

    return LinearAdEnd(
        alternateStream = (mediaAnalytics as? PrineNixLive)?.alternateStream,
        brandTitle = mediaAnalytics?.brandTitle,
        series = mediaAnalytics?.series ?: mediaAnalytics?.movie ?: mediaAnalyticsLiveOrNull?.programTitle,
        seasonNumber = mediaAnalytics?.seasonNumber,
        episodeNumber = mediaAnalytics?.episodeNumber,
        episodeTitle = mediaAnalytics?.title,
        mpxGuid = media?.mediaId,
        videoType = mediaAnalytics?.videoType,
        duration = mediaAnalytics?.durationInMilliseconds?.let { (it.toInt()) / MILLIS_IN_SECOND.toInt() / 60 },
        resolution = null,
        liveEntitlement = mediaAnalyticsLiveOrNull?.liveEntitlement,
        tokenType = mediaAnalytics?.locked?.let { AnalyticsTracker.getTokenTypePublic(it) },
        isCasting = null,
        geofence = null,
        callsign = mediaAnalyticsLiveOrNull?.callSign?.uppercase(Locale.ENGLISH),
        isInteractive = isChromecastConnected,
        ccLanguage = ccLanguage,
        adDurationWatched = TimeUnit.MILLISECONDS.toSeconds(adDurationWatched).toInt(),
        adPercentWatched = watchedPercent,
        adObject = adMetadata,
        sport = mediaAnalytics?.sport,
        league = mediaAnalytics?.league,
        genre = mediaAnalytics?.genre,
        language = getLanguage(mediaAnalytics?.brandTitle)
    )
}

internal fun newLinearAdPodEnd(
    event: AdPlaybackEvent,
    media: Media?,
    ccLanguage: String,
    isChromecastConnected: Boolean
): LinearAdPodEnd {
    val mediaAnalytics = event.mediaAnalytics
    val mediaAnalyticsLiveOrNull = mediaAnalytics as? PrineNixLive

    return LinearAdPodEnd(
        alternateStream = mediaAnalyticsLiveOrNull?.alternateStream,
        adBreakType = event.adBreak.type.stringify(),
        adBreakDuration = event.adBreak.durationInSeconds.roundToInt(),
        adsCount = event.adBreak.adsCount,
        series = mediaAnalytics?.series ?: mediaAnalytics?.movie ?: mediaAnalyticsLiveOrNull?.programTitle,
        brandTitle = mediaAnalytics?.brandTitle,
        seasonNumber = mediaAnalytics?.seasonNumber,
        episodeNumber = mediaAnalytics?.episodeNumber,
        episodeTitle = mediaAnalytics?.title,
        mpxGuid = media?.mediaId,
        videoType = mediaAnalytics?.videoType,
        duration =  mediaAnalytics?.durationInMilliseconds?.let { (it.toInt() / MILLIS_IN_SECOND.toInt()) / 60 },
        isInteractive = isChromecastConnected,
        geofence = null,
        ccLanguage = ccLanguage,
        sport = mediaAnalytics?.sport,
        league = mediaAnalytics?.league,
        language = getLanguage(mediaAnalytics?.brandTitle),
        genre = mediaAnalytics?.genre,
    )
}

internal fun newLinearAdPodStart(
    event: AdPlaybackEvent,
    media: Media?,
    ccLanguage: String,
    isChromecastConnected: Boolean
): LinearAdPodStart {
    val mediaAnalytics = event.mediaAnalytics
    val mediaAnalyticsLiveOrNull = mediaAnalytics as? PrineNixLive

    return LinearAdPodStart(
        alternateStream = mediaAnalyticsLiveOrNull?.alternateStream,
        adBreakType = event.adBreak.type.stringify(),
        adBreakDuration = event.adBreak.durationInSeconds.roundToInt(),
        adsCount = event.adBreak.adsCount,
        series = mediaAnalytics?.series ?: mediaAnalytics?.movie ?: mediaAnalyticsLiveOrNull?.programTitle,
        brandTitle = mediaAnalytics?.brandTitle,
        seasonNumber = mediaAnalytics?.seasonNumber,
        episodeNumber = mediaAnalytics?.episodeNumber,
        episodeTitle = mediaAnalytics?.title,
        mpxGuid = media?.mediaId,
        videoType = mediaAnalytics?.videoType,
        duration =  mediaAnalytics?.durationInMilliseconds?.let { (it.toInt() / MILLIS_IN_SECOND.toInt()) / 60 },
        isInteractive = isChromecastConnected,
        geofence = null,
        ccLanguage = ccLanguage,
        sport = mediaAnalytics?.sport,
        league = mediaAnalytics?.league,
        language = getLanguage(mediaAnalytics?.brandTitle),
        genre = mediaAnalytics?.genre,
    )
}

internal fun newLinearAdStart(
    event: AdPlaybackEvent,
    media: Media?,
    ccLanguage: String,
    adMetadata: AnalyticsMetadata.AdMetadata,
    isChromecastConnected: Boolean
): LinearAdStart {
    val mediaAnalytics = event.mediaAnalytics
    val mediaAnalyticsLiveOrNull = mediaAnalytics as? PrineNixLive

    return LinearAdStart(
        alternateStream = (mediaAnalytics as? PrineNixLive)?.alternateStream,
        brandTitle = mediaAnalytics?.brandTitle,
        series = mediaAnalytics?.series ?: mediaAnalytics?.movie ?: mediaAnalyticsLiveOrNull?.programTitle,
        seasonNumber = mediaAnalytics?.seasonNumber,
        episodeNumber = mediaAnalytics?.episodeNumber,
        episodeTitle = mediaAnalytics?.title,
        mpxGuid = media?.mediaId,
        videoType = mediaAnalytics?.videoType,
        duration = mediaAnalytics?.durationInMilliseconds?.let { (it.toInt()) / MILLIS_IN_SECOND.toInt() / 60 },
        resolution = null,
        liveEntitlement = mediaAnalyticsLiveOrNull?.liveEntitlement,
        tokenType = mediaAnalytics?.locked?.let { AnalyticsTracker.getTokenTypePublic(it) },
        isCasting = null,
        geofence = null,
        callsign = mediaAnalyticsLiveOrNull?.callSign?.uppercase(Locale.ENGLISH),
        isInteractive = isChromecastConnected,
        ccLanguage = ccLanguage,
        adObject = adMetadata,
        sport = mediaAnalytics?.sport,
        league = mediaAnalytics?.league,
        genre = mediaAnalytics?.genre,
        language = getLanguage(mediaAnalytics?.brandTitle)
    )
}

/**
 * Every break type is covered. UNKNOWN is reported as "None".
 */
private fun AdBreak.Type.stringify() =
    when(this) {
        AdBreak.Type.PREROLL -> "Preroll"
        AdBreak.Type.MIDROLL -> "Midroll"
        AdBreak.Type.POSTROLL -> "Postroll"
        AdBreak.Type.UNKNOWN -> "None"
    }
