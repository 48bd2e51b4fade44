/*
 * Turns linear player callbacks into ad tracking work, moving nearly every callback onto the ads
 * scheduler before it reads or changes state. Once the first frame renders with accessInfo set,
 * tracking starts: the timer starts, the tracking URL is polled every 6 seconds, and the playback
 * tracker starts. Each parsed response is merged into the stored ad pods, filtered by elapsed
 * playhead time, sorted, validated, stored and pushed to the listeners. The playback tracker
 * reports back through onAdPlaybackEvent, while user actions pass atomic flag checks before
 * reaching the action tracker. The disposables map holds the periodic poll under key 1 and the
 * latest single request under key 2.
 */
package com.cylara.cpc.player.bionic.ads.impl

import com.cylara.cpc.player.Media
import com.cylara.cpc.player.MediaLoadError
import com.cylara.cpc.player.PlayerError
import com.cylara.cpc.player.TimeInfo
import com.cylara.cpc.player.bionic.ads.AdsActionTracker
import com.cylara.cpc.player.bionic.ads.AdsBeaconDispatcher
import com.cylara.cpc.player.bionic.ads.AdsJsonParser
import com.cylara.cpc.player.bionic.ads.AdsLogging
import com.cylara.cpc.player.bionic.ads.AdsManager
import com.cylara.cpc.player.bionic.ads.AdsPlaybackTracker
import com.cylara.cpc.player.bionic.ads.AdsPlaybackTrackerListener
import com.cylara.cpc.player.bionic.ads.AdsTimer
import com.cylara.cpc.player.bionic.ads.AdsTransport
import com.cylara.cpc.player.bionic.ads.model.Ad
import com.cylara.cpc.player.bionic.ads.model.AdPod
import com.cylara.cpc.player.bionic.ads.model.AdPods
import com.cylara.cpc.player.bionic.ads.model.HasAdBreaks
import com.cylara.cpc.player.bionic.ads.model.TrackingData
import com.cylara.cpc.player.bionic.ads.model.TrackingEvent
import com.cylara.cpc.player.bionic.ads.model.TrackingEventType
import com.cylara.cpc.player.linear.LinearPlayerListener
import com.cylara.cpc.player.reactive.PlayerSchedulers
import app.logging.Log2
import com.cylara.lib.reactive.DisposableMap
import com.cylara.lib.reactive.scheduleAction

import io.reactivex.Scheduler
import io.reactivex.Observable

import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

import kotlin.math.roundToLong

/**
 * The now clock goes only to the timer, and playheadTickInMs is used both as the filtering
 * tolerance in handleTrackingData and as the tracker's tick.
 */
internal class AdsManagerImpl constructor(
    private val logging: AdsLogging,
    private val transport: AdsTransport,
    private val jsonParser: AdsJsonParser,
    private val scheduler: Scheduler = PlayerSchedulers.ads,
    private val adsPlaybackTrackerListeners: List<AdsPlaybackTrackerListener>,
    private val playheadTickInMs: Long,
    now: () -> Long
) : AdsManager, LinearPlayerListener, HasAdBreaks, AdsPlaybackTracker.Listener {

    /**
     * Held in an atomic reference; tracking only starts once this is non-null at first-frame time,
     * and trackingUrl is the URL that gets polled.
     */
    internal data class AccessInfo(
        val awsSessionId: String,
        val streamUrl: String,
        val trackingUrl: String
    )

    // defaults

    private val playheadStartTimeInMs = AtomicLong()
    /**
     * Set from TimeInfo when the first frame renders; requestAds turns it into a Date for its log
     * line.
     */
    internal val currentPlayheadTimeInMs = AtomicLong()
    /**
     * Read in milliseconds and divided by 1000 to give the seconds used for filtering, validation
     * and listener callbacks; the action tracker reads it through a lambda, so it always sees the
     * latest value.
     */
    internal val playheadElapsedTimeMs = AtomicLong()

    // references

    internal val accessInfo = AtomicReference<AccessInfo>()

    // conditions

    internal val isBuffering = AtomicBoolean()
    /**
     * Written only by onAdPlaybackEvent and exposed through isAdPlaying.
     */
    private val isPlayingAd = AtomicBoolean()

    // logic

    private val disposables = DisposableMap()
    /**
     * Start and stop both use compareAndSet, so each runs once per cycle, and handleTrackingData
     * drops responses that arrive after stopTracking.
     */
    private val started = AtomicBoolean(false)
    /**
     * Null until the first accepted response; later responses are merged into it rather than
     * replacing it.
     */
    private val trackingBreaks = AtomicReference<AdPods>()

    /**
     * The lambda is evaluated on every call, so the timer sees buffering changes without being
     * notified of them.
     */
    internal val timer: AdsTimer = AdsTimerImpl(now) { isBuffering.get() }

    /**
     * One dispatcher is shared by the playback tracker and the action tracker, so both send
     * beacons through the same transport and scheduler.
     */
    private val beaconDispatcher: AdsBeaconDispatcher = AdsBeaconDispatcherImpl(
        logging = logging,
        transport = transport,
        scheduler = scheduler
    )

    /**
     * This object is both the listener and the adBreaksProvider, so the tracker reads the pods
     * stored by handleTrackingData through adsBreaks.
     */
    internal val playbackTracker: AdsPlaybackTracker = AdsPlaybackTrackerImpl(
        beaconDispatcher = beaconDispatcher,
        logging = logging,
        listener = this,
        timer = timer,
        scheduler = scheduler,
        playheadTickInMs = playheadTickInMs,
        adBreaksProvider = this
    )

    /**
     * Any action is tracked against the elapsed time at the moment of the call, not at
     * construction.
     */
    internal val actionTracker: AdsActionTracker = AdsActionTrackerImpl(
        this,
        beaconDispatcher = beaconDispatcher,
        elapsedTimeMs = { playheadElapsedTimeMs.get() }
    )

    // player events

    private val playerPaused = AtomicBoolean(false)
    /**
     * These flags pair mute with unmute and expand with collapse, so a repeated callback is logged
     * and ignored instead of sending a second beacon.
     */
    private val playerMuted = AtomicBoolean(false)
    private val playerExpanded = AtomicBoolean(false)

    /**
     * Passed to validate on every response.
     */
    private val expectedEvents = ExpectedPlaybackEvents()

    // private or internal functions

    private fun cancelPeriodicAdsRequest() {
        // Only the key 1 poll is removed; a key 2 request already in flight still completes and
        // goes through handleTrackingData.
        Log2.debug(TAG, "[cancelPeriodicAdsRequest] no args")
        // key 1: the periodic ads request
        disposables.remove(1)
    }

    /**
     * Converts milliseconds to seconds, for example a 500 ms tick becomes 0.5 and 12,300 ms
     * elapsed becomes 12.3, then uses these values to merge, filter and validate the pods.
     */
    private fun handleTrackingData(newData: TrackingData) {
        if (!started.get()) {
            Log2.warn(TAG, "[handleTrackingData] #ads; rejected (not Started)")
            return
        }

        val playheadTickInSeconds: Float = playheadTickInMs / 1000f
        val secondsElapsed: Float = playheadElapsedTimeMs.get() / 1000f

        var merged = AdPods(newData.adBreaks, newData.nextToken)
        val currentTrackingBreaks = trackingBreaks.get()

        currentTrackingBreaks?.adBreaks?.forEach { adBreak ->
            Log2.verbose(TAG, "[handleTrackingData] #ads; #before; curAdBreakTrackingEvents: %s", adBreak.adBreakTrackingEvents)
        }

        // merge may return null, and then only the new response is kept, which drops the pods
        // stored earlier.
        if (currentTrackingBreaks != null) {
            // merge multiple responses
            merged = currentTrackingBreaks.merge(merged) ?: merged
        }

        // Filtering comes before sorting, so validate and the listeners only see pods that are
        // still relevant at secondsElapsed, in sorted order.
        val finalBreaks = merged.filterOut(secondsElapsed, playheadTickInSeconds).sort()

        Log2.debug(TAG, "[handleTrackingData] #ads; finalBreaks: %s", finalBreaks)
        finalBreaks.validate(secondsElapsed, expectedEvents)

        finalBreaks.adBreaks?.forEach { adBreak ->
            Log2.debug(TAG, "[handleTrackingData] #ads; #after; newAdBreakTrackingEvents: %s", adBreak.adBreakTrackingEvents)
        }

        // Stored before the listeners run, so anything that reads adsBreaks during a callback
        // already gets the new list.
        trackingBreaks.set(finalBreaks)

        val trackingBreaksList = finalBreaks.adBreaks ?: emptyList()

        adsPlaybackTrackerListeners.forEach {
            it.onAdPodsReceived(adPods = trackingBreaksList, secondsElapsed = secondsElapsed)
        }
    }

    /**
     * Each call replaces the key 2 entry. doOnError sits before map, so parse failures reach only
     * the Log2 error callback and not logging.logTrackingURLFailure.
     */
    private fun requestAds(url: String) {
        val requested = transport.doGet(url)
            .subscribeOn(scheduler)
            .doOnSuccess { response -> logging.logTrackingURLResponse(response) }
            .doOnError { throwable -> logging.logTrackingURLFailure(throwable) }
            .map { response -> jsonParser.parseJson(response) }
            .doOnSubscribe { Log2.debug(TAG, "[requestAds] #ads; url: %s", url) }
            .subscribe(
                { trackingData ->
                    val secondsElapsed: Float = (playheadElapsedTimeMs.get() / 1000f)

                    // A response with no avails is still passed to handleTrackingData below, so
                    // its nextToken and any merge still take effect.
                    if (trackingData.avails.isNullOrEmpty()) {
                        Log2.verbose(TAG, "[requestAds] #ads; succeed; secondsElapsed: %s, TrackingData(avails[0], nextToken=%s)", secondsElapsed, trackingData.nextToken)
                    } else {
                        val currentPlayheadTime = Date(currentPlayheadTimeInMs.get())
                        val firstAd = trackingData.avails.firstOrNull()?.ads?.firstOrNull()
                        // A first ad at 12.5 s gives 12,500 ms; with a window start of 1,000,000
                        // ms it is logged as starting at 1,012,500 ms. This value is only used for
                        // logging.
                        val startTimeInMs = ((firstAd?.startTimeInSeconds ?: 0f) * 1000).roundToLong()
                        val adStartsAt = (playheadStartTimeInMs.get() + startTimeInMs)

                        Log2.info(TAG, "[requestAds] #ads; #hasAd; succeed; secondsElapsed: %s, currentPlayheadTime: %s, FirstAd(id: %s, startsAt: %s), TrackingData(avails[%s], nextToken=%s)", secondsElapsed, currentPlayheadTime, firstAd?.adId, Date(adStartsAt), trackingData.avails.size, trackingData.nextToken)
                    }

                    handleTrackingData(newData = trackingData)
                },
                { error ->
                    Log2.errorWithThrowable(TAG, error, "[requestAds] #ads; failed: %s", error)
                }
            )
        // key 2: the single ads request
        disposables.put(2, requested)
    }

    /**
     * An empty URL is rejected, which also covers a resume when accessInfo is null. An initial
     * delay of 0 fires the first request at once, and scheduling again replaces the key 1 entry.
     */
    private fun schedulePeriodicAdsRequest(url: String) {
        if (url.isEmpty()) {
            return Log2.warn(TAG, "[schedulePeriodicAdsRequest] #ads; rejected (trackingUrl is empty)")
        }

        Log2.debug(TAG, "[schedulePeriodicAdsRequest] #ads; trackingUrl: %s", url)

        // request immediately, then every 6 seconds
        val scheduled = Observable.interval(0L, 6L, TimeUnit.SECONDS, scheduler)
            .subscribe { sequence ->
                try {
                    // The catch only covers exceptions thrown while the request is being built;
                    // failures in the Rx chain go to the error callback in requestAds.
                    requestAds(url)
                } catch (throwable: Throwable) {
                    Log2.errorWithThrowable(TAG, throwable, "[schedulePeriodicAdsRequest] #ads; failed: %s", throwable)
                }
            }
        // key 1: the periodic ads request
        disposables.put(1, scheduled)
    }

    /**
     * The guard makes a second first-frame callback a no-op. logging.start runs before the other
     * logging calls, and the timer starts before polling and the playback tracker, which both
     * depend on it.
     */
    private fun startTracking(accessInfo: AccessInfo, timeInfo: TimeInfo) {
        if (!started.compareAndSet(false, true)) {
            Log2.warn(TAG, "[startTracking] #ads; rejected (already started); timeInfo: %s, accessInfo: %s", timeInfo, accessInfo)
            return
        }

        logging.start(accessInfo.awsSessionId)
        logging.logStreamURL(accessInfo.streamUrl)
        logging.logTrackingURL(accessInfo.trackingUrl)

        Log2.info(TAG, "[startTracking] #ads; timeInfo: %s, accessInfo: %s", timeInfo, accessInfo)

        timer.start(timeInfo)
        schedulePeriodicAdsRequest(accessInfo.trackingUrl)
        playbackTracker.start()
    }

    /**
     * The playback tracker stops first, then every request is disposed, then the timer and logging
     * stop, which reverses the start order.
     */
    private fun stopTracking() {
        if (!started.compareAndSet(true, false)) {
            Log2.warn(TAG, "[stopTracking] #ads; rejected (not started)")
            return
        }

        Log2.info(TAG, "[stopTracking] #ads; no args")
        playbackTracker.stop()
        disposables.disposeAll()
        timer.stop()
        logging.stop()
    }

    // initializer

    open override fun initialize(awsSessionId: String, streamUrl: String, trackingUrl: String) {
        // accessInfo is read on this same scheduler at first-frame time.
        scheduler.scheduleAction(
            AdsManagerImplInitializeClosure(awsSessionId, trackingUrl, streamUrl, this)
        )
    }

    // AdsManager / HasAdBreaks

    override val adsBreaks: List<AdPod> get() {
        // An empty list is returned until the first response is handled.
        return trackingBreaks.get()?.adBreaks ?: emptyList()
    }

    override val isAdPlaying: Boolean
        get() = isPlayingAd.get()

    // AdsPlaybackTracker.Listener interface

    override fun onAdPlaybackEvent(
        adPodIndex: Int,
        adPod: AdPod,
        adIndex: Int,
        ad: Ad,
        event: TrackingEvent,
        elapsedPlayheadTimeInSeconds: Float,
        currentPlayheadTimeInMs: Long
    ) {
        // Only AdPlayback events get past this check, so other event types never change
        // isPlayingAd.
        if (event.eventType !is TrackingEventType.AdPlayback) {
            return Log2.warn(TAG, "[onAdPlaybackEvent] rejected (event.eventType is not AdPlayback): %s", event.eventType)
        }

        // The pod works out from this ad and event type whether an ad is now playing, and this
        // object stores the result before the listeners are called.
        val isPlayingAd = adPod.isAdPlaying(ad, event.eventType)

        Log2.debug(TAG, "[onAdPlaybackEvent] secondsElapsed(%s): %s, adPodIndex: %s, adPodId: %s, adIndex: %s, adId: %s, eventId(%s): %s ",
            ad.startTimeInSeconds, elapsedPlayheadTimeInSeconds, adPodIndex, adPod.syntheticBreakId, adIndex, ad.id, event.eventType, event.eventId)

        this.isPlayingAd.set(isPlayingAd)
        adsPlaybackTrackerListeners.forEach { listener ->
            listener.onAdPlaybackEvent(adPodIndex, adPod, adIndex, ad, event, elapsedPlayheadTimeInSeconds, currentPlayheadTimeInMs)
        }
    }

    // LinearPlayerListener interface

    override fun onMediaSourceLoadError(error: MediaLoadError) {
        Log2.error(TAG, "[onMediaSourceLoadError] #ads; error: %s", error)
        // Unlike the other callbacks, this one runs on the caller's thread and is not scheduled.
        actionTracker.trackError()
    }

    override fun onPlayerBufferingChanged(isBuffering: Boolean) {
        // The buffering flag itself is read by the timer's lambda.
        scheduler.scheduleAction(AdsManagerImplOnPlayerBufferingChangedClosure(isBuffering, this))
    }

    override fun onPlayerCollapse() {
        scheduler.scheduleAction {
            // Only an expanded player can collapse, so a collapse sent before any expand is
            // rejected.
            if (playerExpanded.compareAndSet(true, false)) {
                Log2.debug(TAG, "[onPlayerCollapse] #ads; no ars")
                actionTracker.trackCollapse()
            } else {
                Log2.warn(TAG, "[onPlayerCollapse] #ads; rejected (not expanded)")
            }
        }
    }

    override fun onPlayerError(error: PlayerError) {
        scheduler.scheduleAction(AdsManagerImplOnPlayerErrorClosure(error, this))
    }

    override fun onPlayerExpand() {
        scheduler.scheduleAction {
            if (playerExpanded.compareAndSet(false, true)) {
                Log2.debug(TAG, "[onPlayerExpand] #ads; no ars")
                actionTracker.trackExpand()
            } else {
                Log2.warn(TAG, "[onPlayerExpand] #ads; rejected (already expanded)")
            }
        }
    }

    override fun onPlayerMinimize() {
        scheduler.scheduleAction {
            Log2.debug(TAG, "[onPlayerMinimize] #ads; no ars")
            // No flag is checked here, so every minimize is tracked.
            actionTracker.trackMinimize()
        }
    }

    override fun onPlayerMute() {
        scheduler.scheduleAction {
            if (playerMuted.compareAndSet(false, true)) {
                Log2.debug(TAG, "[onPlayerMute] #ads; no ars")
                actionTracker.trackMute()
            } else {
                Log2.warn(TAG, "[onPlayerMute] #ads; rejected (already muted)")
            }
        }
    }

    override fun onPlayerPause(isBackground: Boolean) {
        scheduler.scheduleAction {
            if (playerPaused.compareAndSet(false, true)) {
                Log2.debug(TAG, "[onPlayerPause] #ads; isBackground: %s", isBackground)
                actionTracker.trackPause()
                // A pause that sends the app to the background stops polling, and onPlayerResume
                // restarts it when fromBackground is true.
                if (isBackground) {
                    cancelPeriodicAdsRequest()
                }
            } else {
                Log2.warn(TAG, "[onPlayerPause] #ads; rejected (already paused); isBackground: %s", isBackground)
            }
        }
    }

    override fun onPlayerPlay(masterManifestUri: String, media: Media) {
        // Unlike the other closures, this one is not given a reference to this object.
        scheduler.scheduleAction(AdsManagerImplOnPlayerPlayClosure(masterManifestUri, media))
    }

    override fun onPlayerPlayheadTick(
        playheadStartTimeInMs: Long,
        elapsedPlayheadTimeMs: Long,
        currentPlayheadTimeInMs: Long,
        currentUnixTimeInMs: Long
    ) {
        // Every tick is handed to a closure on the ads scheduler, so these values are applied in
        // the same order as the other state changes.
        scheduler.scheduleAction(
            AdsManagerImplOnPlayerPlayheadTickClosure(
                elapsedPlayheadTimeMs,
                currentPlayheadTimeInMs,
                currentUnixTimeInMs,
                this,
                playheadStartTimeInMs
            )
        )
    }

    override fun onPlayerPlayingChanged(isPlaying: Boolean) {
        scheduler.scheduleAction(AdsManagerImplOnPlayerPlayingChangedClosure(isPlaying, this))
    }

    /**
     * Release and stop both end up in stopTracking, and the started guard turns whichever runs
     * second into a logged no-op.
     */
    override fun onPlayerRelease() {
        scheduler.scheduleAction {
            Log2.debug(TAG, "[onPlayerRelease] #ads; no ars")
            stopTracking()
        }
    }

    override fun onPlayerRenderedFirstFrame(timeInfo: TimeInfo) {
        scheduler.scheduleAction {
            // if `accessInfo` is undefined, don't start ads.
            val info = accessInfo.get() ?: return@scheduleAction Log2.warn(TAG, "[onPlayerRenderedFirstFrame] #ads; rejected (accessInfo is null)")

            // These are set before the listeners and startTracking run, so the first poll's log
            // line uses this frame's times.
            playheadStartTimeInMs.set(timeInfo.currentWindowStartTimeInMs)
            currentPlayheadTimeInMs.set(timeInfo.currentPlayheadTimeInMs)

            for (listener in adsPlaybackTrackerListeners) {
                listener.onAdsBaseTimeDefined(timeInfo.currentWindowStartTimeInMs)
            }

            Log2.info(TAG, "[onPlayerRenderedFirstFrame] #ads; mediaStartTime: %s, timeInfo: %s", Date(timeInfo.currentWindowStartTimeInMs), timeInfo)
            startTracking(info, timeInfo)
        }
    }

    override fun onPlayerResume(fromBackground: Boolean) {
        scheduler.scheduleAction {
            if (playerPaused.compareAndSet(true, false)) {
                Log2.debug(TAG, "[onPlayerResume] #ads; fromBackground: %s", fromBackground)
                // The started check keeps polling from restarting after a stop. A null accessInfo
                // gives an empty URL, which schedulePeriodicAdsRequest rejects.
                if (fromBackground && started.get()) {
                    val trackingUrl = accessInfo.get()?.trackingUrl ?: ""
                    schedulePeriodicAdsRequest(trackingUrl)
                }
                actionTracker.trackResume()
            } else {
                Log2.warn(TAG, "[onPlayerResume] #ads; rejected (not paused)")
            }
        }
    }

    override fun onPlayerStop() {
        scheduler.scheduleAction {
            Log2.debug(TAG, "[onPlayerStop] #ads; no ars")
            stopTracking()
        }
    }

    override fun onPlayerUnmute() {
        scheduler.scheduleAction {
            // Only a muted player can unmute, which keeps the mute and unmute beacons in pairs.
            if (playerMuted.compareAndSet(true, false)) {
                Log2.debug(TAG, "[onPlayerUnmute] #ads; no ars")
                actionTracker.trackUnmute()
            } else {
                Log2.warn(TAG, "[onPlayerUnmute] #ads; rejected (not muted)")
            }
        }
    }

    private companion object {
        // in the class: a top-level constant would make a file class that clashes with AdsManagerImplKt
        const val TAG = "AdsManager"
    }
}
