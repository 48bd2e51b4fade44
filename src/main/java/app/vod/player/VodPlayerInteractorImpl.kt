/*
 * Drives VOD playback through one BehaviorSubject of states: control calls, host lifecycle
 * callbacks and player updates each read the current state, choose the next and pass it to
 * publish, which drops a state equal to the last. loadWithContext fetches a Playable on the io
 * scheduler and hands it to loadVod, which checks location and access, subscribes to the player's
 * updates and only then asks the player to load. onUpdate maps each update against the current
 * state, with adCuePoints and adBreak carrying ad details between updates. Player calls join the
 * playback container, which a new context load, reset and release clear, dropping callbacks of
 * abandoned work.
 */
package app.vod.player

import app.logging.Log2
import app.vod.AdBreakEnded
import app.vod.AdBreakStarted
import app.vod.AdBreaks
import app.vod.AdInstanceState
import app.vod.AdProgress
import app.vod.AdsActiveState
import app.vod.AdsInProgress
import app.vod.AdsInstanceStarted
import app.vod.AdsLastStarted
import app.vod.BufferingState
import app.vod.CanceledState
import app.vod.CompletedState
import app.vod.ExceptionFailure
import app.vod.FailedReasonError
import app.vod.FailedState
import app.vod.Playable
import app.vod.PreviousVodNone
import app.vod.VodAdBreaksEmpty
import app.vod.VodContent
import app.vod.VodPauseReason
import app.vod.VodPlayable
import app.vod.VodPlayableDetails
import app.vod.VodPlayableDetailsRecord
import app.vod.VodPlayableInfo
import app.vod.VodPlayerStateIdle
import app.vod.VodPlayerStateInitializing
import app.vod.VodPlayerStateInterrupted
import app.vod.VodPlayerStatePaused
import app.vod.VodPlayerStatePausedBase
import app.vod.VodPlayerStatePausing
import app.vod.VodPlayerStatePlaying
import app.vod.VodPlayerStateInitialized
import app.vod.VodPlayerStatePlayingAd
import app.vod.VodPlayerStatePlayingVideo
import app.vod.VodPlayerStatePreparing
import app.vod.VodPlayerStateReady
import app.vod.VodPlayerStateResuming
import app.vod.VodStateBase
import app.vod.VodStateDerived
import app.vod.VodUpdate
import com.cylara.app.feature.vodplayer.domain.exception.VodErrorResponseException
import com.cylara.app.feature.vodplayer.domain.exception.VodException
import com.cylara.app.feature.vodplayer.domain.exception.VodGetPlaylistException
import com.cylara.app.feature.vodplayer.domain.exception.VodGetVideoException
import com.cylara.app.feature.vodplayer.domain.exception.VodLocationNeededException
import com.cylara.app.feature.vodplayer.domain.exception.VodPauseFailedException
import com.cylara.app.feature.vodplayer.domain.exception.VodPlayFailedException
import com.cylara.app.feature.vodplayer.domain.exception.VodReleaseFailedException
import com.cylara.app.feature.vodplayer.domain.exception.VodResumeFailedException
import com.cylara.app.feature.vodplayer.domain.exception.VodUnexpectedException
import com.cylara.app.feature.vodplayer.domain.exception.VodValidationException
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import scheduling.Schedulers
import vod.error.VodError
import vod.error.VodErrorAuthorizationFailed
import vod.error.VodErrorAuthorizationInvalidToken
import vod.error.VodErrorNetwork
import vod.error.VodErrorPidExpired
import vod.error.VodErrorUserNotAuthenticated
import vod.error.VodErrorUserNotAuthorized
import vod.error.VodErrorUserNotAvailable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * The VOD player's state machine: turns the player's [VodUpdate] stream into [VodStateBase] states
 * (initializing, preparing, ready, playing video or ads, pausing/paused/resuming, buffering,
 * completed, canceled, failed), checks location and access before a load, and hands
 * every state to the watch-progress monitor, the credits manager and the analytics manager.
 * It is also the host's [LifecycleListener] and the [PlayerStateProvider] of the action messages.
 */
class VodPlayerInteractorImpl(
    private val vodPreferences: VodAvailability,
    private val vodRepository: VodRepository,
    private val vodValidator: VodPlaybackGate,
    private val vodPlayer: VodPlayerControls,
    private val vodWatchProgressMonitor: PlayerStateObserver,
    private val vodCreditsManager: PlayerStateSubscriber,
    private val vodAnalyticsManager: PlayerListener2,
    private val schedulers: Schedulers,
    private val locationHelper: LocationHelper
) : VodPlayerInteractor, LifecycleListener, PlayerStateProvider {

    /**
     * Starts at Idle; as a BehaviorSubject it replays the latest state to each new subscriber, and
     * its value is what every decision below reads through current.
     */
    private val stateSubject = BehaviorSubject.createDefault<VodStateBase>(VodPlayerStateIdle)
    /**
     * Holds only the three listener subscriptions made in init, kept apart from playback so
     * clearing playback never detaches a listener.
     */
    private val observers = CompositeDisposable()
    /**
     * Per-load work: the fetch, the access check and load, pause and resume calls, and the
     * fire-and-forget actions of run.
     */
    private val playback = CompositeDisposable()
    /**
     * The one subscription to the player's update stream, or null when not observing; onStart
     * re-subscribes only when it is null.
     */
    private var updates: Disposable? = null
    /**
     * Ad breaks from the latest CuePoints update, emptied at each loadVod so the previous
     * playable's breaks never reach a new Ready state.
     */
    private var adCuePoints: AdBreaks = VodAdBreaksEmpty
    /**
     * Break info rebuilt from each AdProgress duration and carried into the ad states; before any
     * progress its duration is 0.
     */
    private var adBreak: VodPlayableInfo = AdBreakInfo(0)

    /**
     * BUFFER keeps every state for a slow subscriber instead of dropping transitions.
     */
    override val state: Flowable<VodStateBase> = stateSubject.toFlowable(BackpressureStrategy.BUFFER)

    /**
     * Polls the player every second from time zero; 0 stands for no active temp pass, and
     * distinctUntilChanged emits only a changed value, so an inactive pass yields a single 0.
     */
    override val tempPassTtl: Flowable<Long> =
        Flowable.interval(0, 1, TimeUnit.SECONDS, schedulers.computation())
            .map { if (vodPlayer.isTempPassActive()) vodPlayer.getTempPassTtl() else 0L }
            .distinctUntilChanged()

    /**
     * Each listener gets Idle at once, then every published state in subscription order; an
     * exception from one is only logged.
     */
    init {
        observers.add(stateSubject.subscribe(vodWatchProgressMonitor, ::logObserverError))
        observers.add(stateSubject.subscribe(vodCreditsManager, ::logObserverError))
        observers.add(stateSubject.subscribe(vodAnalyticsManager, ::logObserverError))
    }

    /**
     * The subject's value is nullable in its Java API, so Idle is read when it has none.
     */
    private val current: VodStateBase get() = stateSubject.value ?: VodPlayerStateIdle

    override fun getPlayerState(): Flowable<VodStateBase> = state

    // Controls

    override fun loadWithContext(vodPlayable: VodContent, playerView: Any, friendlyObstructions: ArrayList<*>) {
        Log2.debug(TAG, "[loadWithContext] vodPlayable: %s", vodPlayable)
        // Cancels any fetch, load, pause or resume still running for a previous playable before
        // the new one starts.
        playback.clear()
        // Initializing goes out before the fetch so listeners see the load begin at once.
        publish(VodPlayerStateInitializing(vodPlayable, PreviousVodNone))
        // The repository call is chosen by content kind and its errors are wrapped per kind. The
        // Playable returns on the main thread and goes to loadVod with the same view and
        // obstructions. Any error becomes a VodException, with a foreign one wrapped as
        // unexpected.
        playback.add(
            fetchPlayable(vodPlayable)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(
                    { vod -> loadVod(vod, playerView, friendlyObstructions) },
                    { e -> fail(ExceptionFailure(e.toVodException())) }
                )
        )
    }

    override fun loadVod(vod: Playable, playerView: Any, friendlyObstructions: ArrayList<*>) {
        Log2.debug(TAG, "[loadVod] vod.guid: %s", vod.guid)
        // Only live playables need location. When a prompt is started and true comes back, loading
        // stops here and the prompt's callback re-enters loadVod, which checks again; cancelling
        // fails with VodLocationNeededException. A false result carries on without waiting.
        if (vod.isLive && !locationHelper.isLocationReady) {
            val waiting = locationHelper.askLocationPermission(
                { loadVod(vod, playerView, friendlyObstructions) },
                { fail(ExceptionFailure(VodLocationNeededException)) }
            )
            if (waiting) return
        }
        adCuePoints = VodAdBreaksEmpty
        // Preparing starts with cast false and is republished with true once the player check
        // reports a cast connection.
        publish(VodPlayerStatePreparing(vod, false))
        // requireAccess runs on io and fails the chain by throwing. Its exception, like every
        // VodException, reaches fail unchanged; anything else is wrapped in
        // VodPlayFailedException.
        playback.add(
            Completable.fromAction { vodValidator.requireAccess(vod) }
                .andThen(vodPlayer.isPlayable())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .doOnSuccess { castConnected ->
                    if (castConnected) publish(VodPlayerStatePreparing(vod, true))
                    // Subscribing before vodPlayer.loadVod is called lets the Loaded update of
                    // this load reach onUpdate.
                    observePlayer(vod)
                }
                .flatMapCompletable { vodPlayer.loadVod(vod, playerView, friendlyObstructions) }
                .subscribe(
                    { Log2.verbose(TAG, "[loadVod] loaded") },
                    { e ->
                        fail(
                            ExceptionFailure(
                                if (e is VodException) e else VodPlayFailedException(vod, e)
                            )
                        )
                    }
                )
        )
    }

    override fun resume() {
        val state = current
        Log2.debug(TAG, "[resume] state: %s", state)
        // Only a paused state resumes; in any other state the call is ignored.
        if (state is VodPlayerStatePausedBase) resumeFrom(state, false)
    }

    override fun pause() {
        val state = current
        Log2.debug(TAG, "[pause] state: %s", state)
        // Only a playing state pauses, with ACTION as the reason; other states ignore the call.
        if (state is VodPlayerStatePlaying) pauseFrom(state, VodPauseReason.ACTION, false)
    }

    override fun seekTo(seconds: Int) {
        Log2.debug(TAG, "[seekTo] seconds: %s", seconds)
        // Analytics hears of the seek before it is issued; the seek's result is only logged.
        vodAnalyticsManager.onSeek()
        run(vodPlayer.seekTo(seconds), "seekTo")
    }

    override fun trackScrubberState() {
        vodPlayer.trackScrubberState()
    }

    override fun stop() {
        val state = current
        Log2.debug(TAG, "[stop] state: %s", state)
        // Canceled keeps the stopped state as its reason; the player stop is issued in every
        // state.
        if (state is VodPlayerStateInitialized) publish(CanceledState(state))
        run(vodPlayer.stop(), "stop")
    }

    override fun reset() {
        Log2.debug(TAG, "[reset] state: %s", current)
        // Updates stop first so nothing from the stopping player lands after Idle, which is
        // published without waiting for the stop to finish.
        stopObservingPlayer()
        playback.clear()
        run(vodPlayer.stop(), "reset")
        publish(VodPlayerStateIdle)
    }

    override fun release() {
        val state = current
        Log2.debug(TAG, "[release] state: %s", state)
        stopObservingPlayer()
        playback.clear()
        // The state was captured before Canceled is published, so the release failure below still
        // sees the state playback was in. Only a VodStateDerived state turns that failure into
        // FailedState.
        vodValidator.release()
        if (state is VodPlayerStateInitialized) publish(CanceledState(state))
        vodPlayer.release()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(
                { Log2.verbose(TAG, "[release] completed") },
                { e ->
                    if (state is VodStateDerived) fail(ExceptionFailure(VodReleaseFailedException(state, e)))
                }
            )
    }

    override fun clearPlayback() {
        Log2.debug(TAG, "[clearPlayback] state: %s", current)
        // Only a completed, canceled or failed playback is cleared back to Idle; a running one is
        // left alone.
        if (current.let { it is CompletedState || it is CanceledState || it is FailedState }) {
            stopObservingPlayer()
            publish(VodPlayerStateIdle)
        }
    }

    override fun onNonLinearPauseAdConsume() {
        vodPlayer.onNonLinearPauseAdConsume()
    }

    override fun onNonLinearPauseAdDismiss() {
        vodPlayer.onNonLinearPauseAdDismiss()
    }

    override fun isTempPassActive(): Boolean = vodPlayer.isTempPassActive()

    override fun tempPassLogout() {
        Log2.debug(TAG, "[tempPassLogout] no args")
        vodValidator.tempPassLogout()
    }

    // Host lifecycle: onMuteChanged is the host's pause (true when finishing), onVisibilityChanged
    // its stop (true while changing configurations).

    override fun onMuteChanged(isMuted: Boolean) {
        val state = current
        Log2.debug(TAG, "[onHostPause] isFinishing: %s, state: %s", isMuted, state)
        // Playing pauses with FINISHING when the flag is true, otherwise BACKGROUND, passing true
        // for fromOnPause.
        if (state is VodPlayerStatePlaying) {
            pauseFrom(state, if (isMuted) VodPauseReason.FINISHING else VodPauseReason.BACKGROUND, true)
        }
    }

    override fun onResume() {
        val state = current
        Log2.debug(TAG, "[onResume] state: %s", state)
        // Only background pauses resume here; ACTION and FINISHING pauses stay paused.
        if (state is VodPlayerStatePausedBase && state.pausedReason == VodPauseReason.BACKGROUND) {
            resumeFrom(state, true)
        }
    }

    override fun onStart() {
        Log2.debug(TAG, "[onStart] state: %s", current)
        // A loaded playable whose update subscription was dropped gets it back; states without a
        // playable return here.
        val vod = (current as? VodPlayerStateInitialized)?.vod ?: return
        if (updates == null) observePlayer(vod)
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        val state = current
        Log2.debug(TAG, "[onStop] isChangingConfigurations: %s, state: %s", isVisible, state)
        // With the flag false, a pause made while finishing leads to release, which publishes
        // Canceled for it.
        if (!isVisible && state is VodPlayerStatePausedBase && state.pausedReason == VodPauseReason.FINISHING) {
            release()
        }
    }

    // Player updates

    private fun observePlayer(vod: Playable) {
        // Dropping the old subscription first keeps at most one update stream observed; an error
        // of the stream itself fails as unexpected.
        stopObservingPlayer()
        updates = vodPlayer.getPlayerState()
            .observeOn(schedulers.mainThread())
            .subscribe({ update -> onUpdate(vod, update) }, { e -> fail(ExceptionFailure(VodUnexpectedException(e))) })
    }

    private fun stopObservingPlayer() {
        updates?.dispose()
        updates = null
    }

    /**
     * Each update is judged against the state current when it arrives, not the state of the load
     * that subscribed.
     */
    private fun onUpdate(vod: Playable, update: VodUpdate) {
        val state = current
        Log2.verbose(TAG, "[onUpdate] update: %s, state: %s", update, state)
        when (update) {
            is VodUpdate.ContentLoad.PlayerReady -> Unit
            is VodUpdate.ContentLoad.AuthorizationSuccess -> Unit
            is VodUpdate.ContentLoad.Chromecast.Connecting -> Unit
            is VodUpdate.ContentLoad.Loaded ->
                if (state is VodPlayerStatePreparing) {
                    // Loaded only moves Preparing to Ready, keeping its cast flag; a Loaded
                    // arriving in any later state is ignored.
                    publish(VodPlayerStateReady(vod, state.chromecastConnected, adCuePoints))
                }
            is VodUpdate.ContentLoad.Chromecast.Ready ->
                publish(VodPlayerStateReady(vod, true, adCuePoints))
            is VodUpdate.ContentLoad.Error.FailedToDetermineLocation ->
                fail(ExceptionFailure(VodLocationNeededException))
            is VodUpdate.ContentLoad.Error.MetaDataNotAvailable ->
                fail(ExceptionFailure(VodErrorResponseException(update)))
            is VodUpdate.ContentLoad.LoadingFailed ->
                fail(ExceptionFailure(VodPlayFailedException(vod, IllegalStateException(update.toString()))))
            is VodUpdate.ContentLoad.Error -> {
                // when takes the first branch that matches, so the two Error subtypes above fail
                // without reaching analytics.
                vodAnalyticsManager.onError(update.toString())
                fail(FailedReasonError(vod, update.toVodError()))
            }
            is VodUpdate.ContentPlayback.ContentPlaybackStarted,
            is VodUpdate.ContentPlayback.ChromecastPlaybackStarted -> {
                // A cast start always counts as connected; a local start keeps the flag of the
                // state before, since isPlaying mirrors the cast flag.
                val castConnected = update is VodUpdate.ContentPlayback.ChromecastPlaybackStarted ||
                    (state as? VodPlayerStateInitialized)?.isPlaying == true
                vodAnalyticsManager.onPlayStarted()
                // Coming out of an ad or buffering state, a video state underneath is republished
                // as it was. Otherwise a new one is built with captions off and the current cue
                // points.
                publish(playingVideo(vod, state, castConnected))
            }
            is VodUpdate.ContentPlayback.PlaybackEnded -> {
                vodAnalyticsManager.onComplete()
                // Observing stops before CompletedState so no later update replaces it.
                stopObservingPlayer()
                publish(CompletedState(vod))
            }
            is VodUpdate.ContentPlayback.Status2.Playing2 ->
                when (state) {
                    is VodPlayerStatePausedBase -> publish(state.resuming)
                    is VodPlayerStateResuming -> publish(state.resuming)
                    else -> Unit
                }
            is VodUpdate.ContentPlayback.Status2.Paused2 ->
                when (state) {
                    is VodPlayerStatePausing -> publish(VodPlayerStatePaused(state.pausedReason, state.pausing))
                    is VodPlayerStatePlaying -> {
                        // The player paused while this class saw playing, so the pause is recorded
                        // as ACTION and reported to analytics here. A pause started by pauseFrom
                        // arrives as Pausing and was reported there.
                        vodAnalyticsManager.onPause()
                        publish(VodPlayerStatePaused(VodPauseReason.ACTION, state))
                    }
                    else -> Unit
                }
            is VodUpdate.ContentPlayback.Status2.Failed -> {
                vodAnalyticsManager.onError(update.error.toString())
                fail(ExceptionFailure(VodPlayFailedException(vod, IllegalStateException(update.error.toString()))))
            }
            is VodUpdate.ContentPlayback.VideoPlayback.VideoProgressChanged -> {
                // For example, from Ready with elapsed 10 and duration 600, a new video state
                // carrying 10 and 600 is built. From an ad state, the video underneath gets the
                // new progress, so the ad state is left.
                val playing = playingVideo(vod, state, (state as? VodPlayerStateInitialized)?.isPlaying == true)
                    .copy(timeElapsed = update.timeElapsed, duration = update.duration)
                // Progress arriving before Ready, or while paused or buffering, is dropped.
                if (state is VodPlayerStatePlayingVideo || state is VodPlayerStateReady || state is VodPlayerStatePlayingAd) {
                    publish(playing)
                }
            }
            is VodUpdate.ContentPlayback.VideoPlayback.CuePointReached ->
                when (state) {
                    is VodPlayerStatePlayingVideo -> publish(state.copy(isCuePointReached = true))
                    is VodPlayerStateReady -> publish(state.copy(isCuePointReached = true))
                    else -> Unit
                }
            is VodUpdate.AdContentPlayback.CuePoints -> {
                // Stored even when the state can't take it, so a Ready or video state built later
                // carries these breaks.
                adCuePoints = update.adBreaks
                when (state) {
                    is VodPlayerStatePlayingVideo -> publish(state.copy(adCuePoints = adCuePoints))
                    is VodPlayerStateReady -> publish(state.copy(adCuePoints = adCuePoints))
                    else -> Unit
                }
            }
            is AdInstanceState.AdInstanceStarted -> {
                vodAnalyticsManager.onAdBreak(vod.source, true)
                // The ad state keeps the state it interrupts, found by unwrapping ad and buffering
                // states or else a new Ready, so AdBreakEnded can restore it. adBreak still holds
                // the value from the last progress.
                publish(VodPlayerStatePlayingAd(AdsInstanceStarted(update.adInstance, adBreak), interrupted(vod, state)))
            }
            is AdProgress -> {
                // Progress counts only in an ad state with an active instance; a non-null instance
                // means the state is an ad state, so the cast below holds.
                val ad = ((state as? VodPlayerStatePlayingAd)?.ads as? AdsActiveState)?.adInstance
                if (ad != null) {
                    // For example, progress with duration 30 makes adBreak report 30 until the
                    // next progress.
                    adBreak = AdBreakInfo(update.duration)
                    publish(
                        VodPlayerStatePlayingAd(
                            AdsInProgress(update.timeLeft, update.duration, update.adNum, update.totalAds, ad, adBreak),
                            (state as VodPlayerStatePlayingAd).interrupted
                        )
                    )
                }
            }
            is AdInstanceState.AdInstanceEnded ->
                if (state is VodPlayerStatePlayingAd) publish(state.copy(ads = AdsLastStarted(adBreak)))
            is AdInstanceState.AdInstanceIdle, is AdInstanceState.AdInstanceNone, is AdBreakStarted -> Unit
            is AdBreakEnded -> {
                // Analytics hears the break ended in any state; only an ad state returns to the
                // state it interrupted.
                vodAnalyticsManager.onAdBreak(vod.source, false)
                if (state is VodPlayerStatePlayingAd) publish(state.interrupted)
            }
            is VodUpdate.Buffering2.Started ->
                if (state is VodPlayerStateInterrupted && state !is BufferingState) {
                    // Only interruptible states, never an existing buffering state, enter
                    // buffering, so Ended2 unwraps exactly one level back.
                    vodAnalyticsManager.onBuffering()
                    publish(BufferingState(state))
                }
            is VodUpdate.Buffering2.Ended2 ->
                if (state is BufferingState) publish(state.interrupted)
            is VodUpdate.PauseAdsDisplay.DisplayAd ->
                if (state is VodPlayerStatePaused) publish(state.copy(pauseAdImageUrl = update.imageUrl))
        }
    }

    // Helpers

    private fun fetchPlayable(content: VodContent): Single<Playable> =
        when (content) {
            is VodPlayableDetailsRecord -> vodRepository.fetchVodDetails(content)
                .onErrorResumeNext { e: Throwable -> Single.error(VodGetVideoException(content, e)) }
            is VodPlayableDetails -> vodRepository.fetchSeasonVods(content)
                .onErrorResumeNext { e: Throwable -> Single.error(VodGetVideoException(content, e)) }
            is VodPlayable -> vodRepository.fetchPlaylistVods(content)
                .onErrorResumeNext { e: Throwable -> Single.error(VodGetPlaylistException(content, e)) }
        }

    private fun pauseFrom(state: VodPlayerStatePlaying, reason: VodPauseReason, fromOnPause: Boolean) {
        // Analytics and Pausing go out before the player is asked, so listeners see pausing at
        // once.
        vodAnalyticsManager.onPause()
        publish(VodPlayerStatePausing(reason, state))
        playback.add(
            vodPlayer.pause(fromOnPause)
                .observeOn(schedulers.mainThread())
                .subscribe(
                    {
                        // A Paused2 update may already have completed the pause, or a newer state
                        // may have replaced it; only a state still pausing becomes Paused.
                        val now = current
                        if (now is VodPlayerStatePausing) publish(VodPlayerStatePaused(now.pausedReason, now.pausing))
                    },
                    { e -> fail(ExceptionFailure(VodPauseFailedException(state.vod, e))) }
                )
        )
    }

    private fun resumeFrom(state: VodPlayerStatePausedBase, fromOnResume: Boolean) {
        // Resuming records the reason it leaves; analytics is not told here.
        publish(VodPlayerStateResuming(state.pausedReason, state.resuming))
        playback.add(
            vodPlayer.playVod(state.vod, fromOnResume)
                .observeOn(schedulers.mainThread())
                .subscribe(
                    {
                        // As with pause, a Playing2 update may have resumed first, in which case
                        // this does nothing.
                        val now = current
                        if (now is VodPlayerStateResuming) publish(now.resuming)
                    },
                    { e -> fail(ExceptionFailure(VodResumeFailedException(state.vod, e))) }
                )
        )
    }

    /** The playing-video state for [vod], keeping the progress of the state it comes from. */
    private fun playingVideo(vod: Playable, state: VodStateBase, castConnected: Boolean): VodPlayerStatePlayingVideo =
        when (state) {
            is VodPlayerStatePlayingVideo -> state
            is VodPlayerStatePlayingAd -> playingVideo(vod, state.interrupted, castConnected)
            is BufferingState -> playingVideo(vod, state.interrupted, castConnected)
            else -> VodPlayerStatePlayingVideo(
                captionsEnabled = false,
                vod = vod,
                chromecastConnected = castConnected,
                adCuePoints = adCuePoints
            )
        }

    /** The state an ad interrupts: the video (or ready) state under the current one. */
    private fun interrupted(vod: Playable, state: VodStateBase): VodPlayerStateInterrupted =
        when (state) {
            is VodPlayerStatePlayingAd -> state.interrupted
            is BufferingState -> interrupted(vod, state.interrupted)
            is VodPlayerStatePlayingVideo, is VodPlayerStateReady -> state as VodPlayerStateInterrupted
            else -> VodPlayerStateReady(vod, (state as? VodPlayerStateInitialized)?.isPlaying == true, adCuePoints)
        }

    private fun fail(reason: app.vod.FailedReason) {
        Log2.warn(TAG, "[fail] reason: %s", reason)
        // Observing stops first so a later update can't move playback out of FailedState.
        stopObservingPlayer()
        publish(FailedState(reason))
    }

    private fun publish(state: VodStateBase) {
        val lastState = stateSubject.value
        // Data-class equality drops repeats; for example, a second CuePointReached on a video
        // state already flagged notifies no listener.
        if (lastState == state) {
            Log2.trace(TAG, "[publish] rejected (already in %s state)", state)
        } else {
            stateSubject.onNext(state)
            Log2.warn(TAG, "[publish] %s <= %s", state, lastState)
        }
    }

    /**
     * Added to playback so reset and release cancel it; the outcome is only logged and never
     * changes the state.
     */
    private fun run(action: Completable, name: String) {
        playback.add(
            action.subscribe(
                { Log2.verbose(TAG, "[%s] completed", name) },
                { e -> Log2.info(TAG, "[%s] failed: %s", name, e) }
            )
        )
    }

    /**
     * A listener that throws reaches here; RxJava's lambda subscriber then disposes itself, so
     * that listener receives no more states.
     */
    private fun logObserverError(e: Throwable) {
        Log2.info(TAG, "[observer] failed: %s", e)
    }

    /**
     * A VodException passes through unchanged; anything else is wrapped in VodUnexpectedException.
     */
    private fun Throwable.toVodException(): VodException =
        this as? VodException ?: VodUnexpectedException(this)

    /**
     * NotEntitled gets an empty title with its description; every error kind not listed maps to
     * VodErrorAuthorizationFailed.
     */
    private fun VodUpdate.ContentLoad.Error.toVodError(): VodError =
        when (this) {
            is VodUpdate.ContentLoad.Error.UserError.NotAuthenticated -> VodErrorUserNotAuthenticated
            is VodUpdate.ContentLoad.Error.UserError.NotAvailable -> VodErrorUserNotAvailable
            is VodUpdate.ContentLoad.Error.UserError.NotEntitled -> VodErrorUserNotAuthorized("", errorDescription)
            is VodUpdate.ContentLoad.Error.UserError.NotAuthorized -> VodErrorUserNotAuthorized(errorTitle, errorDescription)
            is VodUpdate.ContentLoad.Error.PidExpired -> VodErrorPidExpired
            is VodUpdate.ContentLoad.Error.InvalidToken -> VodErrorAuthorizationInvalidToken
            is VodUpdate.ContentLoad.Error.NetworkError -> VodErrorNetwork
            else -> VodErrorAuthorizationFailed
        }

    /** The ad break being played, as far as the ad progress tells it. */
    private data class AdBreakInfo(private val duration: Int) : VodPlayableInfo {
        /**
         * Always playable; the duration is the one the last ad progress reported.
         */
        override fun isPlayable(): Boolean = true
        override fun getDuration(): Int = duration
    }

    companion object {
        private const val TAG = "Vod-PlayerInteractor"
    }
}
