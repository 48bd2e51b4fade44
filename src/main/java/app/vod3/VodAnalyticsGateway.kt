/*
 * Turns player callbacks from VodPlaybackListener into analytics events sent through
 * AnalyticsTracker, OmnitureManager and EventTracker. Most playback callbacks cast the Playable to
 * AbstractPlaybackMetadata and read its pageAnalytics. A VodRecordImpl is routed instead to
 * private helpers that read its source, and its isAvailable flag picks between the linear-event
 * helpers and the episode helpers. Extra analytics objects come from getSource2(), which yields
 * either one object or a collection searched for the first match of the wanted type. The only
 * state that callbacks share is the referring page pair: onStall or onResumeSession sets it, and
 * onVodEnd sends it.
 */
package app.vod3

import android.content.Context
import app.analytics.AnalyticsTracker
import app.analytics.OmnitureManager
import app.config2.EnvConfig
import app.core.manager.AnalyticsManager
import app.core.manager.LaunchDarklyManager2
import app.logging.Log2
import app.logging.LogShortcuts
import app.vod.Playable
import app.vod.PlaylistPlayable
import app.vod.VodItem
import app.vod.VodPlayableAnalyticsAlgolia
import app.vod.VodPlayableAnalyticsCollection
import app.vod.VodPlayableAnalyticsIntent
import app.vod.VodPlayableAnalyticsShelfMachineName
import app.vod.VodPlayableMParticleAnalytics
import app.vod.VodSource
import media.metadata.MediaMetadata2
import app.vod.player.ExitReason
import app.vod.player.VodPlaybackGate
import app.vod.player.VodPlaybackListener
import app.video.analytics.AbstractPlaybackMetadata
import app.video.analytics.OnAirNowVodItem
import app.video.analytics.ReplayVodItem
import app.video.analytics.UpcomingVodItem
import app.video.analytics.VodRecordImpl
import activity.ActivityProvider
import analytics.model.EventState
import com.mparticle.MParticle
import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.data.model.api.bff.AnalyticsData
import com.cylara.data.model.api.bff.ItemAnalytics
import com.cylara.data.model.api.bff.PageAnalytics
import com.cylara.data.model.api.bff.PageData
import com.cylara.logic.analytics.ErrorForAnalytics
import com.cylara.logic.model.AdsMetadata
import io.reactivex.Single
import okhttp3.OkHttpClient
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.roundToInt
import player.track.GalteLixStorage
import scheduling.Schedulers
import vod.error.MvpdPickerReason
import events.EventParams
import tracking.EventTracker

/**
 * Every log call in this class uses this tag, so its messages can be filtered under one label.
 */
private const val TAG = "Vod-AnalyticsGateway"

/**
 * Of the constructor dependencies, the storage supplies the saved caption track, schedulers
 * supplies the IO thread for reading it, and the playback gate decides whether audience ids are
 * fetched before some linear events.
 */
class VodAnalyticsGateway constructor(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val playerGalteLixStorage: GalteLixStorage,
    private val schedulers: Schedulers,
    private val vodValidatorImpl: VodPlaybackGate,
) : VodPlaybackListener {

    private val adsMetadataRef = AtomicReference(AdsMetadata())
    /**
     * Non-null only when the application context implements ActivityProvider; onBuffering and
     * onClose reach the current activity through it and do nothing when it is null.
     */
    private val activityProvider: ActivityProvider? = context.applicationContext as? ActivityProvider

    /**
     * Both fields start as "Video Player". onStall changes the name to "Video Trailer" and
     * onResumeSession restores it, and onVodEnd sends whichever pair was set last.
     */
    private var referringPageName: String = "Video Player"
    private var referringPageType: String = "Video Player"

    /**
     * A null track name becomes an empty string, so the Single always emits a String. Every caller
     * uses blockingGet(), so the calling thread still waits for the storage read even though the
     * read runs on the IO scheduler.
     */
    private fun loadCcLanguageAsync(): Single<String> =
        Single.fromCallable {
            val ccLang = playerGalteLixStorage.getCcTrackName().orEmpty()
            LogShortcuts.info(TAG, "[getSavedCcTrackInEnglish] ccLang: %s", ccLang)
            ccLang
        }
            .subscribeOn(schedulers.io())

    /**
     * The conversion depends on the type. A VodRecordImpl's duration goes through its string form,
     * and a null duration stays null until converted. Other playables hand the millisecond value
     * straight to the Int conversion.
     */
    private fun getDurationText(playable: Playable): String {
        val duration = if (playable is VodRecordImpl) {
            playable.source.durationInMilliseconds?.toString().minutesFromMillisString()
        } else {
            playable.source.durationInMilliseconds.minutesFromMillisInt()
        }
        return duration
    }

    /**
     * A VodRecordImpl is identified by its pid. Any other playable uses its guid, and a missing
     * guid becomes an empty string.
     */
    private fun getVideoId(playable: Playable): String {
        return if (playable is VodRecordImpl)
            playable.pid
        else
            playable.guid.orEmpty()
    }

    /**
     * Sends the video-end event for a VodRecordImpl that onVodChanged found unavailable. Each
     * absent text field from the source is sent as an empty string.
     */
    private fun logEpisodeEnd(chromecastConnected: Boolean, record: VodRecordImpl, videoEndType: ExitReason, progress: Int) {
        val durationMillis = record.source?.durationInMilliseconds ?: 0
        // Progress is divided by the duration in seconds. For example, 300 with 600000 ms gives
        // 300 / 600 = 0.5. A zero duration, or a missing source that leaves durationMillis at 0,
        // gives 0f and so avoids a division by zero.
        val progressRatio: Float = if (durationMillis != 0) progress.toFloat() / (durationMillis / 1000f) else 0f
        // The fixed 0 sits in the slot where onVodChanged's other branch passes percentageWatched.
        // The available flag is true only when locked is exactly false. The caption language is
        // read synchronously at this point.
        AnalyticsTracker.logVideoEndSimple(
                context,
                record.source?.programTitle ?: "",
                record.source?.seasonNumber ?: "",
                record.source?.title ?: "",
                record.source?.episodeNumber ?: "",
                record.pid ?: "",
                record.posterUrl ?: "",
                getDurationText(record),
                record.source?.locked == false,
                progress,
                progressRatio,
                0,
                record.source?.genre ?: "",
                record.source?.brandTitle,
                record.source?.sponsorName,
                loadCcLanguageAsync().blockingGet(),
                videoEndType.captionModeName(),
                chromecastConnected,
                record.source?.league,
                record.source?.sport,
                record.source?.language
        )
    }

    /**
     * Sends the video-start event for a VodRecordImpl that onVodSelected found unavailable. The
     * sponsor prefers the mParticle analytics value over the source's. The shelf position and the
     * content position become -1 when no mParticle analytics were found.
     */
    private fun logEpisodeStart(
            record: VodRecordImpl,
            chromecastConnected: Boolean,
            mParticleAnalytics: VodPlayableMParticleAnalytics?,
            pageAnalytics: PageAnalytics?
    ) {
        // find the intent analytics to check whether playback came from Alexa
        val intentAnalytics: VodPlayableAnalyticsIntent? = when (val analytics = (record as? VodSource)?.getSource2()) {
            is VodPlayableAnalyticsIntent -> analytics
            is VodPlayableAnalyticsCollection -> analytics.collection.firstOrNull { it is VodPlayableAnalyticsIntent } as? VodPlayableAnalyticsIntent
            else -> null
        }
        // False when no intent analytics were found or when fromAlexa is null or false.
        val isFromAlexa = intentAnalytics?.fromAlexa == true
        val intent = intentAnalytics?.intent
        // The shelf machine name uses the same search over getSource2() as onVodSelected. The
        // language is the page language, with null turned into an empty string before
        // languageCodeName() is applied.
        AnalyticsTracker.logVideoStartEvent(
            context,
            record.source?.programTitle ?: "",
            record.source?.seasonNumber ?: "",
            "",
            record.source?.title ?: "",
            record.source?.episodeNumber ?: "",
            record.pid ?: "",
            record.posterUrl ?: "",
            getDurationText(record),
            record.source?.locked == false,
            null,
            record.source?.locked == false,
            record.source?.genre ?: "",
            chromecastConnected,
            record.source?.brandTitle ?: "",
            null,
            null,
            null,
            mParticleAnalytics?.sponsorName ?: record.source?.sponsorName ?: "",
            loadCcLanguageAsync().blockingGet(),
            null,
            -1,
            when (val analytics = record.getSource2()) {
                is VodPlayableAnalyticsShelfMachineName -> analytics
                is VodPlayableAnalyticsCollection -> analytics.collection.firstOrNull { it is VodPlayableAnalyticsShelfMachineName } as? VodPlayableAnalyticsShelfMachineName
                else -> null
            }?.machineName,
            record.source?.secondaryGenre,
            mParticleAnalytics?.customShelfTitle,
            mParticleAnalytics?.customShelfPosition ?: -1,
            mParticleAnalytics?.customShelfType,
            mParticleAnalytics?.contentPosition ?: -1,
            null,
            null,
            record.source?.league,
            record.source?.sport,
            (pageAnalytics?.language).orEmpty().languageCodeName(),
            intent,
            isFromAlexa
        )
    }

    /**
     * Sends the linear end event for an available VodRecordImpl. Audience ids are fetched first,
     * but only when the playback gate's canPlay accepts the record. The locked argument is true
     * only when the source's locked is exactly true.
     */
    private fun logLiveEventEnd(chromecastConnected: Boolean, record: VodRecordImpl, videoEndType: ExitReason) {
        if (vodValidatorImpl.canPlay(record)) {
            LaunchDarklyManager2.fetchAudienceIdsIfNeeded()
        }
        return AnalyticsTracker.logSleLinearEnd(
                context,
                chromecastConnected,
                record.source?.brandTitle ?: "",
                record.pid,
                loadCcLanguageAsync().blockingGet(),
                record.source?.locked == true,
                record.source?.title,
                record.source?.assetId,
                record.source?.genre,
                record.source?.sport,
                record.source?.league,
                videoEndType.captionModeName(),
                record.source?.programTitle,
        )
    }

    /**
     * Sends the linear start event for an available VodRecordImpl. Here the audience fetch depends
     * on whether CloudPathManager has saved station data, not on the playback gate. The duration
     * is sent through toInt(), or 0 when the source or its duration is missing.
     */
    private fun logLiveEventStart(chromecastConnected: Boolean, record: VodRecordImpl) {
        if (CloudPathManager.getInstance().isStationDataSaved()) {
            LaunchDarklyManager2.fetchAudienceIdsIfNeeded()
        }
        AnalyticsTracker.logSleLinearStart(
            context,
            chromecastConnected,
            record.source?.brandTitle ?: "",
            record.pid,
            when (val analytics = record.getSource2()) {
                is VodPlayableAnalyticsShelfMachineName -> analytics
                is VodPlayableAnalyticsCollection -> analytics.collection.firstOrNull { it is VodPlayableAnalyticsShelfMachineName } as? VodPlayableAnalyticsShelfMachineName
                else -> null
            }?.machineName,
            loadCcLanguageAsync().blockingGet(),
            record.source?.locked ?: false,
            record.source?.title,
            record.source?.assetId,
            record.source?.genre,
            record.source?.sport,
            record.source?.league,
            (record.source?.durationInMilliseconds?.toInt() ?: 0),
            record.source?.programTitle,
        )
    }

    /**
     * Maps each known VodItem subtype to the analytics of the item it wraps. The fully qualified
     * name tells the analytics VodItem apart from the receiver's type. Any other subtype gives
     * null, and reportProgress then sends "None" values.
     */
    private val VodItem.itemAnalytics2: ItemAnalytics?
        get() = when (this) {
            is app.video.analytics.VodItem -> videoItem.itemAnalytics
            is OnAirNowVodItem -> onAirNowItem.itemAnalytics
            is UpcomingVodItem -> upcomingItem.itemAnalytics
            is ReplayVodItem -> replayItem.itemAnalytics
            else -> null
        }

    /**
     * An on-air-now item is always LIVE. An upcoming item is LIVE once isLive is set and UPCOMING
     * until then. Every other subtype reports NONE.
     */
    private val VodItem.itemClickedState: EventState
        get() = when (this) {
            is OnAirNowVodItem -> EventState.LIVE
            is UpcomingVodItem -> if (isLive) EventState.LIVE else EventState.UPCOMING
            else -> EventState.NONE
        }

    /**
     * Follows the same subtype mapping as itemAnalytics2. A null result makes reportProgress fall
     * back to row position 1 and to the page playlist title.
     */
    private val VodItem.parentAnalyticsData2: AnalyticsData?
        get() = when (this) {
            is app.video.analytics.VodItem -> this.videoItem.analyticsData.parentAnalyticsData
            is OnAirNowVodItem -> this.onAirNowItem.analyticsData.parentAnalyticsData
            is UpcomingVodItem -> this.upcomingItem.analyticsData.parentAnalyticsData
            is ReplayVodItem -> this.replayItem.analyticsData.parentAnalyticsData
            else -> null
        }

    /**
     * Only an upcoming item with a non-null upcomingItem produces a sign-up click. The early
     * return means the "upcoming item is null" log runs for every other item, including items that
     * are not upcoming at all.
     */
    override fun reportPlayerEvent(item: VodItem, itemClickName: String) {
        (item as? UpcomingVodItem)?.upcomingItem?.let { upcomingItem ->
            val brandTitle = upcomingItem.itemAnalytics?.brand?.title ?: ""
            // The brand title falls back to an empty string, and the other analytics values are
            // passed on as they are.
            AnalyticsTracker.logSignUpClick(context, itemClickName, upcomingItem.itemAnalytics.title, upcomingItem.itemAnalytics.seasonNumber, brandTitle, null)
            return
        }
        Log2.info(TAG, "[logDismissUpcomingModal] upcoming item is null")
    }

    /**
     * Sends a content-click event. The item position arrives zero-based and is sent one-based, so
     * 0 is logged as 1.
     */
    override fun reportProgress(position: Int, item: VodItem, parent: Playable) {
        LogShortcuts.debug(TAG, "[logItemClicked] position: %s, item: %s, parent: %s", position, item, parent)
        val itemAnalytics = item.itemAnalytics2
        val pageAnalytics = (parent as? AbstractPlaybackMetadata)?.pageAnalytics
        // The row title falls back from the parent data title to the page playlist title, then to
        // "None". The programming type tries programmingType, then programType. Entitlement tries
        // liveEntitlement, then entitlement, then "Entitled" for a starred item and "Free"
        // otherwise. The brand title fills two slots.
        AnalyticsTracker.logContentClickFull(
            context,
            itemAnalytics?.series ?: "None",
            position + 1,
            item.parentAnalyticsData2?.position ?: 1,
            item.parentAnalyticsData2?.title ?: pageAnalytics?.playlistTitle ?: "None",
            null,
            itemAnalytics?.title ?: "None",
            itemAnalytics?.programmingType ?: itemAnalytics?.programType ?: "None",
            itemAnalytics?.series ?: "None",
            itemAnalytics?.seasonNumber ?: "None",
            itemAnalytics?.mpxGuid ?: "None",
            itemAnalytics?.liveEntitlement ?: itemAnalytics?.entitlement ?: if (item.isStarred) "Entitled" else "Free",
            pageAnalytics?.playlistTitle ?: "None",
            itemAnalytics?.brand?.title ?: "None",
            itemAnalytics?.brand?.title ?: "None", null,
            null, null, null, null,
            null,
            itemAnalytics?.machineName ?: "None",
            itemAnalytics?.league ?: "None",
            itemAnalytics?.sport ?: "None",
            item.itemClickedState.state,
            null
        )
    }

    /**
     * Takes no playable, so the modal-load event and the registration referrer carry only fixed
     * strings.
     */
    override fun onPlayStarted() {
        AnalyticsTracker.logModalLoad(context, "Your Live Sports Free Preview has concluded", "TempPass")
        AnalyticsTracker.setRegistrationReferrer("TempPass")
    }

    /**
     * Sends an exit event whose label is the fixed prefix followed by the given name; the other
     * detail fields are null.
     */
    override fun onError(itemClickedName: String) {
        AnalyticsTracker.logExitWithTitle(context, null, "Peacock", null, null, null, null, "TempPass - $itemClickedName")
    }

    /**
     * Only sets the registration referrer; no event is sent.
     */
    override fun onPause() {
        AnalyticsTracker.setRegistrationReferrer("TempPass")
    }

    /**
     * Sends a sign-up click labelled with the fixed prefix and the given name, with every other
     * field null.
     */
    override fun onWarning(itemClickedName: String) {
        AnalyticsTracker.logSignUpClick(context, "TempPass - $itemClickedName", null, null, null, null)
    }

    /**
     * Records the caption toggle as an item-click event: isCaptionOn picks the label, and missing
     * metadata fields are sent as empty strings.
     */
    override fun onAdBreak(captionInfo: MediaMetadata2?, isCaptionOn: Boolean) {
        AnalyticsTracker.logItemClickDetails(
            context,
            if (isCaptionOn) "Closed Caption On" else "Closed Caption Off",
            captionInfo?.brandTitle ?: "",
            captionInfo?.title ?: "",
            captionInfo?.seasonNumber ?: "",
            null, false, null
        )
    }

    /**
     * Logs a modal load for an upcoming item, using the modal name and type from its tile. Each
     * value is an empty string when any link in that chain is null.
     */
    override fun onPlayerEvent(item: VodItem) {
        val shouldIgnore = (item as? UpcomingVodItem)?.upcomingItem?.let { upcomingItem ->
            AnalyticsTracker.logModalLoad(
                context,
                upcomingItem.tile?.upcomingLiveModal?.analytics?.modalName ?: "",
                upcomingItem.tile?.upcomingLiveModal?.analytics?.modalType ?: ""
            )
            // Because let is inline, this return leaves onPlayerEvent itself, not just the lambda,
            // so no code below runs after a modal is logged.
            return
        }
        // Reached only when no modal was logged, so shouldIgnore is null here every time and the
        // info log always runs.
        if (shouldIgnore == null) {
            Log2.info(TAG, "[logUpcomingModalLoad] upcoming item is null")
        }
    }

    /**
     * Forwards an authorization success to OmnitureManager; no playable data is involved.
     */
    override fun onComplete() {
        LogShortcuts.debug(TAG, "[logAuthorizationSuccess] no args")
        OmnitureManager.trackPassAuthorizeSuccess()
    }

    /**
     * Forwards the raw error body to OmnitureManager as an authorization failure.
     */
    override fun onRetry(errorBody: String) {
        LogShortcuts.debug(TAG, "[logAuthorizationFailure] errorBody: %s", errorBody)
        OmnitureManager.trackPassAuthorizeFail(errorBody)
    }

    /**
     * Stores the trailer referring pair before pushing it, so a later onVodEnd sends the same
     * pair, and sends "None" for both page names.
     */
    override fun onStall() {
        LogShortcuts.debug(TAG, "[setReferringPageNameTypeTrailerPlayer] no args")
        referringPageName = "Video Trailer"
        referringPageType = "Video Player"
        AnalyticsTracker.setReferringPageAndPageName(referringPageName, referringPageType, "None", "None")
    }

    /**
     * Only sets the registration referrer to the VOD asset value.
     */
    override fun onSeek() {
        LogShortcuts.debug(TAG, "[setRegistrationReferrerAsVodAsset] no args")
        AnalyticsTracker.setRegistrationReferrer("VOD Asset")
    }

    /**
     * Unavailable playables return at once. For a VodRecordImpl the fields come from its source.
     * For any other playable the source-based values are null, the brand title is an empty string
     * and isEntitled is false. The caption language is read before the gate check.
     */
    override fun onVodStart(vod: Playable, progress: Int, close: ExitReason, chromecastConnected: Boolean) {
        if (!vod.isAvailable) return
        val record = vod as? VodRecordImpl
        val shelfAnalytics = record?.source
        val ccLanguage = loadCcLanguageAsync().blockingGet()
        // True only when a source exists and its locked is exactly true; a null locked counts as
        // false.
        val isEntitled = shelfAnalytics != null && shelfAnalytics.locked == true

        // Uses the same audience-fetch condition as logLiveEventEnd: the playback gate must accept
        // the playable.
        if (vodValidatorImpl.canPlay(vod)) {
            LaunchDarklyManager2.fetchAudienceIdsIfNeeded()
        }

        AnalyticsTracker.logSleLinearProgramEnd(
            context,
            chromecastConnected,
            shelfAnalytics?.brandTitle ?: "",
            record?.pid,
            ccLanguage,
            isEntitled,
            shelfAnalytics?.title,
            shelfAnalytics?.assetId,
            shelfAnalytics?.genre,
            shelfAnalytics?.sport,
            shelfAnalytics?.league,
            shelfAnalytics?.programTitle,
        )
    }

    /**
     * Sends the page-load event. The cast below is unchecked, so callers must pass an
     * AbstractPlaybackMetadata or the call throws ClassCastException.
     */
    override fun onVodEnd(vod: Playable) {
        LogShortcuts.debug(TAG, "[logPageLoad] vod: %s", vod)
        val playable = vod as AbstractPlaybackMetadata
        playable.metadata
        val pageAnalytics = playable.pageAnalytics
        val shelfAnalytics = playable.source

        // Series takes priority over movie, and an empty string is used when both are missing.
        val programTitle = pageAnalytics?.series ?: pageAnalytics?.movie ?: ""
        // The branches are checked in order, so an ad-required playable uses the movie name even
        // when it is also available. Available or downloaded playables use the source episode
        // title, and everything else uses the page title.
        val title: String = when {
            vod.isAdRequired -> pageAnalytics?.movie ?: ""
            vod.isAvailable || vod.isDownloaded -> shelfAnalytics.episodeTitle ?: ""
            else -> pageAnalytics?.title ?: ""
        }

        // A missing or non-numeric season becomes 0. For example, "3" gives 3 and "S3" gives 0.
        var seasonNumber = pageAnalytics?.seasonNumber?.toIntOrNull() ?: 0
        val brandTitle = pageAnalytics?.brand?.title ?: ""
        val videoId = getVideoId(vod)
        val programmingType = pageAnalytics?.programmingType ?: ""
        val episodeNumber = pageAnalytics?.episodeNumber ?: ""
        val durationText = getDurationText(vod)
        // The entitlement slot of the event is filled with the source's assetId.
        val entitlement = shelfAnalytics.assetId
        // Genre and sub-genre are read only for a VodRecordImpl and are null for every other
        // playable.
        val genre = if (vod is VodRecordImpl) vod.pageAnalytics.genre else null
        val subGenre = if (vod is VodRecordImpl) vod.pageAnalytics.secondaryGenre else null
        // The referring pair is the one last stored by onStall or onResumeSession.
        AnalyticsTracker.logVideoPageLoad(
            context,
            referringPageName,
            referringPageType,
            programTitle, seasonNumber, brandTitle,
            null, videoId,
            entitlement, programmingType, title, episodeNumber,
            durationText,
            genre,
            subGenre,
            shelfAnalytics.league ?: "None",
            shelfAnalytics.sport ?: "None"
        )

        // Sent after the page load, with the same program title and title.
        OmnitureManager.trackVideoPlayer(programTitle, title)
    }

    /**
     * Pauses Omniture lifecycle collection only when the provider exists and has a current
     * activity.
     */
    override fun onBuffering() {
        activityProvider?.activity?.let {
            LogShortcuts.debug(TAG, "[pauseCollectingLifecycleData] activity: %s", it)
            OmnitureManager.pauseLifecycle()
        }
    }

    /**
     * Sends the video-start event. The payload built below is used only by the branch for
     * playables that are not a VodRecordImpl. A VodRecordImpl goes to logLiveEventStart or
     * logEpisodeStart instead. The conversion step at the end runs for any VodSource, whichever
     * branch ran.
     */
    override fun onVodSelected(vod: Playable, chromecastConnected: Boolean) {
        LogShortcuts.debug(TAG, "[logVodStart] vod: %s, chromecastConnected: %s", vod, chromecastConnected)
        val playable = vod as AbstractPlaybackMetadata

        val metadata: PageData? = playable.metadata
        val pageAnalytics = playable.pageAnalytics
        val isLocked: Boolean = pageAnalytics?.locked == true
        val duration: Int = pageAnalytics?.duration ?: 0
        // The product of percentViewed and duration, truncated to an Int; for example, 0.25 and
        // 1200 give 300. The result is null when metadata or percentViewed is missing.
        val percentageWatched: Int? = (metadata?.percentViewed?.times(duration))?.toInt()

        val programTitle: String = pageAnalytics?.series ?: pageAnalytics?.movie ?: ""
        var number: String = pageAnalytics?.seasonNumber ?: ""
        val title: String = if (vod.isAdRequired) "" else pageAnalytics?.title ?: ""
        val episodeNumber: String = pageAnalytics?.episodeNumber ?: ""
        val programId: String = getVideoId(vod)
        val programmingType: String = pageAnalytics?.programmingType ?: ""
        val durationText: String = getDurationText(vod)
        // Both available and downloaded are simply the negation of locked, so a missing
        // pageAnalytics marks both true.
        val available: Boolean = !isLocked
        val downloaded: Boolean = !isLocked
        val genre: String = pageAnalytics?.genre ?: ""
        val brandTitle = pageAnalytics?.brand?.title ?: ""
        val ccLanguage: String = loadCcLanguageAsync().blockingGet()
        val playlistTitle = pageAnalytics?.playlistTitle
        // Gives the one-based playlist position, so playingIndex 0 gives 1 and 4 gives 5. A
        // playingIndex of -1, or a playable that is not a PlaylistPlayable, gives -1.
        val index = (vod as? PlaylistPlayable)
            ?.takeIf { it.playingIndex != -1 }
            ?.let { it.playingIndex + 1 }
            ?: -1
        // getSource2() yields either the wanted object or a collection. A collection is searched
        // for its first element of that type, and the cast restores the type. The result is null
        // when vod is not a VodSource.
        val machineName = when (val analytics = (vod as? VodSource)?.getSource2()) {
            is VodPlayableAnalyticsShelfMachineName -> analytics
            is VodPlayableAnalyticsCollection -> analytics.collection.firstOrNull { it is VodPlayableAnalyticsShelfMachineName } as? VodPlayableAnalyticsShelfMachineName
            else -> null
        }?.machineName
        // Uses the same lookup pattern for the mParticle analytics, which supply the shelf, smart
        // tile and sponsor values below.
        val mParticleAnalytics: VodPlayableMParticleAnalytics? = when (val analytics = (vod as? VodSource)?.getSource2()) {
            is VodPlayableMParticleAnalytics -> analytics
            is VodPlayableAnalyticsCollection -> analytics.collection.firstOrNull { it is VodPlayableMParticleAnalytics } as? VodPlayableMParticleAnalytics
            else -> null
        }
        val secondaryGenre = mParticleAnalytics?.secondaryGenre
        val customShelfTitle = mParticleAnalytics?.customShelfTitle
        val customPos = mParticleAnalytics?.customShelfPosition
        val customShelfType = mParticleAnalytics?.customShelfType
        val contentPosition = mParticleAnalytics?.contentPosition
        val smartTileLogic = mParticleAnalytics?.smartTileLogic
        // The smart tile episode prefers the mParticle value, then the page's smart tile label.
        // The other smart tile fields become empty strings when no mParticle analytics exist.
        val smartTileEpisode = mParticleAnalytics?.smartTileEpisode ?: pageAnalytics?.smartTileLabel ?: ""
        val smartTileTitle = mParticleAnalytics?.smartTileTitle ?: ""
        val smartTileVideoId = mParticleAnalytics?.smartTileVideoID ?: ""
        val smartTileScenario = mParticleAnalytics?.smartTileScenario ?: ""
        // The mParticle sponsor takes priority over the page sponsor.
        val sponsor = mParticleAnalytics?.sponsorName ?: pageAnalytics?.sponsorName ?: ""
        val league = pageAnalytics?.league ?: "None"
        val sport = pageAnalytics?.sport ?: "None"
        // A null page language becomes an empty string before languageCodeName() is applied.
        val language = (pageAnalytics?.language).orEmpty().languageCodeName()
        // find the intent analytics to check whether playback came from Alexa
        val intentAnalytics: VodPlayableAnalyticsIntent? = when (val analytics = (vod as? VodSource)?.getSource2()) {
            is VodPlayableAnalyticsIntent -> analytics
            is VodPlayableAnalyticsCollection -> analytics.collection.firstOrNull { it is VodPlayableAnalyticsIntent } as? VodPlayableAnalyticsIntent
            else -> null
        }

        val isFromAlexa = intentAnalytics?.fromAlexa == true
        val intent = intentAnalytics?.intent
        // isAvailable selects the linear-event helper; otherwise the episode helper runs, and it
        // receives the mParticle analytics and the page analytics found above.
        if (playable is VodRecordImpl) {
            if (vod.isAvailable) {
                logLiveEventStart(chromecastConnected, playable)
            } else {
                logEpisodeStart(playable, chromecastConnected, mParticleAnalytics, pageAnalytics)
            }
        } else {
            // Shelf position and content position are sent as -1 when absent, matching what
            // logEpisodeStart does.
            AnalyticsTracker.logVideoStartEvent(
                context,
                programTitle, number, "", title, episodeNumber, programId, programmingType,
                durationText, available, percentageWatched, downloaded, genre, chromecastConnected,
                brandTitle, smartTileEpisode, smartTileTitle, smartTileVideoId,
                sponsor, ccLanguage, playlistTitle, index,
                machineName, secondaryGenre, customShelfTitle, customPos ?: -1, customShelfType,
                contentPosition ?: -1, smartTileLogic, smartTileScenario, league, sport,
                language, intent, isFromAlexa
            )
        }
        // Runs after the start event whichever branch ran, so a VodRecordImpl that is also a
        // VodSource can send a conversion too.
        if (playable is VodSource) {
            val source2 = playable.getSource2()
            val analytics: VodPlayableAnalyticsAlgolia? = when (val source = (source2)) {
                is VodPlayableAnalyticsAlgolia -> source
                is VodPlayableAnalyticsCollection -> source.collection.firstOrNull { it is VodPlayableAnalyticsAlgolia } as? VodPlayableAnalyticsAlgolia
                else -> null
            }
            if (analytics != null) {
                // No conversion is sent when EnvConfig reports debug mode.
                if (!EnvConfig.getInstance().isDebugMode) {
                    val algoliaAnalytics = analytics
                    val queryID: String? = algoliaAnalytics.algoliaQueryId
                    val hitObjectID: String? = algoliaAnalytics.algoliaHitObjectId
                    // Both ids are required. If either is missing, nothing is sent and nothing is
                    // logged.
                    if (queryID != null && hitObjectID != null) {
                        val mParticle = MParticle.getInstance()
                        // The id is null when MParticle.getInstance() returns null or there is no
                        // current user, and that null is passed to setUserId as it is.
                        val userId: String? = mParticle?.Identity()?.currentUser?.getId()?.toString()
                        AnalyticsManager.getInstance(context).client.setUserId(userId)
                        // The conversion is named "Video Start" and carries the query id and the
                        // single hit object id.
                        EventTracker.getInstance().trackConversion("Video Start", queryID, EventParams.ObjectIds(hitObjectID))
                        LogShortcuts.debug(TAG, "[logVodStart] logged #algolia; video start conversion event queryId: %s hitObjectId: %s", queryID, hitObjectID)
                    }
                }
            }
        }
    }

    /**
     * Restores both referring fields to the player values, undoing onStall for later page loads.
     */
    override fun onResumeSession() {
        LogShortcuts.debug(TAG, "[setReferringPageNameTypeAsVideoPlayer] no args")
        referringPageName = "Video Player"
        referringPageType = "Video Player"
        AnalyticsTracker.setReferringPageAndPageName(referringPageName, referringPageType, "None", "None")
    }

    /**
     * Sends the video-end event. Like onVodSelected, a VodRecordImpl goes to logLiveEventEnd or
     * logEpisodeEnd, and only other playables use the values built here. The unchecked cast throws
     * ClassCastException for a playable that is not an AbstractPlaybackMetadata.
     */
    override fun onVodChanged(vod: Playable, progress: Int, videoEndType: ExitReason, chromecastConnected: Boolean) {
        LogShortcuts.debug(TAG, "[logVodEnd] vod: %s, progress: %s, videoEndType: %s, chromecastConnected: %s", vod, progress, videoEndType, chromecastConnected)
        val playable = vod as AbstractPlaybackMetadata
        val metadata = playable.metadata
        val pageAnalytics = playable.pageAnalytics
        val isLocked: Boolean = pageAnalytics?.locked == true
        val duration: Int = pageAnalytics?.duration ?: 0
        // Computed the same way as in onVodSelected: percentViewed times duration, truncated, or
        // null when either is missing.
        val percentageWatched: Int? = (metadata?.percentViewed?.times(duration))?.toInt()
        // When pageAnalytics is present, this divides by the raw duration. A zero duration gives
        // 0f, and the 0f fallback also applies when pageAnalytics is null.
        val progressRatio: Float = pageAnalytics?.let { if (duration != 0) progress.toFloat() / duration else 0f } ?: 0f
        val programTitle: String = pageAnalytics?.series ?: pageAnalytics?.movie ?: ""
        var number: String = pageAnalytics?.seasonNumber ?: ""
        val title: String = if (vod.isAdRequired) "" else pageAnalytics?.title ?: ""
        val episodeNumber: String = pageAnalytics?.episodeNumber ?: ""
        val videoId: String = getVideoId(vod)
        val programmingType: String = pageAnalytics?.programmingType ?: ""
        val durationText: String = getDurationText(vod)
        // True unless locked is exactly true, so a missing pageAnalytics counts as available.
        val available: Boolean = !isLocked
        val genre: String = pageAnalytics?.genre ?: ""
        val brandTitle = pageAnalytics?.brand?.title ?: ""
        val sponsor: String = pageAnalytics?.sponsorName ?: ""
        val ccLanguage: String = loadCcLanguageAsync().blockingGet()
        val league = pageAnalytics?.league ?: "None"
        val sport = pageAnalytics?.sport ?: "None"
        val language = (pageAnalytics?.language).orEmpty().languageCodeName()
        // An available record goes to logLiveEventEnd, which has no progress argument. An
        // unavailable record goes to logEpisodeEnd, which works out its own ratio from the source
        // duration.
        if (playable is VodRecordImpl) {
            if (vod.isAvailable) {
                logLiveEventEnd(chromecastConnected, playable, videoEndType)
            } else {
                logEpisodeEnd(chromecastConnected, playable, videoEndType, progress)
            }
        } else {
            // The caption mode name comes from videoEndType, and the ratio sent here is the one
            // computed from the page duration above.
            AnalyticsTracker.logVideoEndSimple(
                context, programTitle, number, title,
                episodeNumber, videoId, programmingType, durationText,
                available, progress, progressRatio, percentageWatched, genre, brandTitle,
                sponsor, ccLanguage,
                videoEndType.captionModeName(),
                chromecastConnected, league, sport, language
            )
        }
    }

    /**
     * Sends an error event built from the page analytics. The cast of the playable throws
     * ClassCastException for any type that is not an AbstractPlaybackMetadata.
     */
    override fun onVodUpdated(vod: Playable, error: MvpdPickerReason) {
        LogShortcuts.debug(TAG, "[logError] vod: %s, error: %s", vod, error)
        val playable = vod as AbstractPlaybackMetadata
        playable.metadata
        val pageAnalytics = playable.pageAnalytics
        // The error details must hold an ErrorForAnalytics; any other type makes this cast throw.
        val errorForAnalytics = error.details.analytics as ErrorForAnalytics
        // Divides the duration by 60 and rounds the result: 90 gives 1.5, which becomes 2, and 89
        // gives about 1.48, which becomes 1. A missing duration gives 0.
        val minutes: Int = ((pageAnalytics.duration ?: 0) / 60f).roundToInt()
        // The branches are checked in order. Ad-required uses the movie name, subscribed uses
        // series and then movie, and everything else uses series. "Not Set" fills any gap.
        val programTitle: String = when {
            vod.isAdRequired -> pageAnalytics.movie ?: "Not Set"
            vod.isSubscribed -> pageAnalytics.series ?: pageAnalytics.movie ?: "Not Set"
            else -> pageAnalytics.series ?: "Not Set"
        }

        val number: String = pageAnalytics.seasonNumber ?: "None"
        val title: String = pageAnalytics.title ?: "None"
        val episodeNumber: String = pageAnalytics.episodeNumber ?: "None"
        val programId: String = getVideoId(vod)
        val programmingType: String = pageAnalytics.programmingType ?: "None"
        val minutesText: String = minutes.toString()
        // The status comes from the playable's own locked flag, not from the page analytics.
        val programStatus: String = if (vod.locked) "Entitled" else "Free"
        val brandTitle = pageAnalytics.brand?.title ?: "None"
        // The last argument is always the string "0".
        AnalyticsTracker.logErrorFromBundle(
            context, errorForAnalytics, programTitle, number, title,
            episodeNumber, programId, programmingType, minutesText, programStatus,
            brandTitle, "0"
        )
    }

    /**
     * Reports the device to Omniture only when the provider exists and has a current activity.
     */
    override fun onClose() {
        activityProvider?.activity?.let {
            LogShortcuts.debug(TAG, "[collectLifecycleData] activity: %s", it)
            OmnitureManager.trackDevice(it)
        }
    }

    /**
     * Sends the load-time event with the given loadDuration. Unlike onVodSelected, the smart tile
     * episode here comes only from the page label, and the sponsor comes only from the page. The
     * unchecked cast has the same precondition as the other callbacks.
     */
    override fun onVodProgress(vod: Playable, loadDuration: Long, chromecastConnected: Boolean) {
        LogShortcuts.debug(TAG, "[logVodLoadTime] vod: %s, loadDuration: %s, chromecastConnected: %s", vod, loadDuration, chromecastConnected)
        val playable = vod as AbstractPlaybackMetadata
        val metadata = playable.metadata
        val pageAnalytics = playable.pageAnalytics
        val isLocked: Boolean = pageAnalytics?.locked == true
        val duration: Int = pageAnalytics?.duration ?: 0
        val percentageWatched: Int? = (metadata?.percentViewed?.times(duration))?.toInt()
        val programTitle: String = pageAnalytics?.series ?: pageAnalytics?.movie ?: ""
        var number: String = pageAnalytics?.seasonNumber ?: ""
        val title: String = if (vod.isAdRequired) "" else pageAnalytics?.title ?: ""
        val episodeNumber: String = pageAnalytics?.episodeNumber ?: ""
        val videoId: String = getVideoId(vod)
        val programmingType: String = pageAnalytics?.programmingType ?: ""
        val durationText: String = getDurationText(vod)
        val available: Boolean = !isLocked
        val downloaded: Boolean = !isLocked
        val genre: String = pageAnalytics?.genre ?: ""
        val brandTitle = pageAnalytics?.brand?.title ?: ""
        val smartTileEpisode: String = pageAnalytics?.smartTileLabel ?: ""
        val sponsor: String = pageAnalytics?.sponsorName ?: ""
        val playlistTitle = pageAnalytics?.playlistTitle
        // Gives the same one-based playlist position as in onVodSelected, with -1 when there is no
        // playing index.
        val index = (vod as? PlaylistPlayable)
            ?.takeIf { it.playingIndex != -1 }
            ?.let { it.playingIndex + 1 } ?: -1
        // Uses the same getSource2() lookup as onVodSelected; only the shelf title and the two
        // positions are taken from it.
        val mParticleAnalytics: VodPlayableMParticleAnalytics? = when (val analytics = (vod as? VodSource)?.getSource2()) {
            is VodPlayableMParticleAnalytics -> analytics
            is VodPlayableAnalyticsCollection -> analytics.collection.firstOrNull { it is VodPlayableMParticleAnalytics } as? VodPlayableMParticleAnalytics
            else -> null
        }
        val customShelfTitle = mParticleAnalytics?.customShelfTitle
        val customPos = mParticleAnalytics?.customShelfPosition ?: -1
        val position = mParticleAnalytics?.contentPosition ?: -1
        // The empty string and the null are fixed arguments. Positions are sent as -1 when no
        // mParticle analytics were found.
        AnalyticsTracker.logPlayerLoadTime(
                context,
                programTitle, number, title,
                episodeNumber, videoId, programmingType, durationText,
                available, percentageWatched, downloaded, genre,
                chromecastConnected, brandTitle, smartTileEpisode,
                "", null, sponsor,
                loadDuration, playlistTitle, index, position,
                customPos, customShelfTitle
        )
    }

    /**
     * Sends the linear program start event. Unavailable playables return at once. The audience
     * fetch uses the saved-station-data condition, like logLiveEventStart. The duration is the
     * source's value in seconds, or 0 when the playable is not a VodRecordImpl.
     */
    override fun onVodPlaybackStart(vod: Playable, chromecastConnected: Boolean) {
        if (!vod.isAvailable) return
        val record = vod as? VodRecordImpl
        val shelfAnalytics = record?.source
        val ccLanguage = loadCcLanguageAsync().blockingGet()
        // True only when a source exists and its locked is exactly true; a null source or a null
        // locked gives false.
        val isEntitled = shelfAnalytics != null && shelfAnalytics.locked == true

        if (CloudPathManager.getInstance().isStationDataSaved()) {
            LaunchDarklyManager2.fetchAudienceIdsIfNeeded()
        }

        AnalyticsTracker.logSleLinearProgramStart(
            context,
            chromecastConnected,
            shelfAnalytics?.brandTitle ?: "",
            record?.pid,
            ccLanguage,
            isEntitled,
            shelfAnalytics?.title,
            shelfAnalytics?.assetId,
            shelfAnalytics?.genre,
            shelfAnalytics?.sport,
            shelfAnalytics?.league,
            shelfAnalytics?.durationInSeconds ?: 0,
            shelfAnalytics?.programTitle,
        )
    }
}
