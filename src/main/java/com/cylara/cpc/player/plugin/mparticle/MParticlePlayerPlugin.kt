/*
 * Turns player ad callbacks into analytics events and sends them through the injected dispatcher.
 * Ad, play and next-program callbacks hand their work to TaskRunner on the injected scheduler,
 * mostly as closure objects that hold this plugin. Ad instance end instead runs an inline Rx chain
 * that zips ad metadata with the cast state, builds the event, fires it and discards any error.
 * Caption and track callbacks update isCcEnable and ccLanguage at once, and those fields, with
 * media and adStartTime, are the mutable state the event builders read. The top-level newLinear
 * builders fill live event types and the other new builders fill VOD ones, all from
 * event.mediaAnalytics, using the media id where the analytics model has none.
 */
package com.cylara.cpc.player.plugin.mparticle

import analytics.AnalyticsMetadata
import app.callbacks.ActionCallback
import com.cylara.cpc.player.Media
import com.cylara.cpc.player.PlayerTracksChanged
import com.cylara.cpc.player.ads.AdInstance
import com.cylara.cpc.player.ads.AdPlaybackEvent
import com.cylara.cpc.player.ads.metadata.AdsMetadata
import com.cylara.cpc.player.plugin.PlayerPlugin
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.zipWith
import app.logging.Log2
import tasks.TaskRunner
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.roundToLong
import app.analytics.AnalyticsTracker
import linear.LinearAdEnd
import ad.events.LinearAdPodEnd
import ad.events.LinearAdPodStart
import ad.events.LinearAdStart
import com.cylara.cpc.core.model.PrineNix
import com.cylara.cpc.core.model.PrineNixLive
import com.cylara.cpc.core.model.PrineNixVod
import com.cylara.cpc.player.ads.AdBreak
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import vod.VodAdEnd
import vod.VodAdPodEnd
import vod.ads.events.VodAdPodStart
import vod.ads.events.VodAdStart

/**
 * Holds the state that ad events need between callbacks. The closure classes receive this instance
 * and read its internal members, so those members are shared with them and with tasks running on
 * scheduler.
 */
class MParticlePlayerPlugin(
    private val isChromecastConnected: () -> Single<Boolean>,
    internal val mParticleDispatcher: ActionCallback,
    private val scheduler: Scheduler
) : PlayerPlugin {
    /**
     * Wall-clock millisecond stamp that onAdInstanceEnd treats as the start of the current ad. It
     * starts at construction time, and because it is atomic a read inside a scheduler task sees
     * the latest written value.
     */
    internal val adStartTime = AtomicLong(now)
    /**
     * Name of the current track from the last onPlayerTracksChanged. The pod end closure passes it
     * on only while isCcEnable is true and sends an empty string otherwise.
     */
    internal var ccLanguage: String? = null
    /**
     * Flipped by the caption enable and disable callbacks on the caller's thread, not through the
     * scheduler.
     */
    internal var isCcEnable: Boolean = false
    /**
     * Media whose id the builders use as videoId, and as the VOD id when the analytics model has
     * no mpxGuid. When it is null, those ids stay null.
     */
    internal var media: Media? = null

    /**
     * Only queues a closure on scheduler and returns. The closure gets this plugin rather than
     * copies of its fields, so any plugin state it uses is read when the task runs, not when the
     * callback fires.
     */
    override fun onAdBreakEnd(event: AdPlaybackEvent, secondsElapsed: Float) {
        TaskRunner.run(scheduler, MParticlePlayerPluginOnAdBreakEndClosure(secondsElapsed, event, this))
    }

    override fun onAdBreakStart(event: AdPlaybackEvent, secondsElapsed: Float) {
        TaskRunner.run(scheduler, MParticlePlayerPluginOnAdBreakStartClosure(secondsElapsed, event, this))
    }

    override fun onAdInstanceEnd(event: AdPlaybackEvent, secondsElapsed: Float) {
        // Everything below runs later on scheduler, so adTimeWatched measures up to the moment the
        // task starts, not the moment the callback fired.
        TaskRunner.run(scheduler) {
            val adTimeWatched = adTimeWatched(event.adInstance, adStartTime.get())
            Log2.debug(
                TAG,
                "[onAdInstanceEnd] secondsElapsed: %s, adBreakId: %s, adInstanceId: %s, adDurationWatched: %s",
                secondsElapsed,
                event.adBreak.id,
                event.adInstance.id,
                adTimeWatched
            )

            // getAdsMetadata returns null when the event has no lazy metadata, and the safe calls
            // then skip the whole chain, so no ad end event is sent. Otherwise the metadata is
            // zipped with the cast flag, which never fails, and turned into an event that is fired
            // on success. Any error is logged and then dropped by onErrorComplete, so it never
            // reaches the global Rx error handler.
            event.getAdsMetadata("onAdInstanceEnd")
                ?.zipWith(isChromecastConnected("onAdInstanceEnd"))
                ?.map(MParticlePlayerPluginOnAdInstanceEndClosure1x1(event, this, adTimeWatched))
                ?.doOnSuccess(MParticlePlayerPluginOnAdInstanceEndClosure1x2(this))
                ?.doOnError(MParticlePlayerPluginOnAdInstanceEndClosure1x3)
                ?.ignoreElement()
                ?.onErrorComplete()
                ?.subscribe()
        }
    }

    override fun onAdInstanceStart(event: AdPlaybackEvent, secondsElapsed: Float) {
        TaskRunner.run(scheduler, MParticlePlayerPluginOnAdInstanceStartClosure(secondsElapsed, event, this))
    }

    override fun onNextProgramAuthorized(media: Media.Linear) {
        TaskRunner.run(scheduler, MParticlePlayerPluginOnNextProgramAuthorizedClosure(media, this))
    }

    /**
     * Only flips the flag before delegating. The last ccLanguage is kept, so re-enabling captions
     * reports it again until the tracks change.
     */
    override fun onPlayerClosedCaptionsDisabled() {
        isCcEnable = false
        super.onPlayerClosedCaptionsDisabled()
    }

    override fun onPlayerClosedCaptionsEnabled() {
        isCcEnable = true
        super.onPlayerClosedCaptionsEnabled()
    }

    override fun onPlayerPlay(masterManifestUri: String, media: Media) {
        TaskRunner.run(scheduler, MParticlePlayerPluginOnPlayerPlayClosure(media, masterManifestUri, this))
    }

    override fun onPlayerTracksChanged(tracksChanged: PlayerTracksChanged) {
        Log2.debug(TAG, "[onPlayerTracksChanged] tracksChanged: %s", tracksChanged)
        // Runs on the caller's thread. The first component goes only to the dispatcher, while the
        // second is both stored as ccLanguage and sent.
        val (clear, current) = tracksChanged
        ccLanguage = current.name
        mParticleDispatcher.setLanguage(clear.name, current.name)
    }

    // Time since the ad started, limited to the ad's own duration in milliseconds.
    private fun adTimeWatched(adInstance: AdInstance, adStartTime: Long): Long {
        val adInstanceInMillis = (adInstance.durationInSeconds * MILLIS_IN_SECOND).roundToLong()
        // The lower bound of 0 covers a start stamp later than now. Example: a 15.5 s ad caps at
        // 15_500 ms, so 20_000 ms since the start reports 15_500 and 8_000 ms reports 8_000.
        return (now - adStartTime).coerceIn(0, adInstanceInMillis)
    }

    // Falls back to empty metadata when loading the lazy ads metadata failed.
    internal fun AdPlaybackEvent.getAdsMetadata(tag: String): Single<AnalyticsMetadata.AdMetadata>? =
        lazyAdsMetadata?.get(scheduler)?.await()?.observeOn(scheduler)?.doOnError {
            // A failure of the metadata Single itself is only logged here and still reaches
            // subscribers. Only an emitted value that holds a failure is replaced by empty
            // AdsMetadata in the map below.
            Log2.info(
                TAG,
                "[lazyAdsMetadata] #%s; failed: %s",
                tag,
                it
            )
        }?.map { it.getOrElse { AdsMetadata() }.mapToMParticle() }

    /**
     * Takes a log tag and calls the constructor lambda. The result is observed on scheduler, and
     * any error is logged and becomes false, so a chain zipped with it can only fail through its
     * other source.
     */
    internal fun isChromecastConnected(tag: String): Single<Boolean> =
        isChromecastConnected.invoke()
            .observeOn(scheduler)
            .doOnError { Log2.info(TAG, "[isChromecastConnected] #%s, chromecast failed: %s", tag, it) }
            .onErrorReturn { false }

    /**
     * Reads System.currentTimeMillis on every access. The adStartTime initializer and
     * adTimeWatched share this clock.
     */
    internal val now: Long
        get() = System.currentTimeMillis()

    /**
     * Closures in this package log under this TAG. Inside the class, the name resolves here rather
     * than to the file-level constant.
     */
    internal companion object {
        const val TAG = "MParticlePlayerPlugin"
    }
}

private const val TAG = "MParticlePlayerPlugin"
/**
 * Converts ad durations in seconds to milliseconds, and live media durations in milliseconds to
 * seconds.
 */
private const val MILLIS_IN_SECOND = 1_000L

/**
 * Value which represents Live event token type.
 */
private const val VALUE_LIVE_TOKEN_TYPE = "MVPD"

/**
 * Returns Spanish only for the two exact lower-case brand strings. Null, any other brand and any
 * other letter case give English.
 */
fun getLanguage(brand: String?) = if(brand == "telemundo" || brand == "universo") "Spanish" else "English"

/**
 * Every field except creativeName and mrmCreativeId turns null into an empty string. Those two are
 * passed through as they are.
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
 * Null counts as 0 and the division truncates, so 1_799_999 ms gives 29 minutes.
 */
private fun Int?.millisToMinutes() = TimeUnit.MILLISECONDS.toMinutes(this?.toLong() ?: 0L).toInt()

/**
 * Builds the VOD ad end event from the ad event, the current media, the caption language, the
 * milliseconds watched and the mapped metadata. Non-VOD analytics still fill the shared fields,
 * and only the VOD-only ones stay null.
 */
internal fun newAdEnd(
    event: AdPlaybackEvent,
    media: Media?,
    ccLanguage: String?,
    adDurationWatched: Long,
    adMetadata: AnalyticsMetadata.AdMetadata,
    isChromecastConnected: Boolean
): VodAdEnd {
    // mediaAnalytics may be null. Then every field taken only from it is null, duration is 0 and
    // language is English.
    val mediaAnalytics = event.mediaAnalytics
    val mediaAnalyticsVodOrNull = (mediaAnalytics as? PrineNixVod)

    // Whole seconds watched over the ad's length in seconds, rounded and clamped to 0..100.
    // Example: 14_800 ms truncates to 14 s; on a 15 s ad that is 14 * 100 / 15 = 93.3, reported as
    // 93. A zero-length ad gives infinity or NaN; roundToInt maps infinity to Int.MAX_VALUE and NaN
    // is reported as 0, so the result is still 100 or 0.
    val watchedPercent = (TimeUnit.MILLISECONDS.toSeconds(adDurationWatched).toInt() * 100f / event.adInstance.durationInSeconds)
        .takeUnless { it.isNaN() }
        ?.roundToInt()
        ?.coerceIn(0, 100) ?: 0
    // Only an exact 100 after rounding counts as complete. A 15 s ad watched for 15_000 ms gives
    // 100 and Complete, while 14_999 ms truncates to 14 s, giving 93 and Abandon.
    val completionStatus = if(watchedPercent == 100) "Complete" else "Abandon"
    // adDuration is the raw milliseconds watched, while the live ad end reports seconds.
    // Entitlement and tokenType come from the locked flag and stay null when it is null; locked
    // true gives Entitled and false gives Free.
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

/**
 * Builds the VOD ad pod end event from the ad break. It carries no ad metadata, watched time or
 * entitlement, and rounds the break duration to whole seconds, so 29.6 gives 30.
 */
internal fun newAdPodEnd(
    event: AdPlaybackEvent,
    media: Media?,
    ccLanguage: String?,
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

/**
 * Same values as newAdPodEnd under the pod start event's field names, such as totalAds for the ad
 * count and videoId for the mpxGuid-or-media-id fallback.
 */
internal fun newAdPodStart(
    event: AdPlaybackEvent,
    media: Media?,
    ccLanguage: String?,
    isChromecastConnected: Boolean
): VodAdPodStart {
    val mediaAnalytics = event.mediaAnalytics
    val mediaAnalyticsVodOrNull = (mediaAnalytics as? PrineNixVod)

    return VodAdPodStart(
        adPodType = event.adBreak.type.stringify(),
        adPodDuration = event.adBreak.durationInSeconds.roundToInt(),
        totalAds = event.adBreak.adsCount,
        brand = mediaAnalytics?.brandTitle,
        show = mediaAnalytics?.series ?: mediaAnalytics?.movie,
        season = mediaAnalytics?.seasonNumber,
        episodeTitle = mediaAnalytics?.title,
        episodeNumber = mediaAnalytics?.episodeNumber,
        videoId = mediaAnalyticsVodOrNull?.mpxGuid ?: media?.mediaId,
        videoType = mediaAnalytics?.videoType,
        videoDuration = mediaAnalytics?.durationInMilliseconds.millisToMinutes(),
        isChromecastConnected = isChromecastConnected,
        sponsor = mediaAnalyticsVodOrNull?.sponsorName,
        ccLanguage = ccLanguage,
        sport = mediaAnalytics?.sport,
        league = mediaAnalytics?.league,
        language = getLanguage(mediaAnalytics?.brandTitle),
        playlistName = mediaAnalyticsVodOrNull?.playlistTitle,
        playlistPosition = mediaAnalyticsVodOrNull?.playlistPosition,
        genre = mediaAnalytics?.genre,
    )
}

/**
 * VOD ad start event: the same show, video and entitlement fields as newAdEnd, plus the ad
 * metadata and no watched figures. The previous video fields are always null.
 */
internal fun newAdStart(
    event: AdPlaybackEvent,
    media: Media?,
    ccLanguage: String?,
    adMetadata: AnalyticsMetadata.AdMetadata,
    isChromecastConnected: Boolean
): VodAdStart {
    val mediaAnalytics = event.mediaAnalytics
    val mediaAnalyticsVodOrNull = (mediaAnalytics as? PrineNixVod)

    return VodAdStart(
        episodeNumber = mediaAnalytics?.episodeNumber,
        episodeTitle = mediaAnalytics?.title,
        videoId =  mediaAnalyticsVodOrNull?.mpxGuid ?: media?.mediaId,
        previousVideo = null,
        videoType = mediaAnalytics?.videoType,
        videoDurationInMinutes = mediaAnalytics?.durationInMilliseconds.millisToMinutes(),
        brand = mediaAnalytics?.brandTitle,
        show = mediaAnalytics?.series ?: mediaAnalytics?.movie,
        season = mediaAnalytics?.seasonNumber,
        metadata = adMetadata,
        isChromecastConnected = isChromecastConnected,
        previousVideoType = null,
        sponsorName = mediaAnalyticsVodOrNull?.sponsorName,
        ccLanguage = ccLanguage,
        sport = mediaAnalytics?.sport,
        league = mediaAnalytics?.league,
        language = getLanguage(mediaAnalytics?.brandTitle),
        playlistName = mediaAnalyticsVodOrNull?.playlistTitle,
        playlistPosition = mediaAnalyticsVodOrNull?.playlistPosition,
        genre = mediaAnalytics?.genre,
        entitlement = mediaAnalytics?.locked?.let { if (it) "Entitled" else "Free" },
        tokenType = mediaAnalytics?.locked?.let { AnalyticsTracker.getTokenTypePublic(it) },
    )
}

/**
 * Live ad end event. Unlike the VOD builders, videoId is always the media id, and show falls back
 * from series to movie to the live program title. Sponsor, geo station and home station are always
 * null.
 */
internal fun newLinearAdEnd(
    event: AdPlaybackEvent,
    media: Media?,
    ccLanguage: String?,
    adDurationWatched: Long,
    adMetadata: AnalyticsMetadata.AdMetadata,
    isChromecastConnected: Boolean
): LinearAdEnd {
    val mediaAnalytics = event.mediaAnalytics
    val mediaAnalyticsLiveOrNull = (mediaAnalytics as? PrineNixLive)

    // Uses the same truncated-seconds percentage and 0..100 clamp as newAdEnd, but derives no
    // completion status here.
    val watchedPercent = (TimeUnit.MILLISECONDS.toSeconds(adDurationWatched).toInt() * 100f / event.adInstance.durationInSeconds)
        .takeUnless { it.isNaN() }
        ?.roundToInt()
        ?.coerceIn(0, 100) ?: 0

    // A null duration stays null here rather than becoming 0, and integer division gives the
    // minutes, so 5_400_000 ms gives 5_400 s and 90 minutes. The call sign is upper-cased with
    // Locale.ENGLISH so the device locale cannot change the letters. Watched time is sent as whole
    // seconds.
    return LinearAdEnd(
        alternateStream = (mediaAnalytics as? PrineNixLive)?.alternateStream,
        brand = mediaAnalytics?.brandTitle,
        show = mediaAnalytics?.series ?: mediaAnalytics?.movie ?: mediaAnalyticsLiveOrNull?.programTitle,
        season = mediaAnalytics?.seasonNumber,
        episodeNumber = mediaAnalytics?.episodeNumber,
        episodeTitle = mediaAnalytics?.title,
        videoId = media?.mediaId,
        videoType = mediaAnalytics?.videoType,
        videoDurationInMinutes = mediaAnalytics?.durationInMilliseconds?.let { (it.toInt()) / MILLIS_IN_SECOND.toInt() / 60 },
        sponsorName = null,
        entitlement = mediaAnalyticsLiveOrNull?.liveEntitlement,
        tokenType = mediaAnalytics?.locked?.let { AnalyticsTracker.getTokenTypePublic(it) },
        geoStation = null,
        homeStation = null,
        callSign = mediaAnalyticsLiveOrNull?.callSign?.uppercase(Locale.ENGLISH),
        isChromecastConnected = isChromecastConnected,
        ccLanguage = ccLanguage,
        adDurationWatched = TimeUnit.MILLISECONDS.toSeconds(adDurationWatched).toInt(),
        adPercentWatched = watchedPercent,
        metadata = adMetadata,
        sport = mediaAnalytics?.sport,
        league = mediaAnalytics?.league,
        genre = mediaAnalytics?.genre,
        language = getLanguage(mediaAnalytics?.brandTitle)
    )
}

/**
 * Live pod end event: break type, rounded duration and ad count, plus the live show fallback and
 * the media id. As in the other live builders, a null duration stays null instead of 0.
 */
internal fun newLinearAdPodEnd(
    event: AdPlaybackEvent,
    media: Media?,
    ccLanguage: String?,
    isChromecastConnected: Boolean
): LinearAdPodEnd {
    val mediaAnalytics = event.mediaAnalytics
    val mediaAnalyticsLiveOrNull = mediaAnalytics as? PrineNixLive

    return LinearAdPodEnd(
        alternateStream = mediaAnalyticsLiveOrNull?.alternateStream,
        adPodType = event.adBreak.type.stringify(),
        adPodDurationInSeconds = event.adBreak.durationInSeconds.roundToInt(),
        adPodQuantity = event.adBreak.adsCount,
        show = mediaAnalytics?.series ?: mediaAnalytics?.movie ?: mediaAnalyticsLiveOrNull?.programTitle,
        brand = mediaAnalytics?.brandTitle,
        season = mediaAnalytics?.seasonNumber,
        episodeNumber = mediaAnalytics?.episodeNumber,
        episodeTitle = mediaAnalytics?.title,
        videoId = media?.mediaId,
        videoType = mediaAnalytics?.videoType,
        videoDurationInMinutes =  mediaAnalytics?.durationInMilliseconds?.let { (it.toInt() / MILLIS_IN_SECOND.toInt()) / 60 },
        isChromecastConnected = isChromecastConnected,
        sponsorName = null,
        ccLanguage = ccLanguage,
        sport = mediaAnalytics?.sport,
        league = mediaAnalytics?.league,
        language = getLanguage(mediaAnalytics?.brandTitle),
        genre = mediaAnalytics?.genre,
    )
}

/**
 * Builds the same values as newLinearAdPodEnd for the pod start event type.
 */
internal fun newLinearAdPodStart(
    event: AdPlaybackEvent,
    media: Media?,
    ccLanguage: String?,
    isChromecastConnected: Boolean
): LinearAdPodStart {
    val mediaAnalytics = event.mediaAnalytics
    val mediaAnalyticsLiveOrNull = mediaAnalytics as? PrineNixLive

    return LinearAdPodStart(
        alternateStream = mediaAnalyticsLiveOrNull?.alternateStream,
        adPodType = event.adBreak.type.stringify(),
        adPodDurationInSeconds = event.adBreak.durationInSeconds.roundToInt(),
        adPodQuantity = event.adBreak.adsCount,
        show = mediaAnalytics?.series ?: mediaAnalytics?.movie ?: mediaAnalyticsLiveOrNull?.programTitle,
        brand = mediaAnalytics?.brandTitle,
        season = mediaAnalytics?.seasonNumber,
        episodeNumber = mediaAnalytics?.episodeNumber,
        episodeTitle = mediaAnalytics?.title,
        videoId = media?.mediaId,
        videoType = mediaAnalytics?.videoType,
        videoDurationInMinutes =  mediaAnalytics?.durationInMilliseconds?.let { (it.toInt() / MILLIS_IN_SECOND.toInt()) / 60 },
        isChromecastConnected = isChromecastConnected,
        sponsorName = null,
        ccLanguage = ccLanguage,
        sport = mediaAnalytics?.sport,
        league = mediaAnalytics?.league,
        language = getLanguage(mediaAnalytics?.brandTitle),
        genre = mediaAnalytics?.genre,
    )
}

/**
 * Live ad start event: the fields of newLinearAdEnd without the watched time and percentage.
 */
internal fun newLinearAdStart(
    event: AdPlaybackEvent,
    media: Media?,
    ccLanguage: String?,
    adMetadata: AnalyticsMetadata.AdMetadata,
    isChromecastConnected: Boolean
): LinearAdStart {
    val mediaAnalytics = event.mediaAnalytics
    val mediaAnalyticsLiveOrNull = mediaAnalytics as? PrineNixLive

    return LinearAdStart(
        alternateStream = (mediaAnalytics as? PrineNixLive)?.alternateStream,
        brand = mediaAnalytics?.brandTitle,
        show = mediaAnalytics?.series ?: mediaAnalytics?.movie ?: mediaAnalyticsLiveOrNull?.programTitle,
        season = mediaAnalytics?.seasonNumber,
        episodeNumber = mediaAnalytics?.episodeNumber,
        episodeTitle = mediaAnalytics?.title,
        videoId = media?.mediaId,
        videoType = mediaAnalytics?.videoType,
        videoDurationInMinutes = mediaAnalytics?.durationInMilliseconds?.let { (it.toInt()) / MILLIS_IN_SECOND.toInt() / 60 },
        sponsorName = null,
        entitlement = mediaAnalyticsLiveOrNull?.liveEntitlement,
        tokenType = mediaAnalytics?.locked?.let { AnalyticsTracker.getTokenTypePublic(it) },
        geoStation = null,
        homeStation = null,
        callSign = mediaAnalyticsLiveOrNull?.callSign?.uppercase(Locale.ENGLISH),
        isChromecastConnected = isChromecastConnected,
        ccLanguage = ccLanguage,
        metadata = adMetadata,
        sport = mediaAnalytics?.sport,
        league = mediaAnalytics?.league,
        genre = mediaAnalytics?.genre,
        language = getLanguage(mediaAnalytics?.brandTitle)
    )
}

/**
 * This when is the function's expression body and covers the four types with no else branch. A new
 * AdBreak.Type value therefore fails to compile until it gets a label here. UNKNOWN is reported as
 * None.
 */
private fun AdBreak.Type.stringify() =
    when(this) {
        AdBreak.Type.PREROLL -> "Preroll"
        AdBreak.Type.MIDROLL -> "Midroll"
        AdBreak.Type.POSTROLL -> "Postroll"
        AdBreak.Type.UNKNOWN -> "None"
    }
