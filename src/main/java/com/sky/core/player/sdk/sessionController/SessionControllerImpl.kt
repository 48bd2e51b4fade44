/*
 * Runs one playback session: it gets playout and ad data through a session precursor, creates and
 * drives a player engine, and turns engine and ad callbacks into state-machine transitions and
 * notifications to the addon manager, the ad listeners and the active session listener. Control
 * starts in start(), which starts the state machine, subscribes to precursor responses and
 * requests one. A Success response records the CDN, stores ad breaks and then loads the engine
 * through onPlayoutResponse. Engine callbacks update shared mutable state such as ad breaks, seek
 * markers, track choices and the seekable range, and most listener calls are posted to the main
 * thread. Errors go through playbackError, which chooses between retrying with rebuilt options, an
 * unhandled transition and reporting with a composed error code, and shutdown releases listeners,
 * the precursor, coroutines and the view.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.sessionController

import app.ads.AdEventListener
import ads.timeline.AdBreakTimeline
import android.app.Activity
import android.view.WindowManager
import androidx.annotation.UiThread
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import com.comcast.helio.subscription.MTManifestAd
import com.sky.core.player.addon.common.AddonManagerAction
import com.sky.core.player.addon.common.AddonManagerDelegate
import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdBreakDataHolder
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdStatus
import com.sky.core.player.addon.common.ads.AdvertisingStrategy
import com.sky.core.player.addon.common.ads.ManifestAdData
import com.sky.core.player.addon.common.ads.NonLinearAdData
import com.sky.core.player.addon.common.ads.Quartile
import com.sky.core.player.addon.common.ads.SSAIAdBreakSource
import com.sky.core.player.addon.common.data.AdvertisingViews
import com.sky.core.player.addon.common.data.CommonEventData
import com.sky.core.player.addon.common.data.RetryMode
import com.sky.core.player.addon.common.error.AdBreakRequestError
import com.sky.core.player.addon.common.error.AdInsertionException
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.error.CommonPlayerWarning
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonStopReason
import com.sky.core.player.addon.common.playout.CommonTimedMetaData
import com.sky.core.player.addon.common.playout.DeviceHealth
import com.sky.core.player.addon.common.playout.DisplayProperties
import com.sky.core.player.addon.common.playout.ScreenState
import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse
import com.sky.core.player.addon.common.util.Collections
import com.sky.core.player.sdk.addon.AddonManager
import com.sky.core.player.sdk.bookmark.BookmarkService
import com.sky.core.player.sdk.common.AdStateCode
import com.sky.core.player.sdk.common.AudioTrackMetaData
import com.sky.core.player.sdk.common.Completable
import com.sky.core.player.sdk.common.JourneyContext
import com.sky.core.player.sdk.common.MaxVideoFormat
import com.sky.core.player.sdk.common.PlayerState
import com.sky.core.player.sdk.common.PrefetchStageConfiguration
import com.sky.core.player.sdk.common.TextTrackMetaData
import com.sky.core.player.sdk.common.areAdBreaksImminent
import com.sky.core.player.sdk.common.areAdBreaksRecent
import com.sky.core.player.sdk.common.ovp.OVP
import com.sky.core.player.sdk.common.ovp.PlaybackType
import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.common.ovp.toCommon
import com.sky.core.player.sdk.cvcue.CvCue
import com.sky.core.player.sdk.cvcue.CvCueListener
import com.sky.core.player.sdk.cvcue.CvCueProvider
import com.sky.core.player.sdk.cvcue.CvCueTriggerController
import com.sky.core.player.sdk.data.AdaptiveTrackSelectionInfo
import com.sky.core.player.sdk.data.Configuration
import com.sky.core.player.sdk.data.DeviceContextArgs
import com.sky.core.player.sdk.data.DownloadSessionItem
import com.sky.core.player.sdk.data.EventData
import com.sky.core.player.sdk.data.OvpSessionItem
import com.sky.core.player.sdk.data.PinRequiredInfo
import com.sky.core.player.sdk.data.PinResponseCompletable
import com.sky.core.player.sdk.data.PlayerEngineItemArgs
import com.sky.core.player.sdk.data.PrefetchingControllerArgs
import com.sky.core.player.sdk.data.PrefetchingOptions
import com.sky.core.player.sdk.data.SessionItem
import com.sky.core.player.sdk.data.SessionMetadata
import com.sky.core.player.sdk.data.SessionOptions
import com.sky.core.player.sdk.exception.BufferingTimeoutException
import com.sky.core.player.sdk.exception.DrmError
import com.sky.core.player.sdk.exception.ErrorCodeBuilder
import com.sky.core.player.sdk.exception.OvpException
import com.sky.core.player.sdk.exception.PlaybackDrmError
import com.sky.core.player.sdk.exception.PlayerError
import com.sky.core.player.sdk.exception.PlayerErrorChecker
import com.sky.core.player.sdk.exception.PlayerHttpError
import com.sky.core.player.sdk.exception.PlayerWarning
import com.sky.core.player.sdk.log.VideoStartupTimer
import com.sky.core.player.sdk.playerEngine.playerBase.PlaybackErrorInducer
import com.sky.core.player.sdk.playerEngine.playerBase.PlayerEngineItem
import com.sky.core.player.sdk.playerEngine.playerBase.PlayerEngineItemInternal
import com.sky.core.player.sdk.playerEngine.playerBase.PlayerEngineItemListener
import com.sky.core.player.sdk.prefetch.PrecursorSessionResponse
import com.sky.core.player.sdk.prefetch.PrefetchedItem
import com.sky.core.player.sdk.prefetch.PrefetchingControllerInternal
import com.sky.core.player.sdk.remoteconfiguration.cdncapinstructions.CdnCapInstructionsService
import com.sky.core.player.sdk.time.Clock
import com.sky.core.player.sdk.time.SeekableTimeRange
import com.sky.core.player.sdk.trackselection.CapOrigin
import com.sky.core.player.sdk.trackselection.InternalQualityCap
import com.sky.core.player.sdk.trackselection.MaximumVideoQuality
import com.sky.core.player.sdk.trackselection.VideoQualityCap
import com.sky.core.player.sdk.trackselection.VideoQualityCapAnalyticsManager
import com.sky.core.player.sdk.trackselection.VideoQualityCapSelector
import com.sky.core.player.sdk.trackselection.VideoQualityListener
import com.sky.core.player.sdk.ui.VideoPlayerView
import com.sky.core.player.sdk.util.Capabilities
import com.sky.core.player.sdk.util.ThreadScope
import logging.Logger
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.instanceOrNull
import preroll.LivePrerollDetector
import app.player.session.DelayedStatusChangedControllerArgs
import app.player.session.NonLinearAdStateFactory
import app.player.session.OvpRequestParams
import app.player.session.PlayerEventListener
import app.player.session.SessionCapabilities
import app.player.session.SessionCapabilitiesArgs
import app.player.session.SessionRetryCache
import app.player.session.SessionStartupStage
import app.player.session.withResolvedStartPosition
import app.player.session.filterAdBreaks
import app.player.session.shouldUseSsai
import com.sky.core.player.sdk.common.ovp.PlaybackType.Companion.isLive
import app.player.states.BaseSessionState
import app.player.states.RecoveringState
import app.player.states.SessionStateMachine
import playhead.trigger.PlayheadTrigger
import playhead.trigger.PlayheadTriggerController
import trigger.PlayheadTriggerFactory
import kotlin.math.max

/**
 * Also acts as the engine listener, buffering timer listener, addon delegate and cue provider for
 * its own session. When prefetchingController is null, a new precursor is built from the injector.
 * clearSession is handed to the state machine.
 */
class SessionControllerImpl(
    sessionItem: SessionItem,
    options: SessionOptions,
    sessionMetadata: SessionMetadata,
    sessionListener: SessionEventListener?,
    prefetchingController: PrefetchingControllerInternal?,
    advertEventListeners: List<AdEventListener>,
    sessionInjector: DIAware,
    cvCueProvider: CvCueProvider,
    clearSession: () -> Unit
) : SessionControllerInternal, PlayerEngineItemListener, BufferingTimer.Listener, AddonManagerDelegate,
    CvCueProvider {

    private var sessionItem: SessionItem = sessionItem
    private var sessionOptions: SessionOptions = options
    private val sessionMetadata: SessionMetadata = sessionMetadata
    private var originalSessionListener: SessionEventListener? = sessionListener
    private val sessionInjector: DIAware = sessionInjector
    private val cvCueProvider: CvCueProvider = cvCueProvider
    /**
     * Resolved lazily with the item and options given at construction. retryPlayback later casts
     * this to SessionCapabilities to push the rebuilt options into it.
     */
    private val sessionCapabilities: Capabilities by sessionInjector.instance(
        tag = "SESSION_CAPABILITIES",
        arg = SessionCapabilitiesArgs(sessionItem, options)
    )

    /**
     * The injected scope plus a new Job that has no parent, so cancelling this context in shutdown
     * stops only coroutines launched here and leaves the injected scope's own Job running.
     */
    private val asyncScope: CoroutineScope =
        sessionInjector.direct.instance<CoroutineScope>(tag = "ASYNC_COROUTINE_SCOPE") + Job()

    /**
     * Reuses the prefetching controller's precursor when there is one; otherwise builds one that
     * stops at the ads stage. The initializer reads asyncScope, so asyncScope must stay declared
     * above this line.
     */
    private val sessionPrecursor: SessionPrecursor = prefetchingController?.sessionPrecursor
        ?: sessionInjector.direct.instance(
            arg = PrefetchingControllerArgs(
                this.sessionItem,
                PrefetchingOptions(PrefetchStageConfiguration.STOP_AT_ADS),
                sessionOptions,
                sessionMetadata,
                asyncScope
            )
        )
    /**
     * hashCode tells apart the log lines of several controllers that live at the same time.
     */
    private val logTag: String = "SessionController#${hashCode()}"
    /**
     * Ad breaks exactly as last received while SSAI is not released. They are used for error ad
     * state, seek enforcement, the watched flag and lookups by start time.
     */
    private var adBreaks: List<AdBreakData> = emptyList()
    /**
     * For non-live assets these are the breaks after AdBreakTimeline.toSSAIModifiedBreaks; for
     * live they are the same list as adBreaks. Ad listeners receive this list.
     */
    private var ssaiAdBreaks: List<AdBreakData> = emptyList()
    /**
     * Non-empty only between live preroll detection and onLivePrerollCompleted. While set, it
     * takes priority in getActiveAdBreaks and keeps restoreSessionListener from switching
     * listeners.
     */
    private var livePrerollAdBreaks: List<AdBreakData> = emptyList()
    private var cdnEndpoints: List<OVP.Cdn> = emptyList()
    /**
     * A mutable copy, so the delayed status controller can be appended at construction and
     * shutdown can clear the list under the same lock that notifyAdvertListeners holds while
     * iterating.
     */
    private val advertEventListeners: MutableList<AdEventListener> = advertEventListeners.toMutableList()
    private val configuration: Configuration = sessionInjector.direct.instance()
    /**
     * A timeout of zero or less yields null, so no timer exists and shutdown's stop call does
     * nothing. The state machine receives whatever this yields when it is first built.
     */
    private val bufferingTimerLazy = lazy {
        sessionOptions.getSessionBufferingTimeout(configuration).takeIf { it > 0 }
            ?.let { sessionInjector.direct.instance<Long, BufferingTimer>(arg = it) }
    }
    private val supervisorJob = SupervisorJob()
    private val bookmarkService: BookmarkService by sessionInjector.instance()
    private val videoStartupTimer: VideoStartupTimer by sessionInjector.instance()
    private val nonLinearAds = mutableListOf<NonLinearAdData>()
    private val threadScope: ThreadScope = sessionInjector.direct.instance()
    private val checkMainThreadOrRaiseException: () -> Unit by sessionInjector.instance(tag = "MAIN_THREAD_CHECK")
    private val playheadTriggerController: PlayheadTriggerController<PlayheadTrigger> by sessionInjector.instance()
    private val cvCueTriggerController: CvCueTriggerController by sessionInjector.instance()
    /**
     * Replaced on every duration change. Its end is the duration used to skip credits when saving
     * a bookmark, and the live edge used in live retry positions and seekToLive.
     */
    private var seekableTimeRange: SeekableTimeRange = SeekableTimeRange(0L)
    private val clock: Clock by sessionInjector.instance()
    /**
     * Holds the CDN name, volume, mute and track choices, which are reapplied after a retry and
     * sent with each precursor request.
     */
    private val sessionRetryCache = SessionRetryCache()
    private val playerErrorChecker: PlayerErrorChecker by sessionInjector.instance()
    private val cdnCapInstructionsService: CdnCapInstructionsService by sessionInjector.instance()

    // With a delayed live preroll, status changes go through a delaying controller first
    private var activeSessionListener: SessionEventListener? =
        if (sessionOptions.livePrerollEnabled && sessionOptions.livePrerollBufferingEventDelayMs > 0L) {
            // Wraps the original listener, or an empty object listener when there is none, so the
            // delaying controller always has something to forward to.
            val delayedController: DelayedStatusChangedController = sessionInjector.direct.instance(
                arg = DelayedStatusChangedControllerArgs(
                    originalSessionListener ?: object : SessionEventListener {},
                    sessionOptions,
                    threadScope
                )
            )
            // Registered as an ad event listener as well, so it sees ad events while it sits in
            // front of the original listener.
            this.advertEventListeners.add(delayedController)
            delayedController
        } else {
            originalSessionListener
        }
    /**
     * Shares the precursor's content manager. The listener chosen above is added here, and
     * listeners set later through setSessionListener are added as well.
     */
    private val contentManager: SessionContentManager = sessionPrecursor.contentManager.also {
        activeSessionListener?.let { listener -> it.addListener(listener) }
    }

    /**
     * Built on first .value access, which always happens after every field of the class has been
     * initialised. The lambdas give the state machine access back into this controller's bookmark,
     * position, settings restore, preroll recovery and CDN-cap routines.
     */
    private val sessionStateMachine = lazy {
        SessionStateMachine(
            activeSessionListener,
            threadScope,
            getBufferingTimer(),
            this,
            { saveBookmarkAtCurrentPosition() },
            addonManager,
            videoStartupTimer,
            clearSession,
            { saveBookmark() },
            { currentPositionAsInt() },
            { restorePlaybackSettings() },
            { attemptLivePrerollRecovery() },
            { startCdnBitrateCapPolling() }
        )
    }
    private val videoView: VideoPlayerView by sessionInjector.instance()
    /**
     * Optional. When no activity is bound, keep-screen-on changes and the device-context update
     * are skipped.
     */
    private val hostActivity: Activity? by sessionInjector.instanceOrNull()
    /**
     * Its listener is registered in initQualityCapListener each time a new engine is created.
     */
    private val videoQualityCapSelector: VideoQualityCapSelector =
        sessionInjector.direct.instance(arg = sessionOptions)
    private val videoQualityCapAnalytics: VideoQualityCapAnalyticsManager =
        sessionInjector.direct.instance(arg = addonManager)
    /**
     * Gates SSAI use in loadPlayer and the showing of non-linear ads on pause.
     */
    private val hasAdvertisingStrategyOverride =
        sessionOptions.advertisingStrategyOverride != AdvertisingStrategy.None

    private var inAdBreak: Boolean = false
    /**
     * pendingSeekPosition and pendingSeekTarget are set by seekTo and cleared by the next position
     * update, and isSeekPending reads them together.
     */
    private var pendingSeekPosition: Long? = null
    private var pendingSeekTarget: Long? = null
    /**
     * Bookmark from the last playout response, kept so a start from manifest-derived ad data
     * resolves the same start position.
     */
    private var bookmarkPositionMs: Long? = null
    /**
     * Once set by onSSAISessionReleased, later ad-break data that is not a live preroll is ignored
     * until a retry resets it.
     */
    private var ssaiReleased: Boolean = false
    private var selectedAudioTrack: AudioTrackMetaData? = null
    private var playingAudioTrack: AudioTrackMetaData? = null
    private var subtitleTrackSet: Boolean = false
    private var selectedSubtitleTrack: TextTrackMetaData? = null
    /**
     * Clock time of the last retry; the retry rate limit in shouldRetryOnFatalError measures from
     * it.
     */
    private var lastRetryTime: Long = 0
    private var assetCapabilities: OVP.Capabilities? = null
    /**
     * Null until pause or resume is called. After that it replaces options.autoPlay whenever the
     * engine is started again.
     */
    private var autoPlayOverride: Boolean? = null
    private var ssaiEnabled: Boolean = false
    private var playerEngineItem: PlayerEngineItem? = null
    private var livePrerollInProgress = false
    /**
     * Only the first batch of manifest ads is forwarded; retryPlayback resets this flag.
     */
    private var manifestAdsReceived = false

    /**
     * Read through the precursor on each access rather than cached.
     */
    private val addonManager: AddonManager
        get() = sessionPrecursor.addonManager

    private val sessionAdManager: SessionAdManager
        get() = sessionPrecursor.adManager

    private val assetMetadata: AssetMetadata?
        get() = sessionMetadata.assetMetadata

    private fun getBufferingTimer() = bufferingTimerLazy.value

    /**
     * Moves the position back by how far the seekable start has passed the engine's live seekable
     * start adjustment, and never returns less than 1. Example: start 30000, adjustment 5000,
     * position 100000 gives 100000 - 25000 = 75000; if the adjustment exceeds the start, the inner
     * max gives 0 and the position is kept.
     */
    private fun liveRetryPosition(positionBeforeRetry: Long): Long {
        return max(
            1L,
            positionBeforeRetry - max(0L, seekableTimeRange.start - playerEngineItemOrCreate().liveSeekableStartAdjustment)
        )
    }

    /**
     * Returns 0 when the position lies within liveEdgeToleranceMilliseconds of the seekable end.
     * Example: end 600000, position 595000, tolerance 10000 gives a gap of 5000, so the result is
     * 0; with a gap of 20000 the result comes from liveRetryPosition.
     */
    private fun toLiveSeekPositionInternal(positionBeforeRetry: Long): Long {
        return when (seekableTimeRange.end - positionBeforeRetry <= sessionOptions.liveEdgeToleranceMilliseconds) {
            true -> 0L
            false -> liveRetryPosition(positionBeforeRetry)
        }
    }

    // A seek is pending while the player has not yet reported a position after seeking backwards
    private fun isSeekPending(): Boolean {
        // Both markers must be set, the target must not be -1, and it must lie before the origin.
        // Example: a seek from 50000 to 20000 is pending; a seek from 20000 to 50000 is not. While
        // pending, ad start callbacks are dropped.
        val seekFrom = pendingSeekPosition ?: return false
        val seekTo = pendingSeekTarget ?: return false
        return seekTo != -1L && seekTo < seekFrom
    }

    /**
     * Errors whose code contains the EDD marker go to the state's onError; all other fatal errors
     * go to onSessionError.
     */
    private fun notifyFatalError(error: PlayerError) {
        if (isEddError(error)) {
            sessionStateMachine.value.currentState.onError(error)
        } else {
            sessionStateMachine.value.currentState.onSessionError(error)
        }
    }

    private fun clearPlayerEngineItem() {
        // Runs on the main thread; it detaches this controller as listener and clears the engine.
        threadScope.postInMainThreadIfNeeded {
            playerEngineItemOrCreate().apply {
                removeListener(this@SessionControllerImpl)
                clear()
            }
        }
    }

    /**
     * Returns 0 when the position is at or past the duration, or past a positive start of credits.
     * Example: duration 3600000, credits 3400000 and position 3450000 give 0, while position
     * 1000000 is kept. A null or zero credits start is ignored.
     */
    private fun skipCreditsPosition(positionMillis: Long, durationMillis: Long, startOfCredits: Long?): Long {
        return if (positionMillis >= durationMillis || startOfCredits != null && startOfCredits > 0 && positionMillis >= startOfCredits) {
            0
        } else {
            positionMillis
        }
    }

    /**
     * Marks the given ad and the ad with the same identifier in the stored break whose start time
     * matches. If no stored break matches, only the passed object changes.
     */
    private fun markAdWatched(adData: AdData, adBreakData: AdBreakData): AdData {
        adData.status = AdStatus.Watched
        adBreaks.indexOfFirst { it.startTime == adBreakData.startTime }
            .takeIf { it >= 0 }
            ?.let { index ->
                with(Collections) {
                    adBreaks[index].ads.filteredForEach({ it.identifier == adData.identifier }, { it.status = AdStatus.Watched })
                }
            }
        return adData
    }

    /**
     * Copies statuses from known breaks into newly received ones, matching breaks and then ads by
     * identifier, so an ad already marked Watched stays Watched when the data is delivered again.
     * New breaks or ads with no match keep their own status.
     */
    private fun mergeAdStatuses(newAdBreaks: List<AdBreakData>, knownAdBreaks: Collection<AdBreakData>) {
        for (adBreak in newAdBreaks) {
            val knownAdBreak = knownAdBreaks.firstOrNull { it.identifier == adBreak.identifier } ?: continue
            for (ad in adBreak.ads) {
                knownAdBreak.ads.firstOrNull { it.identifier == ad.identifier }?.let { knownAd ->
                    ad.status = knownAd.status
                }
            }
        }
    }

    /**
     * Switches back from the delaying controller to the original listener, but only when no live
     * preroll breaks are held and the delaying controller has no rebuffering delay in progress. It
     * does nothing when the original listener is already active.
     */
    private fun restoreSessionListener() {
        val currentListener = activeSessionListener
        if (currentListener == originalSessionListener) {
            return
        }
        val hasPendingStatus =
            (currentListener as? DelayedStatusChangedController)?.isRebufferingDelayActive() ?: false
        if (livePrerollAdBreaks.isEmpty() && !hasPendingStatus) {
            Logger.debug(tag = logTag) { "restoreSessionListener" }
            setSessionListener(originalSessionListener)
        }
    }

    /**
     * The original listener is passed to the engine only when it also implements
     * PlayerEventListener; otherwise the engine receives null.
     */
    private fun createPlayerEngineItem(): PlayerEngineItemInternal =
        sessionInjector.direct.instance(
            arg = PlayerEngineItemArgs(
                videoView,
                sessionCapabilities,
                configuration,
                sessionItem.assetType,
                originalSessionListener as? PlayerEventListener
            )
        )

    /**
     * Live assets keep the delaying listener here and release it later through ad data or duration
     * changes.
     */
    private fun refreshIfNotLive(assetType: PlaybackType) {
        if (!assetType.isLive()) {
            restoreSessionListener()
        }
    }

    /**
     * The addon manager hears of the display only when properties are given, but a playback error
     * with the EDD code is raised in every case and follows the normal playbackError route.
     */
    private fun handleExternalDisplay(displayProperties: DisplayProperties?) {
        if (displayProperties != null) {
            Logger.error(tag = logTag) { displayProperties.describe() }
            addonManager.onExternalDisplayDetectedError(displayProperties)
        }
        playbackError(PlayerError("EDD", "External display detected"))
    }

    private fun buildRetryOptions(
        retryError: PlayerError,
        positionBeforeRetry: Long,
        isInAdBreak: Boolean,
        seekTo: Pair<Long, Boolean>?,
    ): SessionOptions {
        // The start position comes from computeRetryPosition; the H265 check sets hasPendingRetry,
        // and the 4K SDR check limits the retry to HD format and the SDR colour space.
        val position = computeRetryPosition(positionBeforeRetry, isInAdBreak, seekTo)
        val hasPendingRetry = shouldRetryOnH265(retryError)
        val shouldToggleSDRFallback = shouldRetryOn4kSdr(retryError)

        val maxVideoFormat = if (shouldToggleSDRFallback) MaxVideoFormat.HD_FORMAT else sessionOptions.maxVideoFormat
        val supportedColorSpaces =
            if (shouldToggleSDRFallback) listOf(OVP.ColorSpace.SDR) else sessionOptions.supportedColorSpaces

        // Live preroll is always turned off for the retried session.
        val options = sessionOptions.copy(
            startPositionInMilliseconds = position,
            maxVideoFormat = maxVideoFormat,
            supportedColorSpaces = supportedColorSpaces,
            livePrerollEnabled = false,
            hasPendingRetry = hasPendingRetry
        )
        // Puts the selected audio language first, followed by the existing preferences, without
        // duplicates. Example: selected de with preferences [en, de] gives [de, en]. With no
        // selected track the preference becomes null for the retry; forced subtitle tracks are
        // handled the same way for subtitles.
        return options.copy(
            preferredAudioLang = selectedAudioTrack?.language?.let { language ->
                buildList<String> {
                    add(language)
                    sessionOptions.preferredAudioLang?.let {
                        addAll(it)
                    }
                }.distinct()
            }
        ).copy(
            preferredSubtitleLang = selectedSubtitleTrack?.takeIf { !it.forced }?.language?.let { language ->
                buildList<String> {
                    add(language)
                    sessionOptions.preferredSubtitleLang?.let {
                        addAll(it)
                    }
                }.distinct()
            }
        )
    }

    /**
     * Iterates under the lock that shutdown holds while it clears the list.
     */
    private fun notifyAdvertListeners(action: (AdEventListener) -> Unit) {
        synchronized(advertEventListeners) {
            advertEventListeners.forEach(action)
        }
    }

    /**
     * Only VOD, full event replay and download assets report bookmarks to the addon manager.
     */
    private fun notifyBookmarkSet(bookmark: Long?) {
        when (sessionItem.assetType) {
            PlaybackType.VOD,
            PlaybackType.FullEventReplay,
            PlaybackType.Download -> addonManager.onBookmarkSet(bookmark)
            else -> {}
        }
    }

    /**
     * Priority order: pending live preroll breaks, then raw breaks when SSAI is on, then the
     * filtered player breaks.
     */
    private fun getActiveAdBreaks(): List<AdBreakData> {
        return if (livePrerollAdBreaks.isNotEmpty()) {
            livePrerollAdBreaks
        } else if (ssaiEnabled) {
            adBreaks
        } else {
            playerAdBreaks()
        }
    }

    /**
     * Addons always get both positions. The listener and the bookmark use the full position for
     * live or SSAI and the main-content position otherwise. Any position update ends a pending
     * seek, so ad start events are accepted again.
     */
    private fun onPlaybackPositionChanged(currentPositionInMillis: Long, mainContentPositionInMillis: Long) {
        addonManager.playbackCurrentTimeChanged(currentPositionInMillis, mainContentPositionInMillis)
        val adjustedCurrentPositionInMillis = if (isLive() || ssaiEnabled) {
            currentPositionInMillis
        } else {
            mainContentPositionInMillis
        }
        threadScope.postInMainThreadIfNeeded {
            activeSessionListener?.playbackCurrentTimeChanged(adjustedCurrentPositionInMillis)
        }
        pendingSeekPosition = null
        pendingSeekTarget = null
        sessionStateMachine.value.setBookmark(adjustedCurrentPositionInMillis)
    }

    /**
     * With SSAI the main-content range becomes the stored seekable range. The listener and the
     * addon's seekable range always get the main-content range, while the addon duration follows
     * the chosen range.
     */
    private fun updateSeekableRange(newSeekableRange: SeekableTimeRange, newEndOfMainContent: SeekableTimeRange) {
        val validSeekableTimeRange = if (ssaiEnabled) newEndOfMainContent else newSeekableRange
        seekableTimeRange = validSeekableTimeRange
        threadScope.postInMainThreadIfNeeded {
            activeSessionListener?.playbackDurationChanged(newEndOfMainContent)
        }
        addonManager.playbackDurationChanged(validSeekableTimeRange.duration())
        addonManager.playbackSeekableRangeChanged(LongRange(newEndOfMainContent.start, newEndOfMainContent.end))
    }

    /**
     * Drops the pin from the item, finishes the current state and asks the precursor again with
     * the current retry count, journey context and CDN.
     */
    private fun onOverridePin() {
        sessionItem = (sessionItem as OvpSessionItem).copy(pin = null)
        sessionStateMachine.value.currentState.onFinish()
        asyncScope.launch {
            sessionPrecursor.requestPrecursorResponse(
                sessionItem,
                ovpRequestParams = OvpRequestParams(
                    sessionStateMachine.value.getRetryCount(),
                    journeyContext(),
                    sessionRetryCache.currentCdn
                )
            )
        }
    }

    private fun onPinCancelled() {
        stop()
    }

    /**
     * Same re-request as onOverridePin, but with the entered pin and the persistence choice stored
     * in the item.
     */
    private fun onPinSet(pin: String?, persistPin: Boolean) {
        sessionItem = (sessionItem as OvpSessionItem).copy(pin = pin, persistPin = persistPin)
        sessionStateMachine.value.currentState.onFinish()
        asyncScope.launch {
            sessionPrecursor.requestPrecursorResponse(
                sessionItem,
                ovpRequestParams = OvpRequestParams(
                    sessionStateMachine.value.getRetryCount(),
                    journeyContext(),
                    sessionRetryCache.currentCdn
                )
            )
        }
    }

    /**
     * Converted to a common error and raised on the main thread through playbackError.
     */
    private fun handleOvpException(exception: OvpException) {
        threadScope.postInMainThreadIfNeeded {
            playbackError(PlayerError(exception.toCommon()))
        }
    }

    /**
     * Only with an advertising strategy override and outside a linear break. It offers the first
     * Unwatched non-linear ad, and the factory lambdas report shown and ended to the addon
     * manager.
     */
    private fun showNextNonLinearAd() {
        if (hasAdvertisingStrategyOverride && !inAdBreak) {
            val nonLinearAd = nonLinearAds.firstOrNull { it.status == AdStatus.Unwatched } ?: return
            threadScope.postInMainThreadIfNeeded {
                activeSessionListener?.onShowNonLinearAd(
                    NonLinearAdStateFactory(
                        { nonLinearAd },
                        { addonManager.onNonLinearAdShown(nonLinearAd) },
                        { addonManager.onNonLinearAdEnded(nonLinearAd) }
                    )
                )
            }
        }
    }

    private fun currentPositionMs(): Long = playerEngineItemOrCreate().currentPositionInMilliseconds

    /**
     * The code is always rebuilt with ad and state context first. Fatal errors end the session
     * through notifyFatalError; others are dispatched and reported as native player errors.
     */
    private fun handlePlayerError(error: PlayerError) {
        val playerError = error.withErrorCode()
        if (error.isFatal) {
            notifyFatalError(playerError)
        } else {
            notifyErrorState(playerError)
        }
    }

    /**
     * The ad state is picked in order: inside a break, a break imminent within the window, a break
     * recent within the window, else main content. Windows are 6000 ms for live and 1000 ms
     * otherwise. The VSF flag is set when a play request is pending or the state code is false.
     */
    internal fun buildErrorCode(originalErrorCode: String, errorLastKnownPosition: Long? = null): String {
        return ErrorCodeBuilder(originalErrorCode)
            .withAdState(
                when {
                    inAdBreak -> AdStateCode.Advert
                    adBreaks.areAdBreaksImminent(errorLastKnownPosition, imminentAdBreakWindow()) -> AdStateCode.PreAdBreak
                    adBreaks.areAdBreaksRecent(errorLastKnownPosition, recentAdBreakWindow()) -> AdStateCode.PostAdBreak
                    else -> AdStateCode.MainContent
                }
            )
            .withMachineState(sessionStateMachine.value.currentState)
            .withSessionStateCode(sessionStateMachine.value.getSessionStateCode())
            .withVsf(sessionStateMachine.value.getPendingPlayRequest() || !sessionStateMachine.value.getStateCode())
            .build()
    }

    private fun notifyErrorState(error: PlayerError) {
        sessionStateMachine.value.dispatchSessionError(error)
        sessionStateMachine.value.reportNativePlayerError(error)
    }

    /**
     * VPF_RETRY only when the state code is true and a play request is pending; otherwise the
     * item's own context, which is null for items that are not OVP items.
     */
    private fun journeyContext(): JourneyContext? {
        return if (sessionStateMachine.value.getStateCode() && sessionStateMachine.value.getPendingPlayRequest()) {
            JourneyContext.VPF_RETRY
        } else {
            (sessionItem as? OvpSessionItem)?.journeyContext
        }
    }

    /**
     * Live assets always report 0 to the content manager; others report the engine position at
     * call time.
     */
    private fun positionProvider(assetType: PlaybackType): () -> Int = {
        if (assetType.isLive()) 0 else currentPositionMs().toInt()
    }

    private fun retryPlayback(retryError: PlayerError) {
        threadScope.postInMainThreadIfNeeded {
            // The position, the ad-break flag and the queued seek are read before the engine is
            // cleared, because clearing discards them.
            val positionBeforeRetry = currentPosition
            sessionStateMachine.value.setBookmark(positionBeforeRetry)
            val isInAdBreak = inAdBreak
            val seekTo = (playerEngineItem as? PlayerEngineItemInternal)?.nextSeekQueueItem()
            // Addons are told of the retry with a non-fatal copy of the error that carries the
            // composed code.
            val retryPlayerError = retryError.withErrorCode(isFatal = false)
            addonManager.sessionWillRetry(retryPlayerError.toCommon())
            clearPlayerEngineItem()
            // Dropping the reference makes the next playerEngineItemOrCreate call, including the
            // one inside buildRetryOptions for live assets, build a fresh engine.
            playerEngineItem = null
            sessionStateMachine.value.currentState.onReset()
            activeSessionListener?.onSessionRetryStarted()
            // Recorded before the new request so the rate limit in shouldRetryOnFatalError
            // measures from this retry.
            lastRetryTime = clock.currentTimeMillis()
            sessionPrecursor.close()
            contentManager.load(sessionItem)
            // The rebuilt options replace the controller's own and are pushed into the new engine,
            // the capabilities, the precursor and the content manager, so every part starts from
            // the same start position and format limits.
            val sessionOptions = buildRetryOptions(retryError, positionBeforeRetry, isInAdBreak, seekTo)
            this.sessionOptions = sessionOptions
            (playerEngineItemOrCreate() as? PlayerEngineItemInternal)?.sessionOptions = sessionOptions
            (sessionCapabilities as SessionCapabilities).updateSessionOptions(sessionOptions)
            sessionPrecursor.configure(sessionOptions)
            contentManager.configure(sessionOptions)
            // Reset so ad data and manifest ads from the new request are accepted again, and old
            // playhead triggers do not fire on the new stream.
            ssaiReleased = false
            manifestAdsReceived = false
            playheadTriggerController.clearAllTriggers()
            // Passes this controller as the second argument, as start() does.
            asyncScope.launch {
                sessionPrecursor.requestPrecursorResponse(
                    sessionItem,
                    this@SessionControllerImpl,
                    OvpRequestParams(
                        sessionStateMachine.value.getRetryCount(),
                        journeyContext(),
                        sessionRetryCache.currentCdn
                    )
                )
            }
        }
    }

    /**
     * Hands the SSAI breaks and triggers to the engine, then starts it again with the start
     * position resolved from the stored bookmark and the autoplay override. This runs only for ad
     * data whose source is the manifest.
     */
    private fun deriveAdInfoFromManifest() {
        val playerEngine = playerEngineItemOrCreate() as PlayerEngineItemInternal
        playerEngine.onManifestSSAIAdbreakDataReceived(ssaiAdBreaks)
        playerEngine.setUpAdBreaksAndTriggers(getActiveAdBreaks(), sessionItem.assetType, true)
        val options = withResolvedStartPosition(bookmarkPositionMs, sessionOptions, playerAdBreaks())
        options.autoPlay = autoPlayOverride ?: options.autoPlay
        threadScope.postInMainThreadIfNeeded {
            playerEngine.start(options)
        }
    }

    /**
     * Skips credits, using the seekable range end as the duration and the download's credits start
     * when the item is a download. Failures are only logged. It is one of the bookmark routines
     * handed to the state machine.
     */
    private fun saveBookmark() {
        threadScope.postInMainThreadIfNeeded {
            val position = currentPositionMs()
            val startOfCredits = if (sessionItem is DownloadSessionItem) {
                (sessionItem as DownloadSessionItem).startOfCreditsInMilliseconds
            } else {
                null
            }
            val bookmarkPosition = skipCreditsPosition(position, seekableTimeRange.end, startOfCredits)
            bookmarkService.setBookmark(
                sessionItem,
                sessionMetadata,
                bookmarkPosition,
                Completable({ }, { Logger.error(tag = logTag) { "Failed to set bookmark" } })
            )
            notifyBookmarkSet(bookmarkPosition)
        }
    }

    /**
     * Returns the stored break with the same start time from the preroll list while a preroll is
     * in progress, else from adBreaks, so listeners see stored statuses. If no break matches, the
     * given break is returned.
     */
    private fun findAdBreak(adBreakData: AdBreakData): AdBreakData {
        return (if (livePrerollInProgress) livePrerollAdBreaks else adBreaks)
            .find { it.startTime == adBreakData.startTime } ?: adBreakData
    }

    private fun updateKeepScreenOn(keepOn: Boolean) {
        hostActivity?.window?.let { window ->
            if (keepOn) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    /**
     * Creates and stores the engine on first use and registers the quality-cap listener for it.
     * After a retry or shutdown clears the reference, the next call builds and registers a new
     * one.
     */
    private fun playerEngineItemOrCreate(): PlayerEngineItem =
        playerEngineItem ?: createPlayerEngineItem().also {
            playerEngineItem = it
            initQualityCapListener()
        }

    /**
     * Saves the raw position without skipping credits.
     */
    private fun saveBookmarkAtCurrentPosition() {
        threadScope.postInMainThreadIfNeeded {
            val bookmarkPosition = currentPositionMs()
            bookmarkService.setBookmark(
                sessionItem,
                sessionMetadata,
                bookmarkPosition,
                Completable(
                    { Logger.debug(tag = logTag) { "Bookmark set" } },
                    { Logger.error(tag = logTag) { "Failed to set bookmark" } }
                )
            )
            notifyBookmarkSet(bookmarkPosition)
        }
    }

    /**
     * The addon manager is told only when a non-null track's id differs from the playing one; a
     * null track clears the field silently.
     */
    private fun updatePlayingAudioTrack(audioTrack: AudioTrackMetaData?) {
        if (audioTrack != null && playingAudioTrack?.id != audioTrack.id) {
            addonManager.nativePlayerDidSetAudioTrack(audioTrack.toCommon())
        }
        playingAudioTrack = audioTrack
    }

    /**
     * The first call always reports, even when the track is null; later calls report only when the
     * id changes.
     */
    private fun updateSubtitleTrack(activeSubtitleTrack: TextTrackMetaData?) {
        if (subtitleTrackSet) {
            if (selectedSubtitleTrack?.id != activeSubtitleTrack?.id) {
                subtitleTrackSet = true
                addonManager.nativePlayerDidSetTextTrack(activeSubtitleTrack?.toCommon())
            }
        } else {
            subtitleTrackSet = true
            addonManager.nativePlayerDidSetTextTrack(activeSubtitleTrack?.toCommon())
        }
        selectedSubtitleTrack = activeSubtitleTrack
    }

    /**
     * Window for recent breaks in buildErrorCode: 6000 ms for live, 1000 ms otherwise.
     */
    private fun recentAdBreakWindow(): Long = if (isLive()) 6000L else 1000L

    private fun imminentAdBreakWindow(): Long = if (isLive()) 6000L else 1000L

    /**
     * Before the selector is initialised the request is reported to analytics here; afterwards the
     * listener set in initQualityCapListener forwards onCapRequested to the same analytics.
     */
    private fun applyQualityCap(cap: InternalQualityCap?, origin: CapOrigin) {
        if (!this.videoQualityCapSelector.isInitialised()) {
            videoQualityCapAnalytics.onCapRequested(cap, origin)
        }
        this.videoQualityCapSelector.setCap(cap, origin)
    }

    /**
     * Needs both the checker's verdict and an SDR H265 asset. Without asset capabilities from a
     * playout response the result is false.
     */
    private fun shouldRetryOn4kSdr(error: PlayerError): Boolean {
        if (playerErrorChecker.shouldRetryOn4kSdrAssetError(error)) {
            assetCapabilities?.let {
                return it.colorSpace == OVP.ColorSpace.SDR && it.vCodec == OVP.VideoCodec.H265
            }
        }
        return false
    }

    /**
     * Live positions come from toLiveSeekPositionInternal. Inside an ad break, the user's queued
     * seek target wins; without one the position moves 1000 ms forward, e.g. 45000 becomes 46000.
     * Otherwise the position is kept.
     */
    private fun computeRetryPosition(
        positionBeforeRetry: Long,
        isInAdBreak: Boolean,
        seekTo: Pair<Long, Boolean>?
    ): Long {
        var position: Long
        when {
            isLive() -> {
                position = toLiveSeekPositionInternal(positionBeforeRetry)
            }
            isInAdBreak -> {
                position = if (seekTo == null) {
                    positionBeforeRetry + 1000
                } else {
                    // if user seek during retry we want to go to that position
                    seekTo.first
                }
            }
            else -> {
                position = positionBeforeRetry
            }
        }
        return position
    }

    /**
     * True only when the checker reports a media decoder error and the asset codec is H265.
     */
    private fun shouldRetryOnH265(error: PlayerError): Boolean {
        if (playerErrorChecker.shouldRetryOnMediaDecoderError(error)) {
            assetCapabilities?.let {
                return it.vCodec == OVP.VideoCodec.H265
            }
        }
        return false
    }

    private fun playerAdBreaks(): List<AdBreakData> = filterAdBreaks(ssaiEnabled, ssaiAdBreaks, false)

    /**
     * Never retries non-fatal errors, errors while a play request is pending, or errors during a
     * live preroll. With the state code true, it retries only without a midstream bookmark, for
     * codes other than DAC, and when a rate limit is set and has elapsed. Example: limit 30000,
     * last retry at 100000 and now 120000 gives 20000, so no retry. Otherwise it retries only for
     * the 4K SDR or H265 cases.
     */
    private fun shouldRetryOnFatalError(error: PlayerError): Boolean {
        var retry = true
        if (!error.isFatal ||
            sessionStateMachine.value.getPendingPlayRequest() ||
            livePrerollInProgress
        ) {
            retry = false
        } else if (sessionStateMachine.value.getStateCode()) {
            if (!sessionStateMachine.value.isMidstreamBookmarkSet() && error.code != "DAC") {
                sessionOptions.sessionRetryRateLimitInMilliseconds?.let { delay ->
                    retry = clock.currentTimeMillis() - lastRetryTime > delay.toLong()
                } ?: run { retry = false }
            } else {
                retry = false
            }
        } else if (shouldRetryOn4kSdr(error) ||
            shouldRetryOnH265(error)
        ) {
            // always retry if we are not on fallback
            retry = true
        } else {
            retry = false
        }
        return retry
    }

    /**
     * True only for fatal errors during a live preroll while the state is not RecoveringState.
     * playbackError then calls onUnhandled instead of reporting the error.
     */
    private fun isNonFatalErrorHandled(error: PlayerError): Boolean {
        val nonFatalErrorHandled = livePrerollInProgress &&
            sessionStateMachine.value.currentState !is RecoveringState &&
            error.isFatal
        Logger.debug(tag = logTag) { "isNonFatalErrorHandled $nonFatalErrorHandled for $error" }
        return nonFatalErrorHandled
    }

    private fun loadPlayer(playoutResponse: PlayoutResponse, prefetchedItem: PrefetchedItem?) {
        refreshIfNotLive(playoutResponse.assetType)
        // SSAI needs both the strategy override and shouldUseSsai for this asset type.
        ssaiEnabled = hasAdvertisingStrategyOverride &&
            shouldUseSsai(sessionInjector, configuration, playoutResponse.assetType.toCommon(), sessionOptions)
        try {
            val playerEngine = playerEngineItemOrCreate()
            playerEngine.addListener(this)
            playerEngine.loadParams(
                playoutResponse,
                getActiveAdBreaks(),
                addonManager.getExpectedTimedID3Tags(),
                ssaiEnabled,
                prefetchedItem,
                sessionOptions.manifestUrlTransformer
            )
            // Kept for deriveAdInfoFromManifest, which resolves the start position again.
            val bookmark = playoutResponse.bookmark?.positionMS
            bookmarkPositionMs = bookmark
            val options = withResolvedStartPosition(bookmark, sessionOptions, playerAdBreaks())
            options.autoPlay = autoPlayOverride ?: options.autoPlay
            playerEngine.start(options)
        } catch (e: DrmError) {
            playbackDrmError(PlaybackDrmError(e.errorCode ?: ""))
            throw e
        } catch (e: Exception) {
            playbackError(PlayerError("IPE", "Failed to create player engine " + e.localizedMessage, cause = e))
            throw e
        }
    }

    /**
     * Blocks the calling thread until the foreground read finishes.
     */
    private fun currentPositionAsInt(): Int {
        return threadScope.runInForegroundBlocking { currentPositionMs().toInt() }
    }

    private fun handleAdBreakData(adBreakDataHolder: AdBreakDataHolder, adBreakSource: SSAIAdBreakSource) {
        Logger.debug(tag = logTag) { "onAdBreakDataReceived $adBreakDataHolder from $adBreakSource" }
        // Non-linear ads are collected by identifier without duplicates, even when the holder has
        // no linear breaks.
        adBreakDataHolder.nonLinearAds.forEach { nlad ->
            if (nonLinearAds.none { it.identifier == nlad.identifier }) {
                nonLinearAds.add(nlad)
            }
        }
        val newAdBreaks = adBreakDataHolder.adBreaks.takeIf { it.isNotEmpty() } ?: return
        // Notifies addons, may restore the original listener, and gives ad listeners the SSAI
        // breaks, offset for live.
        val notifyAdBreakData = {
            addonManager.onAdBreakDataReceived(newAdBreaks)
            restoreSessionListener()
            val listenerAdBreaks = if (isLive()) {
                offsetModifiedAdBreaks(ssaiAdBreaks)
            } else {
                ssaiAdBreaks
            }
            threadScope.postInMainThreadIfNeeded(true) {
                notifyAdvertListeners { it.onAdBreakDataReceived(listenerAdBreaks) }
            }
        }
        mergeAdStatuses(newAdBreaks, adBreaks)
        // A live preroll counts only while the state code is false. Its breaks are kept apart from
        // adBreaks until onLivePrerollCompleted.
        if (LivePrerollDetector.isLivePreroll(newAdBreaks, sessionItem.assetType) &&
            !sessionStateMachine.value.getStateCode()
        ) {
            Logger.debug(tag = logTag) {
                "onAdBreakDataReceived | setting up for live preroll | ssaiReleased: $ssaiReleased"
            }
            livePrerollInProgress = true
            livePrerollAdBreaks = newAdBreaks
            warnOnMixedLivePreroll(newAdBreaks)
            notifyAdBreakData()
        } else if (!ssaiReleased) {
            adBreaks = newAdBreaks
            ssaiAdBreaks = if (!isLive()) AdBreakTimeline.toSSAIModifiedBreaks(newAdBreaks) else newAdBreaks
            // For live without SSAI the engine gets the breaks directly.
            if (isLive() && !ssaiEnabled) {
                playerEngineItemOrCreate().onLiveSsaiAdBreakDataReceived(ssaiAdBreaks)
            }
            handleManifestAdSource(adBreakSource)
            notifyAdBreakData()
        }
    }

    private fun DisplayProperties.describe(): String {
        return "External display detected: $name $state $flags"
    }

    /**
     * The stored break is used so statuses match. Listeners hear only of breaks that contain ads,
     * while the addon and the engine always hear. A watched-break trigger is added when watched
     * breaks are skipped, and listeners then get the refreshed SSAI list.
     */
    private fun handleAdBreakEnded(adBreak: AdBreakData) {
        Logger.debug(tag = logTag) { "onAdBreakEnded" }
        val matchedAdBreak = findAdBreak(adBreak)

        matchedAdBreak.takeIf { it.ads.isNotEmpty() }?.let { endedAdBreak ->
            threadScope.postInMainThreadIfNeeded {
                notifyAdvertListeners { it.onAdBreakEnded(endedAdBreak) }
            }
        }

        inAdBreak = false
        addonManager.onAdBreakEnded(matchedAdBreak)
        playerEngineItemOrCreate().onAdBreakEnded(matchedAdBreak)

        if (shouldSkipWatchedAdBreaks()) {
            PlayheadTriggerFactory.createWatchedBreakTrigger(
                playerEngineItemOrCreate(),
                matchedAdBreak
            )?.let { playheadTriggerController.add(it) }
        }
        notifyAdvertListeners { it.onAdBreakDataUpdated(ssaiAdBreaks) }
    }

    /**
     * These states keep the screen on; paused, stopped and finished let it sleep.
     */
    private fun PlayerState.isPlayingState(): Boolean {
        return when (this) {
            PlayerState.REBUFFERING,
            PlayerState.PLAYING,
            PlayerState.SEEKING,
            PlayerState.LOADING -> true
            PlayerState.PAUSED,
            PlayerState.STOPPED,
            PlayerState.FINISHED -> false
        }
    }

    /**
     * Dropped while a backwards seek is pending. Otherwise the passed break, not the stored one,
     * is sent to listeners, the addon and the engine.
     */
    private fun handleAdBreakStarted(adBreak: AdBreakData) {
        Logger.debug(tag = logTag) { "onAdBreakStarted" }
        if (isSeekPending()) {
            Logger.warn(tag = logTag) { "onAdBreakStarted ignored" }
            return
        }
        adBreak.takeIf { it.ads.isNotEmpty() }?.let { startedAdBreak ->
            threadScope.postInMainThreadIfNeeded {
                notifyAdvertListeners { it.onAdBreakStarted(startedAdBreak) }
            }
        }
        inAdBreak = true
        addonManager.onAdBreakStarted(adBreak)
        playerEngineItemOrCreate().onAdBreakStarted(adBreak)
    }

    // Shifts modified SSAI ad breaks by the total duration of the modified breaks before them
    private fun offsetModifiedAdBreaks(adBreakList: List<AdBreakData>): List<AdBreakData> {
        // Only SSAIModified breaks move and add to the running offset. Example: modified breaks at
        // 60000 and 120000, each 30000 long, become 60000 and 150000.
        var offset = 0L
        return adBreakList.map { adBreak ->
            if (adBreak is AdBreakData.SSAIModified) {
                adBreak.makeCopy(startTime = adBreak.startTime + offset).also {
                    offset += it.totalDuration
                }
            } else {
                adBreak
            }
        }
    }

    /**
     * ignoreWatchedFlag defaults to true without a policy configuration, and in that case the ad
     * is passed on unmarked.
     */
    private fun handleAdEnded(adData: AdData, adBreak: AdBreakData) {
        Logger.debug(tag = logTag) { "onAdEnded" }
        val ignoreWatchedFlag = configuration.adBreakPolicyConfiguration?.ignoreWatchedFlag ?: true
        val watchedAd = if (ignoreWatchedFlag) adData else markAdWatched(adData, adBreak)
        val matchedAdBreak = findAdBreak(adBreak)
        threadScope.postInMainThreadIfNeeded {
            notifyAdvertListeners { eventListener ->
                eventListener.onAdEnded(watchedAd, matchedAdBreak)
            }
        }
        addonManager.onAdEnded(watchedAd, matchedAdBreak)
    }

    /**
     * Each precursor stage moves the state machine by one callback. AnalyticsAddonsStarted instead
     * pushes a device context when an activity is bound; other stages are ignored.
     */
    private fun handleStartupStage(stage: SessionStartupStage) {
        Logger.debug(tag = logTag) { "startup stage $stage" }
        when (stage) {
            SessionStartupStage.AddonManagerInitStart ->
                sessionStateMachine.value.currentState.onComplete()
            SessionStartupStage.MakingPlayoutRequest ->
                sessionStateMachine.value.currentState.onFinish()
            SessionStartupStage.ActivatingDrm ->
                sessionStateMachine.value.currentState.onStart()
            SessionStartupStage.FetchingAds ->
                sessionStateMachine.value.currentState.onReady()
            SessionStartupStage.AnalyticsAddonsStarted -> {
                hostActivity?.let { activity ->
                    val deviceContext: DeviceContext =
                        sessionInjector.direct.instance(arg = DeviceContextArgs(activity, configuration))
                    addonManager.onUpdateDeviceContext(deviceContext)
                }
            }
            else -> {}
        }
    }

    /**
     * The stored break is looked up separately for the listeners and for the addon manager.
     */
    private fun handleAdError(error: CommonPlayerError, adData: AdData?, adBreak: AdBreakData) {
        Logger.debug(tag = logTag) { "onAdError" }
        threadScope.postInMainThreadIfNeeded {
            notifyAdvertListeners { eventListener ->
                eventListener.onAdError(error, adData, findAdBreak(adBreak))
            }
        }
        addonManager.onAdError(error, adData, findAdBreak(adBreak))
    }

    /**
     * A null listener clears the field and the state machine's listener but adds nothing to the
     * content manager.
     */
    private fun setSessionListener(listener: SessionEventListener?) {
        activeSessionListener = listener
        sessionStateMachine.value.setSessionListener(listener)
        listener?.let { contentManager.addListener(it) }
    }

    /**
     * Passes the break as given, without a lookup.
     */
    private fun handleAdPositionUpdate(currentPosition: Long, duration: Long, adData: AdData, adBreakData: AdBreakData) {
        threadScope.postInMainThreadIfNeeded {
            notifyAdvertListeners { eventListener ->
                eventListener.onAdPositionUpdate(currentPosition, duration, adData, adBreakData)
            }
        }
        addonManager.onAdPositionUpdate(currentPosition, duration, adData, adBreakData)
    }

    // Only an all-empty tail after non-empty preroll breaks is supported
    private fun warnOnMixedLivePreroll(prerollAdBreaks: List<AdBreakData>) {
        // Returns early for zero or one break, for all-empty lists, and when there is no empty
        // break or only the last one is empty. Example: [ads, empty, ads] has its first empty
        // break at index 1, not 2, so it warns; [empty, ads] warns too.
        val firstEmptyIndex = prerollAdBreaks.indexOfFirst { it.ads.isEmpty() }
        if (prerollAdBreaks.size <= 1) {
            return
        }
        if (prerollAdBreaks.none { it.ads.isNotEmpty() }) {
            return
        }
        if (firstEmptyIndex == -1 || firstEmptyIndex == prerollAdBreaks.size - 1) {
            return
        }
        addonManager.nativePlayerDidWarning(
            CommonPlayerWarning("Empty/non empty live pre-roll combo is not supported ")
        )
        Logger.warn(tag = logTag) { "Empty/non empty live pre-roll combo is not supported" }
    }

    /**
     * Dropped while a backwards seek is pending; otherwise sent to listeners and the addon with
     * the stored break.
     */
    private fun handleAdStarted(adData: AdData, adBreak: AdBreakData) {
        Logger.debug(tag = logTag) { "onAdStarted $adData" }
        if (isSeekPending()) {
            Logger.warn(tag = logTag) { "onAdStarted ignored" }
            return
        }
        val matchedAdBreak = findAdBreak(adBreak)
        threadScope.postInMainThreadIfNeeded {
            notifyAdvertListeners { eventListener ->
                eventListener.onAdStarted(adData, matchedAdBreak)
            }
        }
        addonManager.onAdStarted(adData, matchedAdBreak)
    }

    /**
     * A non-numeric extended status becomes -1.
     */
    private fun PlaybackDrmError.withErrorCode(): PlaybackDrmError {
        return PlaybackDrmError(buildErrorCode(errorCode), extendedStatus.toIntOrNull() ?: -1)
    }

    /**
     * OVP exceptions go through common conversion, player errors pass unchanged, and any other
     * error is wrapped with the OEC code and a default message when it has none.
     */
    private fun handleErrorResponse(response: PrecursorSessionResponse.Error) {
        when (val error = response.error) {
            is OvpException -> handleOvpException(error)
            is PlayerError -> {
                Logger.error(tag = logTag) { "Precursor player error $response" }
                playbackError(error)
            }
            else -> {
                Logger.error(tag = logTag) { "Precursor error $response" }
                playbackError(
                    PlayerError("OEC", error.message ?: "Unknown OVP error occurred", cause = error)
                )
            }
        }
    }

    /**
     * Keeps message, status and position, composes the code, and lets the caller override
     * fatality, as retryPlayback does with false.
     */
    private fun PlayerError.withErrorCode(isFatal: Boolean? = null): PlayerError {
        return PlayerError(
            buildErrorCode(errorCode, errorLastKnownPosition),
            message,
            isFatal ?: this.isFatal,
            extendedStatus,
            lastKnownPosition,
            this
        )
    }

    /**
     * start() turns the option off when a prefetched item exists, so a prefetched session never
     * takes this path.
     */
    private fun handleManifestAdSource(adBreakSource: SSAIAdBreakSource) {
        if (sessionOptions.deriveAdInfoFromManifest && adBreakSource == SSAIAdBreakSource.MANIFEST) {
            deriveAdInfoFromManifest()
        }
    }

    /**
     * Stops the state and hands the listener a completable whose three outcomes lead to onPinSet,
     * onOverridePin or onPinCancelled.
     */
    private fun handleWaitingForPin(response: PrecursorSessionResponse.WaitingForPin) {
        sessionStateMachine.value.currentState.onStop()
        threadScope.postInMainThreadIfNeeded {
            activeSessionListener?.onPinRequired(
                sessionItem,
                PinRequiredInfo(response.error.reason, response.pinAttempts),
                PinResponseCompletable(
                    { pin, persistPin -> onPinSet(pin, persistPin) },
                    { onOverridePin() },
                    { onPinCancelled() }
                )
            )
        }
    }

    private fun handlePrecursorResponse(response: PrecursorSessionResponse) {
        // While a retry state is active, every precursor response is ignored.
        if (isRetryInProgressPlayer()) {
            Logger.warn(tag = logTag) { "Ignoring precursor response $response" }
            return
        }
        when (response) {
            is PrecursorSessionResponse.Success -> {
                threadScope.postInMainThreadIfNeeded {
                    activeSessionListener?.onPlayoutDataReceived(response.playoutResponse)
                }
                // The first endpoint becomes the CDN sent with later requests and used for CDN cap
                // lookups.
                response.playoutResponse.asset?.endpoints?.firstOrNull()?.let { cdn ->
                    sessionRetryCache.currentCdn = cdn.name
                    cdnCapInstructionsService.setCurrentCdnUrl(cdn.url)
                }
                // Ad data is stored before the player loads, because onPlayoutResponse reaches
                // loadPlayer only through a launched coroutine, and loadPlayer reads
                // getActiveAdBreaks.
                handleAdBreakData(response.adBreakDataHolder, SSAIAdBreakSource.MEDIA_TAILOR_TRACKING)
                onPlayoutResponse(response.playoutResponse)
                // Seeds the state machine's bookmark with the start option, or 0 when none is set.
                sessionStateMachine.value.setBookmark(sessionOptions.startPositionInMilliseconds ?: 0L)
            }
            is PrecursorSessionResponse.Error -> {
                Logger.error(tag = logTag) { "Precursor error response $response" }
                handleErrorResponse(response)
            }
            is PrecursorSessionResponse.WaitingForPin -> handleWaitingForPin(response)
            is PrecursorSessionResponse.PrecursorSessionStateUpdate -> handleStartupStage(response.state)
            is PrecursorSessionResponse.SessionStateCodeUpdate ->
                sessionStateMachine.value.setSessionStateCode(response.code)
            else -> {}
        }
    }

    private fun onPlayoutReceived(playoutResponse: PlayoutResponse, prefetchedItem: PrefetchedItem?) {
        // The retry check is repeated in the foreground because the state can change between the
        // launch and this run.
        threadScope.runInForeground {
            if (isRetryInProgressPlayer()) {
                return@runInForeground
            }
            sessionStateMachine.value.currentState.onLoad()
            loadPlayer(playoutResponse, prefetchedItem)
        }
    }

    /**
     * Forcing takes the Software level; otherwise the hardware level is mapped, falling back to
     * Software. The first configured cap for that level whose minimum HDCP is absent or met is
     * applied. HDCP is queried only when a candidate cap sets a minimum, and with no match a null
     * cap is passed.
     */
    private fun applyDrmSecurityLevel(forceDrm: Boolean) {
        val level = if (forceDrm) {
            VideoQualityCap.DrmCapabilityVideoQualityCap.DrmSecurityLevel.Software
        } else {
            VideoQualityCap.DrmCapabilityVideoQualityCap.DrmSecurityLevel.fromHwValue(
                sessionCapabilities.getHardwareCapabilities().getHardwareDrmSecurityLevel()
            ) ?: VideoQualityCap.DrmCapabilityVideoQualityCap.DrmSecurityLevel.Software
        }
        val hdcpVersion: Lazy<VideoQualityCap.DrmCapabilityVideoQualityCap.HdcpVersion?> =
            lazy {
                VideoQualityCap.DrmCapabilityVideoQualityCap.HdcpVersion.fromHdcpLevel(
                    sessionCapabilities.getHardwareCapabilities().getHardwareMaxHDCPLevel()
                )
            }
        val maxCap = configuration.drmCapabilityVideoCaps.find { cap ->
            if (cap.drmSecurityLevel == level) {
                cap.minHdcpVersion?.let { minimumRequiredHdcpVersion ->
                    hdcpVersion.getHdcpVersion()?.let { currentHdcpVersion ->
                        currentHdcpVersion >= minimumRequiredHdcpVersion
                    } ?: false
                } ?: true
            } else {
                false
            }
        }

        val cap = maxCap?.let { InternalQualityCap.fromPublicCap(it) }
        applyQualityCap(cap, CapOrigin.DrmSecurityLevel)
    }

    private fun initQualityCapListener() {
        videoQualityCapSelector.init(object : VideoQualityListener {
            // A missing width becomes Int.MAX_VALUE and a missing resolution becomes
            // (Int.MAX_VALUE, Int.MAX_VALUE). Analytics record applied caps only when no play
            // request is pending.
            override fun onCapApplied(currentCap: MaximumVideoQuality?, newCap: MaximumVideoQuality) {
                playerEngineItem?.setMaximumVideoQuality(
                    newCap.maxBitrate?.second?.bitsPerSecond,
                    newCap.maxResolution?.second?.let { (it.maxWidth ?: Int.MAX_VALUE) to it.maxHeight } ?: (Int.MAX_VALUE to Int.MAX_VALUE),
                    newCap.clearBuffer
                )
                if (!sessionStateMachine.value.getPendingPlayRequest()) {
                    videoQualityCapAnalytics.onCapApplied(currentCap, newCap)
                }
            }

            override fun onCapRequested(cap: InternalQualityCap?, origin: CapOrigin) {
                videoQualityCapAnalytics.onCapRequested(cap, origin)
            }
        })
    }

    private fun Lazy<VideoQualityCap.DrmCapabilityVideoQualityCap.HdcpVersion?>.getHdcpVersion(): VideoQualityCap.DrmCapabilityVideoQualityCap.HdcpVersion? {
        return value
    }

    /**
     * Only with enableCdnBitrateCap. Each poll looks up the current CDN name, so an entry of
     * 5000000 becomes MaxBitrateCap(5000000); with no entry, or no data, a null cap is applied.
     */
    private fun startCdnBitrateCapPolling() {
        if (sessionOptions.enableCdnBitrateCap) {
            cdnCapInstructionsService.startPoll(cdnEndpoints) { cdnCapInstructionsData ->
                Logger.debug(tag = logTag) { "cdn cap instructions $cdnCapInstructionsData" }
                cdnCapInstructionsData?.capInstructions?.get(sessionRetryCache.currentCdn)?.let {
                    InternalQualityCap.MaxBitrateCap(it.toInt())
                }.let {
                    applyQualityCap(it, CapOrigin.CoordinatedCdn)
                }
            }
        }
    }

    private fun attemptLivePrerollRecovery() {
        threadScope.postInMainThreadIfNeeded {
            playerEngineItemOrCreate().attemptLivePrerollRecovery()
        }
    }

    /**
     * Matches the marker anywhere in the code string rather than by equality.
     */
    private fun isEddError(error: PlayerError): Boolean {
        return error.code.contains("EDD")
    }

    private fun restorePlaybackSettings() {
        sessionRetryCache.restoreVolume(threadScope, this)
    }

    private fun isLive(): Boolean = sessionItem.assetType.isLive()

    /**
     * Inclusive window of 10000 ms on each side of each break start; for a break at 60000 this is
     * 50000 to 70000.
     */
    @VisibleForTesting
    fun isPositionNearAdBreak(seekTo: Long): Boolean {
        return adBreaks.any { adBreak ->
            seekTo <= adBreak.startTime + 10000L && adBreak.startTime - 10000L <= seekTo
        }
    }

    /**
     * True for any BaseSessionState. This gates precursor responses, playout loading and engine
     * state changes.
     */
    fun isRetryInProgressPlayer(): Boolean =
        sessionStateMachine.value.currentState is BaseSessionState

    /**
     * Collected in asyncScope, so shutdown's cancel ends the collection.
     */
    fun listenForPrecursorResponses() {
        asyncScope.launch {
            sessionPrecursor.fetchPrecursorResponse().collect { response ->
                handlePrecursorResponse(response)
            }
        }
    }

    @UiThread
    fun onPlayoutResponse(playoutResponse: PlayoutResponse) {
        // Stored for the codec checks that decide retries.
        assetCapabilities = playoutResponse.asset?.format
        if ((sessionPrecursor.getPrefetchedItem(sessionItem) != null)) {
            videoStartupTimer.setPrefetchEvents(sessionPrecursor.eventQueue)
        }
        // Kept for CDN cap polling.
        cdnEndpoints = playoutResponse.asset?.endpoints ?: emptyList()
        val prefetchedItem = sessionPrecursor.getPrefetchedItem(sessionItem)
        asyncScope.launch {
            onPlayoutReceived(playoutResponse, prefetchedItem)
            contentManager.requestPlayout(
                sessionItem,
                sessionMetadata,
                positionProvider(playoutResponse.assetType)
            ) { error -> handleOvpException(error) }
            // A pending play request means this playout came from a retry. The mode is VSF when
            // the state code is false, otherwise VPF.
            if (sessionStateMachine.value.getPendingPlayRequest()) {
                threadScope.postInMainThreadIfNeeded {
                    activeSessionListener?.onSessionRetrySucceeded()
                }
                val retryMode = if (!sessionStateMachine.value.getStateCode()) RetryMode.VSF else RetryMode.VPF
                addonManager.sessionDidRetry(
                    playoutResponse.toCommon(sessionItem.assetType),
                    assetMetadata,
                    retryMode
                )
            }
        }
    }

    /**
     * Clearing the original as well keeps later restoreSessionListener calls from bringing it
     * back.
     */
    fun removeSessionListeners() {
        originalSessionListener = null
        setSessionListener(null)
    }

    fun onTimerStarted(elapsedMs: Long, timerId: String) {
        Logger.debug(tag = logTag) { "Buffering timer $timerId started at $elapsedMs" }
    }

    fun onTimerStopped(error: Throwable?, elapsedMs: Long, timerId: String) {
        Logger.debug(tag = logTag) { "Buffering timer $timerId stopped at $elapsedMs $error" }
    }

    /**
     * Records origin and target for isSeekPending, asks the addon manager which breaks between
     * them must still play, lets the caller see them, then queues them ahead of the target.
     */
    override fun seekTo(positionMs: Long, force: Boolean, onEnforcedBreaks: ((List<AdBreakData>) -> Unit)?) {
        threadScope.postInMainThreadIfNeeded {
            pendingSeekPosition = currentPosition
            pendingSeekTarget = positionMs
            val enforcedBreaksForSeeking =
                addonManager.getEnforcedBreaksForSeeking(pendingSeekPosition!!, positionMs, adBreaks)
            onEnforcedBreaks?.invoke(enforcedBreaksForSeeking)
            Logger.debug(tag = logTag) { "seek to $positionMs, enforced breaks $enforcedBreaksForSeeking" }
            addonManager.nativePlayerWillSeek(positionMs)
            performSeek(positionMs, force, enforcedBreaksForSeeking)
        }
    }

    /**
     * Engines that can induce errors get a timeout exception; otherwise a fatal BLC error is
     * raised directly.
     */
    override fun onTimerExpired(elapsedMs: Long, timerId: String) {
        Logger.error(tag = logTag) { "Buffering timer $timerId expired at $elapsedMs" }
        val inducer = playerEngineItemOrCreate() as? PlaybackErrorInducer
        if (inducer != null) {
            inducer.inducePlaybackError(BufferingTimeoutException("Buffering timeout reached."))
        } else {
            playbackError(PlayerError("BLC", "Buffering timeout reached.", true))
        }
    }

    override fun disableSubtitles() {
        threadScope.postInMainThreadIfNeeded {
            playerEngineItemOrCreate().disableSubtitles()
        }
        // Cleared so a retry does not restore subtitles.
        sessionRetryCache.selectedSubtitle = null
    }

    override fun droppedFrames(droppedFrames: Int) {
        addonManager.onDroppedFrames(droppedFrames)
        threadScope.postInMainThreadIfNeeded {
            activeSessionListener?.droppedFramesChanged(droppedFrames)
        }
    }

    override suspend fun getCSAIAdsFromScte35(
        scte35Signal: Pair<Long, String>,
        currentTimeInMillis: Long,
        fetchVACData: Boolean
    ): List<AdBreakData> {
        // Passes the signal, the fetch flag and the session's non-linear ad list to the ad
        // manager.
        return sessionAdManager.fetchScte35AdBreaks(scte35Signal, fetchVACData, nonLinearAds)
    }

    override val currentPosition: Long
        @UiThread
        get() {
            // Must be read on the main thread; it may create the engine.
            checkMainThreadOrRaiseException()
            return currentPositionMs()
        }

    override var volume: Float
        @UiThread
        get() {
            checkMainThreadOrRaiseException()
            return playerEngineItemOrCreate().volume
        }
        set(volume) {
            // The setter also caches the volume so restorePlaybackSettings can reapply it after a
            // retry.
            threadScope.postInMainThreadIfNeeded {
                playerEngineItemOrCreate().volume = volume
            }
            sessionRetryCache.selectedVolume = volume
        }

    fun start() {
        Logger.debug(tag = logTag) { "start" }
        // A prefetched item turns off manifest-derived ad setup for this session.
        if ((sessionPrecursor.getPrefetchedItem(sessionItem) != null) && sessionOptions.deriveAdInfoFromManifest) {
            sessionOptions = sessionOptions.copy(deriveAdInfoFromManifest = false)
        }
        // The state machine starts and the subscription opens before the first request is
        // launched.
        sessionStateMachine.value.startSession()
        listenForPrecursorResponses()
        asyncScope.launch {
            sessionPrecursor.requestPrecursorResponse(
                sessionItem,
                this@SessionControllerImpl,
                OvpRequestParams(
                    sessionStateMachine.value.getRetryCount(),
                    journeyContext(),
                    sessionRetryCache.currentCdn
                )
            )
        }
        Logger.debug(tag = logTag) { "start finished" }
    }

    override fun liveEdgeDeltaUpdated(delta: Long) {
        addonManager.liveEdgeDeltaUpdated(delta)
        threadScope.postInMainThreadIfNeeded {
            activeSessionListener?.onLiveEdgeDeltaUpdated(delta)
        }
    }

    override fun mute(mute: Boolean) {
        threadScope.postInMainThreadIfNeeded {
            playerEngineItemOrCreate().mute(mute)
        }
        sessionRetryCache.muteOn = mute
        // Also written into the options, so the copies built for a retry keep the mute state.
        sessionOptions.startMuted = mute
    }

    override fun notifyWarning(code: String, message: String) {
        threadScope.postInMainThreadIfNeeded {
            Logger.warn(tag = logTag) { "Warning $code: $message" }
        }
    }

    override fun onAdBreakEnded(adBreak: AdBreakData) {
        handleAdBreakEnded(adBreak)
    }

    override fun onAdBreakStarted(adBreak: AdBreakData) {
        handleAdBreakStarted(adBreak)
    }

    override fun onAdEnded(adData: AdData, adBreak: AdBreakData) {
        handleAdEnded(adData, adBreak)
    }

    override fun onAdError(error: CommonPlayerError, data: AdData?, adBreak: AdBreakData) {
        handleAdError(error, data, adBreak)
    }

    override fun onAdFailoverReason(code: String, didFetchException: String?) {
        Logger.debug(tag = logTag) { "onAdFailoverReason $code: $didFetchException" }
    }

    override fun onAdInsertionException(exception: AdInsertionException) {
        notifyAdvertListeners { eventListener ->
            eventListener.onAdInsertionException(exception)
        }
    }

    override fun onAdStarted(adData: AdData, adBreak: AdBreakData) {
        handleAdStarted(adData, adBreak)
    }

    override fun onAdaptiveTrackSelectionInfoChanged(info: AdaptiveTrackSelectionInfo) {
        addonManager.onAdaptiveTrackSelectionInfoChanged(info.toCommon())
    }

    override fun onAddonError(error: Throwable) {
        threadScope.postInMainThreadIfNeeded(true) {
            activeSessionListener?.onAddonError(error)
        }
    }

    override fun onBoundaryEventDetected(eventData: CommonEventData?, isEndOfEvent: Boolean) {
        // Null event data is dropped.
        eventData ?: return
        threadScope.postInMainThreadIfNeeded {
            activeSessionListener?.onEventBoundaryChanged(EventData(eventData, isEndOfEvent))
        }
    }

    override fun onDeviceHealthEventReceived(deviceHealth: DeviceHealth) {
        addonManager.onDeviceHealthUpdate(deviceHealth)
        threadScope.postInMainThreadIfNeeded(true) {
            // Goes to the original listener, bypassing the delaying controller, as do manifest
            // load duration, playback speed and CDN failover.
            originalSessionListener?.deviceHealthUpdate(deviceHealth)
        }
    }

    override fun onEndOfEventMarkerReceived(time: Long) {
        threadScope.postInMainThreadIfNeeded {
            addonManager.onEndOfEventMarkerReceived(time)
            activeSessionListener?.onEndOfEventMarkerReceived(time)
        }
        // A midstream bookmark blocks rate-limited retries in shouldRetryOnFatalError.
        sessionStateMachine.value.setMidstreamBookmarkSet(true)
    }

    override fun onEventBoundaryError() {
        Logger.debug(tag = logTag) { "onEventBoundaryError" }
        playbackError(PlayerError("PEB", "Event Boundary Error"))
    }

    override fun onFetchCsaiAdsFailure(exception: Exception, playbackType: PlaybackType, source: String?) {
        // Only the log message depends on the asset type; the failure is logged under the given
        // source tag or this controller's tag.
        val message = when (playbackType) {
            PlaybackType.Linear -> "No adverts for the next ad break"
            PlaybackType.SingleLiveEvent -> "No adverts for the next ad break"
            PlaybackType.VOD -> "Adverts disabled"
            PlaybackType.FullEventReplay -> "Adverts disabled"
            PlaybackType.Clip -> "Adverts disabled"
            PlaybackType.Preview -> "Adverts disabled"
            PlaybackType.Download -> "Should never have been made for a Download"
        }
        Logger.error(source ?: logTag, exception) { message }
    }

    override fun onFullScreenChange(fullScreen: Boolean) {
        val screenState = if (fullScreen) {
            ScreenState.FULLSCREEN
        } else {
            ScreenState.NORMAL
        }
        addonManager.onScreenStateChanged(screenState)
    }

    override fun onLivePrerollCompleted() {
        Logger.debug(tag = logTag) { "onLivePrerollCompleted" }
        // Empty preroll breaks never play, so the addon manager gets a start and an end for each
        // one here.
        with(Collections) { livePrerollAdBreaks.filteredForEach({ it.ads.isEmpty() }) { emptyAdBreak ->
            Logger.debug(tag = logTag) { "empty preroll $emptyAdBreak" }
            addonManager.onAdBreakStarted(emptyAdBreak)
            addonManager.onAdBreakEnded(emptyAdBreak)
        } }
        // Clearing these sends findAdBreak back to adBreaks and lets getActiveAdBreaks and
        // restoreSessionListener fall through.
        livePrerollInProgress = false
        livePrerollAdBreaks = emptyList()
        threadScope.postInMainThreadIfNeeded {
            activeSessionListener?.onLivePrerollCompleted()
        }
    }

    override fun onManifestAdsReceived(adData: List<MTManifestAd>) {
        // Later batches are ignored until a retry resets the flag.
        if (manifestAdsReceived) {
            return
        }
        manifestAdsReceived = true

        addonManager.handleManifestAdsData(
            adData.map { ad -> ManifestAdData(ad.periodId, ad.periodStartTimeMs, ad.eventDurationMs, ad.eventData) },
        )
    }

    override fun onManifestLoadDurationReceived(duration: Long) {
        threadScope.postInMainThreadIfNeeded(true) {
            originalSessionListener?.manifestLoadDurationUpdate(duration)
        }
    }

    /**
     * The engine's PEI ad callbacks take the same handlers as the other ad callbacks.
     */
    override fun onPeiAdBreakEnded(adBreak: AdBreakData) = handleAdBreakEnded(adBreak)

    override fun onPeiAdBreakStarted(adBreak: AdBreakData) = handleAdBreakStarted(adBreak)

    override fun onPeiAdEnded(adData: AdData, adBreak: AdBreakData) = handleAdEnded(adData, adBreak)

    override fun onPeiAdError(error: CommonPlayerError, data: AdData?, adBreak: AdBreakData) =
        handleAdError(error, data, adBreak)

    override fun onPeiAdPositionUpdate(currentPosition: Long, duration: Long, adData: AdData, adBreak: AdBreakData) =
        handleAdPositionUpdate(currentPosition, duration, adData, adBreak)

    override fun onPeiAdStarted(adData: AdData, adBreak: AdBreakData) = handleAdStarted(adData, adBreak)

    override fun onPlaybackSpeedChanged(reason: Long, speedMultiplier: Float) {
        threadScope.postInMainThreadIfNeeded(true) {
            originalSessionListener?.onPlaybackSpeedChanged(reason, speedMultiplier)
        }
    }

    override fun onPlayerVolumeChanged(volume: Float) {
        addonManager.nativePlayerVolumeDidChange(volume)
    }

    override fun onPositionDiscontinuity(reason: String?) {
        addonManager.onPositionDiscontinuity(reason)
    }

    override fun onReportAdBreakStarted(adBreak: AdBreakData) {
        // The report callbacks reach the addon manager on the main thread only.
        threadScope.postInMainThreadIfNeeded {
            addonManager.onReportAdBreakStarted(adBreak)
        }
    }

    override fun onReportAdQuartileReached(
        quartile: Quartile,
        adData: AdData,
        adBreak: AdBreakData
    ) {
        threadScope.postInMainThreadIfNeeded {
            addonManager.onReportAdQuartileReached(quartile, adData, adBreak)
        }
    }

    override fun onReportAdStarted(adData: AdData, adBreak: AdBreakData) {
        threadScope.postInMainThreadIfNeeded {
            addonManager.onReportAdStarted(adData, adBreak)
        }
    }

    override fun onSSAISessionReleased() {
        Logger.debug(tag = logTag) { "onSSAISessionReleased" }
        // From now on, ad-break data that is not a preroll is ignored until a retry.
        ssaiReleased = true
        adBreaks = emptyList()
        ssaiAdBreaks = emptyList()
        addonManager.onSSAISessionReleased()
        playerEngineItemOrCreate().onSsaiSessionReleased()

        threadScope.postInMainThreadIfNeeded {
            notifyAdvertListeners { it.onSSAISessionReleased() }
        }
    }

    override fun onTimedMetaData(commonTimedMetaData: CommonTimedMetaData) {
        threadScope.postInMainThreadIfNeeded {
            addonManager.onTimedMetaData(commonTimedMetaData)
            activeSessionListener?.onTimedMetaData(commonTimedMetaData)
        }
    }

    @UiThread
    override fun onTracksChanged(
        audioTracks: MutableList<AudioTrackMetaData>,
        subtitleTracks: MutableList<TextTrackMetaData>
    ) {
        // Hidden audio tracks and forced subtitle tracks are kept from the listener. The selected
        // and playing tracks are recorded, the first preferred language is chosen when nothing is
        // selected, and the cached choices are restored.
        checkMainThreadOrRaiseException()
        val nonForcedTextTracks = subtitleTracks.filterNot { it.forced }
        activeSessionListener?.onTracksChanged(audioTracks.filterNot { it.isHidden }, nonForcedTextTracks)
        val activeAudioTrack = audioTracks
            .firstOrNull { it.isSelected }
        selectedAudioTrack = activeAudioTrack
        val playingTrack = audioTracks
            .firstOrNull { it.isPlaying }
        updatePlayingAudioTrack(playingTrack)
        val activeSubtitleTrack = subtitleTracks
            .firstOrNull { it.isSelected }

        updateSubtitleTrack(activeSubtitleTrack)
        if (selectedAudioTrack == null) {
            val currentLanguage = sessionOptions.preferredAudioLang?.firstOrNull()
            audioTracks.firstOrNull { it.language == currentLanguage }
                ?.let { foundPreferredTrack ->
                    selectAudio(foundPreferredTrack.id)
                }
        }
        sessionRetryCache.restoreTracks(threadScope, audioTracks, subtitleTracks, this)
    }

    override fun onVamError(adBreakRequestError: AdBreakRequestError) {
        Logger.debug(tag = logTag) { "onVamError $adBreakRequestError" }
    }

    override fun onVamSuccess(videoAdsConfigurationResponse: VideoAdsConfigurationResponse) {
        Logger.debug(tag = logTag) { "onVamSuccess" }
    }

    override fun pause() {
        // Offers a non-linear ad and stops autoplay on any later engine start.
        threadScope.postInMainThreadIfNeeded {
            showNextNonLinearAd()
            autoPlayOverride = false
            playerEngineItemOrCreate().pause()
        }
    }

    override fun performAction(addonManagerAction: AddonManagerAction) {
        Logger.debug(tag = logTag) { "performAction" }
        // Only stops for an external display are handled; any other stop reason throws
        // NotImplementedError. A null bitrate applies a null cap.
        when (addonManagerAction) {
            is AddonManagerAction.Stop -> {
                val displayProperties = addonManagerAction.displayProperties
                when (addonManagerAction.reason) {
                    CommonStopReason.ExternalDisplayDetected -> handleExternalDisplay(displayProperties)
                    else -> throw NotImplementedError()
                }
            }

            is AddonManagerAction.SetMaximumBitrate ->
                applyQualityCap(
                    addonManagerAction.maximumBitrateBps
                        ?.toInt()
                        ?.let { InternalQualityCap.MaxBitrateCap(it) },
                    CapOrigin.ExternalDisplayDetection,
                )
            else ->
                Logger.info(tag = logTag) { "performAction unhandled $addonManagerAction" }
        }
    }

    override fun play() {
        threadScope.postInMainThreadIfNeeded {
            playerEngineItemOrCreate().play()
        }
    }

    override fun playbackAudioBitrateChanged(bitrate: Int) {
        threadScope.postInMainThreadIfNeeded {
            activeSessionListener?.playbackAudioBitrateChanged(bitrate)
        }
    }

    override fun playbackBitrateChanged(bitrate: Int) {
        addonManager.bitrateChanged(bitrate)
        threadScope.postInMainThreadIfNeeded {
            activeSessionListener?.playbackBitrateChanged(bitrate)
        }
    }

    override fun playbackCurrentTimeChanged(currentPositionInMillis: Long, mainContentPositionInMillis: Long) {
        onPlaybackPositionChanged(currentPositionInMillis, mainContentPositionInMillis)
    }

    override fun playbackDrmError(error: PlaybackDrmError) {
        sessionStateMachine.value.currentState.onSessionError(error.withErrorCode())
    }

    override fun playbackDurationChanged(
        seekableTimeRange: SeekableTimeRange,
        mainContentSeekableTimeRange: SeekableTimeRange
    ) {
        restoreSessionListener()
        updateSeekableRange(seekableTimeRange, mainContentSeekableTimeRange)
    }

    override fun playbackError(error: PlayerError) {
        // Retry is tried first, then the preroll unhandled case, then normal reporting.
        if (shouldRetryOnFatalError(error)) {
            retryPlayback(error)
        } else if (isNonFatalErrorHandled(error)) {
            sessionStateMachine.value.currentState.onUnhandled()
        } else {
            handlePlayerError(error)
        }
    }

    override fun playbackFrameRateChanged(frameRate: Float) {
        addonManager.frameRateChanged(frameRate)
        threadScope.postInMainThreadIfNeeded {
            activeSessionListener?.frameRateChanged(frameRate)
        }
    }

    override fun playbackHttpError(errorCode: Int) {
        sessionStateMachine.value.currentState
            .onSessionError(PlayerHttpError(errorCode, buildErrorCode(errorCode.toString())))
    }

    override fun playbackSeekStarted(fromPositionMs: Long, toPositionMs: Long) {
        // Bookmarks the position the seek left from.
        sessionStateMachine.value.setBookmark(fromPositionMs)
        threadScope.postInMainThreadIfNeeded {
            activeSessionListener?.playbackSeekStarted(fromPositionMs)
        }
    }

    /**
     * Synchronized so engine state callbacks run one at a time; they are ignored during a retry.
     * Each player state maps to one callback on the current state.
     */
    @Synchronized
    override fun playbackStateChanged(state: PlayerState) {
        if (isRetryInProgressPlayer()) {
            return
        }
        updateKeepScreenOn(state.isPlayingState())
        sessionStateMachine.value.currentState.let { playerEngine ->
            when (state) {
                PlayerState.REBUFFERING -> playerEngine.onRetry()
                PlayerState.PAUSED -> playerEngine.onPrepare()
                PlayerState.STOPPED -> playerEngine.onAdsComplete()
                PlayerState.PLAYING -> playerEngine.onSeek()
                PlayerState.FINISHED -> playerEngine.onRelease()
                PlayerState.SEEKING -> playerEngine.onPause()
                PlayerState.LOADING -> playerEngine.onResume()
            }
        }
    }

    override fun playbackVideoBitrateChanged(bitrate: Int) {
        threadScope.postInMainThreadIfNeeded {
            activeSessionListener?.playbackVideoBitrateChanged(bitrate)
        }
    }

    override fun playbackWarning(warning: PlayerWarning) {
        addonManager.nativePlayerDidWarning(warning.toCommon())
    }

    override fun playerCdnSwitched(failoverUrl: String, failoverCdn: String, playerError: PlayerError) {
        addonManager.onCdnSwitched(failoverUrl, failoverCdn, playerError.toCommon())
        // Later requests and CDN cap lookups use the failover CDN.
        sessionRetryCache.currentCdn = failoverCdn
        threadScope.postInMainThreadIfNeeded {
            originalSessionListener?.onCdnFailover(failoverUrl)
        }
        cdnCapInstructionsService.setCurrentCdnUrl(failoverUrl)
    }

    override fun playerDidSeek(to: Long) {
        threadScope.postInMainThreadIfNeeded {
            activeSessionListener?.playerDidSeek()
        }
        addonManager.nativePlayerDidSeek(to)
    }

    override fun provideAdvertisingViews(): AdvertisingViews {
        Logger.debug(tag = logTag) { "provideAdvertisingViews" }
        var adViews = AdvertisingViews()
        // Returns whatever adViews holds when the post call returns: the listener's views if the
        // block has run by then, else a default AdvertisingViews.
        threadScope.postInMainThreadIfNeeded {
            activeSessionListener?.provideAdvertisingViews()?.let { adViews = it }
        }
        return adViews
    }

    override fun registerCue(cvCue: CvCue): Boolean {
        return cvCueProvider.registerCue(cvCue)
    }

    override fun resume() {
        threadScope.postInMainThreadIfNeeded {
            autoPlayOverride = true
            playerEngineItemOrCreate().resume()
        }
    }

    override fun selectAudio(index: Int) {
        threadScope.postInMainThreadIfNeeded {
            playerEngineItemOrCreate().selectAudio(index)
        }
        addonManager.nativePlayerWillSetAudioTrack()
        // Cached so a retry can restore it.
        sessionRetryCache.selectedAudio = index
    }

    override fun selectSubtitle(index: Int) {
        threadScope.postInMainThreadIfNeeded {
            playerEngineItemOrCreate().apply {
                enableSubtitles(sessionOptions.subtitleAppearance)
                selectSubtitle(index)
            }
        }
        // Caches the track whose id matches the index among the engine's available subtitles, or
        // null.
        sessionRetryCache.selectedSubtitle =
            (playerEngineItemOrCreate() as PlayerEngineItemInternal).availableSubtitles()
                .firstOrNull { it.id == index }
    }

    override fun setCvCueListener(cvCueListener: CvCueListener) {
        cvCueProvider.setCvCueListener(cvCueListener)
    }

    override fun setForceSoftwareDecoding(force: Boolean) {
        // Forcing caps the height at 720 with no width limit and then applies the Software DRM
        // cap; clearing passes null for both.
        val cap = if (force) {
            InternalQualityCap.MaxResolutionCap(null, 720)
        } else {
            null
        }
        applyQualityCap(cap, CapOrigin.ForcedSoftwareDecoding)
        applyDrmSecurityLevel(force)
    }

    override fun shouldSkipWatchedAdBreaks(): Boolean {
        return addonManager.shouldSkipWatchedAdBreaks(sessionItem.assetType.toCommon())
    }

    /**
     * Detaches listeners, closes the precursor and cancels coroutines first, then disposes the
     * view and clears keep-screen-on on the main thread, and finally stops the timer and CDN
     * polling.
     */
    override fun shutdown() {
        contentManager.load(sessionItem)
        playerEngineItem?.removeListener(this)
        removeSessionListeners()
        synchronized(advertEventListeners) {
            advertEventListeners.clear()
        }
        videoQualityCapSelector.destroy()
        sessionPrecursor.close()
        cvCueTriggerController.clearAllTriggers()
        asyncScope.coroutineContext.cancel()
        threadScope.postInMainThreadIfNeeded {
            playerEngineItem?.disposeView()
            playerEngineItem = null
            videoView.videoContainer.removeAllViews()
            updateKeepScreenOn(false)
        }
        getBufferingTimer()?.stop()
        cdnCapInstructionsService.endPoll()
    }

    @UiThread
    override fun stop() {
        // Stopping goes through the current state's onAdsComplete.
        sessionStateMachine.value.currentState.onAdsComplete()
    }

    override fun seekToLive() {
        threadScope.postInMainThreadIfNeeded {
            playerEngineItemOrCreate().seek(seekableTimeRange.end, isLive = true)
        }
    }

    override fun streamHasValidThumbnails() {
        // Called directly on the calling thread, unlike thumbnailCacheIsWarm.
        activeSessionListener?.onAvailableThumbnails()
    }

    override fun thumbnailCacheIsWarm() {
        threadScope.postInMainThreadIfNeeded {
            activeSessionListener?.onCachedThumbnails()
        }
    }

    override fun unregisterCue(cvCueId: String): Boolean {
        return cvCueProvider.unregisterCue(cvCueId)
    }

    override fun updateAssetMetadata(assetMetadata: AssetMetadata) {
        asyncScope.launch {
            addonManager.updateAssetMetadata(assetMetadata)
        }
    }

    @VisibleForTesting
    fun performSeek(positionMs: Long, force: Boolean, adBreaks: List<AdBreakData>) {
        threadScope.postInMainThreadIfNeeded {
            // Each enforced break start is queued unforced, and the target last with the force
            // flag. Example: breaks at 60000 and 120000 with a target of 200000 give
            // [(60000,false),(120000,false),(200000,force)].
            playerEngineItemOrCreate().updateSeekQueueAndSeek(adBreaks.map { it.startTime to false } + (positionMs to force))
        }
    }

    override fun onAdBreakDataReceived(adBreakDataHolder: AdBreakDataHolder, adBreakSource: SSAIAdBreakSource) {
        handleAdBreakData(adBreakDataHolder, adBreakSource)
    }

    companion object
}
