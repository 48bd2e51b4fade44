/*
 * Turns player playhead ticks into ad tracking beacons and listener callbacks. Each tick walks
 * every ad break from the provider, then each ad in it, then each tracking event, and compares
 * positions in seconds since playhead start against a window of one playhead tick either side of
 * the elapsed time. Ad break start events are evaluated before a break's ads and end events after
 * them, so their beacons bracket the ad beacons sent on the same tick. Playback events must also
 * follow the Begin, quartiles, Complete order held in ongoingAd. Every fired event is marked fired
 * so later ticks skip it, and ticks do nothing between stop() and start().
 */
package com.cylara.cpc.player.bionic.ads.impl

import com.cylara.cpc.player.bionic.ads.AdBreakId
import com.cylara.cpc.player.bionic.ads.AdId
import com.cylara.cpc.player.bionic.ads.AdsBeaconDispatcher
import com.cylara.cpc.player.bionic.ads.AdsLogging
import com.cylara.cpc.player.bionic.ads.AdsPlaybackTracker
import com.cylara.cpc.player.bionic.ads.AdsTimer
import com.cylara.cpc.player.bionic.ads.model.Ad
import com.cylara.cpc.player.bionic.ads.model.AdPod
import com.cylara.cpc.player.bionic.ads.model.HasAdBreaks
import com.cylara.cpc.player.bionic.ads.model.TrackingEvent
import com.cylara.cpc.player.bionic.ads.model.TrackingEventType
import app.logging.Log2
import math.MathUtils
import io.reactivex.Scheduler
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * Tracks Ad playback on each playhead tick and fires the Ad Break and Ad tracking beacons.
 *
 * When an [TrackingEventType.AdBreakStart] event is fired in [fireAdBreakEvent], a discontinuity is logged through
 * [AdsLogging.logDiscontinuity].
 *
 * @param adBreaksProvider The source of Ad Breaks data.
 * @param beaconDispatcher The Ad Beacons executor.
 * @param logging Used to log discontinuities.
 * @param timer A timer.
 * @param scheduler A scheduler.
 * @param playheadTickInMs The provider's playhead tick period.
 * @param listener Notified of every fired Ad playback event.
 */
internal class AdsPlaybackTrackerImpl(
    private val adBreaksProvider: HasAdBreaks,
    private val beaconDispatcher: AdsBeaconDispatcher,
    private val logging: AdsLogging,
    private val timer: AdsTimer,
    private val scheduler: Scheduler,
    private val playheadTickInMs: Long,
    private val listener: AdsPlaybackTracker.Listener,
) : AdsPlaybackTracker {
    /**
     * Half-width of every timing window. For example, a 500 ms tick gives 0.5 s, so at 10.0 s
     * elapsed anything due between 9.5 s and 10.5 s counts as due now, which catches events that
     * fall between two ticks.
     */
    private val playheadTickInSeconds: Float = playheadTickInMs / 1000f
    /**
     * Set by start() and cleared by stop(); while false, handleAdBreaks returns before reading any
     * ad break, so ticks change no state.
     */
    private val started = AtomicBoolean(false)

    // A counter of all Ad Breaks started so far.
    private val absolutePodIndex = AtomicInteger(kUninitializedAbsolutePodIndex)

    // The Ad Break ID that is currently being played.
    private val ongoingAdBreakId = AtomicReference<String?>(null)

    // The Ad that is currently being played, with its progress.
    private val ongoingAd = AtomicReference<OngoingAd?>(null)
    /**
     * Only throttles the periodic verbose log in handleAdBreaks: it is updated once playhead
     * progress exceeds 30 s since the last update, and it is never read for tracking decisions.
     */
    private val lastMillisElapsed = AtomicLong(0)

    /**
     * Expected transitions for Ads:
     *      Begin -> FirstQuartile -> Midpoint -> ThirdQuartile -> Complete -> Begin
     * Repeating the current event type is allowed; a new Ad may only start with Begin.
     */
    private fun canApply(
        ongoingAd: OngoingAd?,
        nextAdId: String?,
        nextEventType: TrackingEventType.AdPlayback,
    ): Boolean {
        // With no ongoing Ad only Begin is accepted. For example, if ad A is at Midpoint, another
        // Midpoint for A or a ThirdQuartile for A passes, but FirstQuartile for A fails, and
        // anything but Begin for a different ad fails.
        return when (ongoingAd) {
            null -> nextEventType is TrackingEventType.AdPlayback.Begin
            else -> when {
                // A different ad id needs Begin, whatever progress the previous Ad reached, so an
                // Ad that never completed can still be followed by a new one.
                ongoingAd.adId != nextAdId -> nextEventType is TrackingEventType.AdPlayback.Begin
                else -> when (ongoingAd.adProgress) {
                    is TrackingEventType.AdPlayback.Begin -> {
                        nextEventType is TrackingEventType.AdPlayback.Begin ||
                                nextEventType is TrackingEventType.AdPlayback.FirstQuartile
                    }
                    is TrackingEventType.AdPlayback.FirstQuartile -> {
                        nextEventType is TrackingEventType.AdPlayback.FirstQuartile ||
                                nextEventType is TrackingEventType.AdPlayback.Midpoint
                    }
                    is TrackingEventType.AdPlayback.Midpoint -> {
                        nextEventType is TrackingEventType.AdPlayback.Midpoint ||
                                nextEventType is TrackingEventType.AdPlayback.ThirdQuartile
                    }
                    is TrackingEventType.AdPlayback.ThirdQuartile -> {
                        nextEventType is TrackingEventType.AdPlayback.ThirdQuartile ||
                                nextEventType is TrackingEventType.AdPlayback.Complete
                    }
                    is TrackingEventType.AdPlayback.Complete -> {
                        // After Complete, a Begin with the same ad id is accepted again, which
                        // lets the same Ad restart its cycle.
                        nextEventType is TrackingEventType.AdPlayback.Complete ||
                                nextEventType is TrackingEventType.AdPlayback.Begin
                    }
                }
            }
        }
    }

    /**
     * Acts only on AdBreakStart and AdBreakEnd. Any other event type falls through without beacons
     * and without being marked fired.
     */
    private fun fireAdBreakEvent(
        adBreakId: String,
        secondsElapsed: Float,
        event: TrackingEvent,
    ) {
        if (event.eventType is TrackingEventType.AdBreakStart || event.eventType is TrackingEventType.AdBreakEnd) {
            if (event.eventType is TrackingEventType.AdBreakStart) {
                // The discontinuity is logged before any start beacon is dispatched.
                logging.logDiscontinuity()
            }

            Log2.warn(
                kTag, "[fireAdBreakEvent] #ads; fire adBreakEvent[%s]" +
                    "; secondsElapsed: %s, event: TrackingEvent(" +
                    "id=%s, type=%s, isFired=%s, startTime=%s, beaconUrls[%s])",
                adBreakId, secondsElapsed, event.id, event.eventType,
                event.isFired, event.startTimeInSeconds, event.beaconUrls?.size,
            )

            // Sends one beacon per URL, tagged with the break id and the event type. A null list
            // sends nothing, but the event is still marked fired below.
            event.beaconUrls?.forEach { adBeacon ->
                beaconDispatcher.fireBeacon(AdBreakId(adBreakId), event.eventType, adBeacon)
            }

            // Once marked, the isFired check in handleAdBreakEvent skips this event on every later
            // tick, so each break event goes out at most once.
            event.markFired()
        }
    }

    /**
     * Same pattern as fireAdBreakEvent, but for AdPlayback events with beacons tagged by AdId.
     * Other event types are ignored and stay unfired.
     */
    private fun fireAdEvent(
        adId: String,
        secondsElapsed: Float,
        event: TrackingEvent,
    ) {
        if (event.eventType is TrackingEventType.AdPlayback) {
            Log2.warn(
                kTag, "[fireAdEvent] #ads; fire adEvent[%s]; secondsElapsed: %s" +
                    ", event: TrackingEvent(id=%s, type=%s, isFired=%s, startTime=%s, duration=%s, beaconUrls[%s])",
                adId, secondsElapsed, event.eventId, event.eventType, event.isFired,
                event.startTimeInSeconds, event.duration, event.beaconUrls?.size,
            )

            event.beaconUrls?.forEach { adBeacon ->
                beaconDispatcher.fireBeacon(AdId(adId), event.eventType, adBeacon)
            }

            // Marks the event so handleAdEvent skips it on later ticks. Ad.hasFiredPlaybackEvent
            // and isPlaybackEventsPartiallyFired are called on the same Ad in later evaluations.
            event.markFired()
        }
    }

    /**
     * Decides whether an Ad's events are worth evaluating this tick. The Ad needs an id, a start
     * and a duration. Its span [start, start + duration] must overlap the tick window, unless it
     * has already ended and isPlaybackEventsPartiallyFired() is true, in which case its remaining
     * events are still evaluated.
     */
    private fun handleAd(
        currentAdBreak: AdPod,
        adIndexInBreak: Int,
        currentAd: Ad,
        playheadStartTimeMs: Long,
        elapsedPlayheadTimeMs: Long,
        currentPlayheadTimeUtcMs: Long,
        adPlaybackTickPeriodMs: Long,
    ) {
        val startTime = Date(playheadStartTimeMs)
        val currentTime = Date(currentPlayheadTimeUtcMs)
        // Converts milliseconds to fractional seconds, for example 29600 ms to 29.6 s, matching
        // the units of the ad model times.
        val secondsElapsed = elapsedPlayheadTimeMs / 1000f

        val secondsElapsedMin = secondsElapsed - playheadTickInSeconds
        val secondsElapsedMax = secondsElapsed + playheadTickInSeconds

        if (currentAd.adId == null) {
            Log2.trace(kTag, "[handleAd] #ads; rejected (adId is null): %s", currentAd)
            return
        }

        val adStartTimeInSeconds = currentAd.startTimeInSeconds
        if (adStartTimeInSeconds == null) {
            Log2.trace(kTag, "[handleAd] #ads; rejected (adStartTimeInSeconds is null): %s", currentAd)
            return
        }

        val adDurationInSeconds = currentAd.durationInSeconds
        if (adDurationInSeconds == null) {
            Log2.trace(kTag, "[handleAd] #ads; rejected (durationInSeconds is null): %s", currentAd)
            return
        }

        val adMinTimeInSeconds = adStartTimeInSeconds
        // For example, start 30 s with duration 15 s gives an end of 45 s.
        val adMaxTimeInSeconds = adStartTimeInSeconds + adDurationInSeconds

        // With a 0.5 s tick the Ad above is skipped at 29.4 s elapsed (29.9 < 30) but evaluated at
        // 29.6 s (30.1 ≥ 30), up to one tick early.
        if (secondsElapsedMax < adMinTimeInSeconds) {
            val adAbsoluteStartTimeUtc = Date(
                playheadStartTimeMs +
                        MathUtils.roundToLong(adStartTimeInSeconds * 1000L),
            )

            Log2.verbose(
                kTag, "[handleAd] #ads; secondsElapsed: %s; skip (ad not Started)" +
                    "; adBreakId: %s, adId: %s, adStartTime(%s): %s, currentPlayheadTime: %s",
                secondsElapsed, currentAdBreak.syntheticBreakId, currentAd.adId,
                adStartTimeInSeconds, adAbsoluteStartTimeUtc, currentTime,
            )

            // Ad is not started yet.
            return
        }

        // The Ad counts as ended when even the lower edge of the window is past its end, for
        // example 46.0 - 0.5 = 45.5 > 45.
        if (secondsElapsedMin > adMaxTimeInSeconds) {
            val isPartiallyFired = currentAd.isPlaybackEventsPartiallyFired()
            val adAbsoluteStopTime = Date(
                playheadStartTimeMs +
                        MathUtils.roundToLong(1000L * (adMaxTimeInSeconds)),
            )

            Log2.verbose(
                kTag, "[handleAd] #ads; secondsElapsed: %s, skip (ad Ended)" +
                    "; adBreakId: %s, adId: %s, isPartiallyFired: %s" +
                    ", adStopTime(%s): %s, currentPlayheadTime: %s",
                secondsElapsed, currentAdBreak.syntheticBreakId, currentAd.adId, isPartiallyFired,
                adMaxTimeInSeconds, adAbsoluteStopTime, currentTime,
            )

            // When isPartiallyFired is true, execution continues so the remaining events of an Ad
            // that only partly fired can still be evaluated.
            if (!isPartiallyFired) {
                Log2.verbose(
                    kTag, "[handleAd] #ads; secondsElapsed: %s, skip (ad Ended & Fired/Missed)" +
                        "; adBreakId: %s, adId: %s, adEvents: %s",
                    secondsElapsed, currentAdBreak.syntheticBreakId, currentAd.adId, currentAd.trackingEvents,
                )

                // Ad has ended and its playback events are not partially fired.
                return
            } else {
                Log2.verbose(
                    kTag, "[handleAd] #ads; secondsElapsed: %s" +
                        ", continue (ad Ended & partially Fired)" +
                        "; adBreakId: %s, adId: %s",
                    secondsElapsed, currentAdBreak.syntheticBreakId, currentAd.adId,
                )
            }
        }

        // The Ad is ready for evaluation:
        if (ongoingAdBreakId.get() != currentAdBreak.syntheticBreakId && secondsElapsedMin <= adMaxTimeInSeconds) {
            // A break counts as newly started the first time one of its Ads is evaluated inside
            // its window with a different break id stored. Comparing ids keeps later ads and later
            // ticks of the same break from counting it again. The counter goes from -1 to 0 for
            // the first break after start().
            ongoingAdBreakId.set(currentAdBreak.syntheticBreakId)
            absolutePodIndex.incrementAndGet()

            // The zero fallback only affects this log timestamp; the break id and counter update
            // above do not depend on it.
            val adAbsoluteStartTime = Date(
                playheadStartTimeMs +
                        MathUtils.roundToLong((currentAdBreak.startTimeInSeconds ?: 0f) * 1000L),
            )

            Log2.warn(
                kTag, "[handleAd] #ads; secondsElapsed: %s" +
                    "; New AdBreak started" +
                    "; adBreakId: %s, adBreakIndex: %s, adId: %s, adBreakStartTime: %s, currentPlayheadTime: %s",
                secondsElapsed, currentAdBreak.syntheticBreakId, absolutePodIndex.get(), currentAd.adId,
                adAbsoluteStartTime, currentTime,
            )
        }

        // Call [handleAdEvent] for each tracking event of the Ad, always
        currentAd.trackingEvents?.forEach { event ->
            handleAdEvent(
                currentAdBreak,
                adIndexInBreak,
                currentAd,
                event,
                playheadStartTimeMs,
                elapsedPlayheadTimeMs,
                currentPlayheadTimeUtcMs,
                adPlaybackTickPeriodMs,
            )
        }
    }

    /**
     * Evaluate the Ad Break. Then, evaluate each Ad individually.
     */
    private fun handleAdBreak(
        currentAdBreak: AdPod,
        playheadStartTimeMs: Long,
        elapsedPlayheadTimeMs: Long,
        currentPlayheadTimeUtcMs: Long,
        adPlaybackTickPeriodMs: Long,
    ) {
        // Gates a break on its start and stop times, then evaluates break start events, each Ad in
        // list order, and break end events. There is no upper bound check here, so a break past
        // its stop time still reaches its ads and events, whose own checks decide what fires.
        val adBreakId = currentAdBreak.syntheticBreakId
        val currentTime = Date(currentPlayheadTimeUtcMs)
        val secondsElapsed = elapsedPlayheadTimeMs / 1000f

        val secondsElapsedMax = secondsElapsed + playheadTickInSeconds

        val adBreakStartTimeInSeconds = currentAdBreak.startTimeInSeconds
        if (adBreakStartTimeInSeconds == null) {
            Log2.trace(kTag, "[handleAdBreak] #ads; rejected (adBreakStartTimeInSeconds is null): %s", currentAdBreak)
            return
        }

        val adBreakStopTimeInSeconds = currentAdBreak.stopTimeInSeconds
        if (adBreakStopTimeInSeconds == null) {
            Log2.trace(kTag, "[handleAdBreak] #ads; rejected (adBreakStopTimeInSeconds is null): %s", currentAdBreak)
            return
        }

        val adBreakMinTimeInSeconds = adBreakStartTimeInSeconds
        val adBreakMaxTimeInSeconds = adBreakStopTimeInSeconds

        // Before the window reaches the break start, neither its events nor its ads are examined,
        // so no Ad in it can be counted as a new break either.
        if (secondsElapsedMax < adBreakMinTimeInSeconds) {
            val adAbsoluteStartTime = Date(
                playheadStartTimeMs +
                        MathUtils.roundToLong(adBreakStartTimeInSeconds * 1000L),
            )

            Log2.verbose(
                kTag, "[handleAdBreak] #ads; secondsElapsed: %s; skip (adBreak not Started)" +
                    "; adBreakId: %s, adStartTime: %s, currentPlayheadTime: %s",
                secondsElapsed, adBreakId, adAbsoluteStartTime, currentTime,
            )

            // Ad Break is not started yet.
            return
        }

        // AdBreakStart events are handled before the Ads, AdBreakEnd events after them.
        val adBreakEvents = currentAdBreak.adBreakTrackingEvents ?: emptyList()
        // Start events go first so that, on the tick where a break and its first Ad both become
        // due, the AdBreakStart beacons and the discontinuity log come before the Ad's Begin.
        adBreakEvents.forEach { event ->
            if (event.eventType is TrackingEventType.AdBreakStart) {
                handleAdBreakEvent(
                    currentAdBreak,
                    event,
                    adBreakStartTimeInSeconds,
                    playheadStartTimeMs,
                    elapsedPlayheadTimeMs,
                    currentPlayheadTimeUtcMs,
                    adPlaybackTickPeriodMs,
                )
            }
        }

        // Call [handleAd] individually for each Ad, always
        currentAdBreak.ads?.forEachIndexed { adIndex, ad ->
            handleAd(
                currentAdBreak,
                adIndex,
                ad,
                playheadStartTimeMs,
                elapsedPlayheadTimeMs,
                currentPlayheadTimeUtcMs,
                adPlaybackTickPeriodMs,
            )
        }

        // End events are handled last and timed at the stop time, so a final Complete that falls
        // due on the same tick goes out before AdBreakEnd.
        adBreakEvents.forEach { event ->
            if (event.eventType is TrackingEventType.AdBreakEnd) {
                handleAdBreakEvent(
                    currentAdBreak,
                    event,
                    adBreakMaxTimeInSeconds,
                    playheadStartTimeMs,
                    elapsedPlayheadTimeMs,
                    currentPlayheadTimeUtcMs,
                    adPlaybackTickPeriodMs,
                )
            }
        }
    }

    /**
     * Fires a break event once the window's upper edge reaches eventTimeInSeconds. For example,
     * with stop 120 s, elapsed 119.6 s and a 0.5 s tick, 120.1 ≥ 120 fires. There is no expiry
     * check, so an unfired break event also fires on any later tick.
     */
    private fun handleAdBreakEvent(
        currentAdBreak: AdPod,
        event: TrackingEvent,
        eventTimeInSeconds: Float,
        playheadStartTimeMs: Long,
        elapsedPlayheadTimeMs: Long,
        currentPlayheadTimeUtcMs: Long,
        adPlaybackTickPeriodMs: Long,
    ) {
        val adBreakId = currentAdBreak.syntheticBreakId
        val currentTime = Date(currentPlayheadTimeUtcMs)
        val secondsElapsed = elapsedPlayheadTimeMs / 1000f
        val secondsElapsedMax = secondsElapsed + playheadTickInSeconds

        val isADBreakEvent = event.eventType is TrackingEventType.AdBreakStart ||
                event.eventType is TrackingEventType.AdBreakEnd
        if (!isADBreakEvent) {
            Log2.trace(
                kTag,
                "[handleAdBreakEvent] #ads; secondsElapsed: %s; rejected (event is not AdPlayback.AdBreak): %s",
                secondsElapsed,
                event,
            )
            return
        }

        // An event without a URL list is rejected without being marked fired, so it is re-examined
        // and rejected again on every tick.
        if (event.beaconUrls == null) {
            Log2.trace(kTag, "[handleAdBreakEvent] #ads; rejected[%s] (invalid event): %s", adBreakId, event)
            return
        }

        // Used only in the log lines below.
        val eventTime = Date(
            playheadStartTimeMs +
                MathUtils.roundToLong(1000L * (eventTimeInSeconds)),
        )

        if (event.isFired) {
            Log2.trace(
                kTag, "[handleAdBreakEvent] #ads; secondsElapsed: %s; skip (event already Fired)" +
                    "; id: %s, eventAlias: '%s', adBreakId: %s, eventStartTime(%s): %s, currentPlayheadTime: %s",
                secondsElapsed, event.id, event.eventType, adBreakId, eventTimeInSeconds, eventTime, currentTime,
            )

            return
        } else if (secondsElapsedMax < eventTimeInSeconds) {
            Log2.verbose(
                kTag, "[handleAdBreakEvent] #ads; secondsElapsed: %s; skip (event not Started)" +
                    "; id: %s, eventAlias: '%s', adBreakId: %s, eventStartTime(%s): %s, currentPlayheadTime: %s",
                secondsElapsed, event.id, event.eventType, adBreakId, eventTimeInSeconds, eventTime, currentTime,
            )

            return
        }

        // Reached only for an unfired break event whose time is within or before the current
        // window.
        fireAdBreakEvent(adBreakId, secondsElapsed, event)
    }

    private fun handleAdBreaks(
        playheadStartTimeMs: Long,
        elapsedPlayheadTimeMs: Long,
        currentPlayheadTimeUtcMs: Long,
        adPlaybackTickPeriodMs: Long,
    ) {
        // Ticks arriving before start() or after stop() are dropped here.
        if (!started.get()) {
            Log2.trace(kTag, "[handleAdBreaks] #ads; rejected (not Started)")
            return
        }

        // The provider is read on each tick, so changes to its break list take effect on the next
        // tick.
        val adBreaks = adBreaksProvider.adsBreaks
        // Logs the tick timing at most about once per 30 s of playhead progress. A seek backwards
        // gives a negative difference, so nothing is logged until progress passes the stored value
        // by 30 s again.
        if (elapsedPlayheadTimeMs - lastMillisElapsed.get() > 30000L) {
            Log2.verbose(
                kTag, "[handleAdBreaks] #ads; elapsedPlayheadTimeMs: %s" +
                    ", playheadStartTime: %s, currentPlayheadTime: %s",
                elapsedPlayheadTimeMs, Date(playheadStartTimeMs), Date(currentPlayheadTimeUtcMs),
            )

            lastMillisElapsed.set(elapsedPlayheadTimeMs)
        }

        // Every break is evaluated on every tick in the provider's order. Breaks that are not yet
        // due return early in handleAdBreak.
        adBreaks.forEach { currentAdBreak ->
            handleAdBreak(
                currentAdBreak,
                playheadStartTimeMs,
                elapsedPlayheadTimeMs,
                currentPlayheadTimeUtcMs,
                adPlaybackTickPeriodMs,
            )
        }
    }

    /**
     * Evaluates a single Ad playback event and fires it when it is due and the transition is valid.
     */
    private fun handleAdEvent(
        currentAdBreak: AdPod,
        adIndexInBreak: Int,
        currentAd: Ad,
        event: TrackingEvent,
        playheadStartTimeMs: Long,
        elapsedPlayheadTimeMs: Long,
        currentPlayheadTimeUtcMs: Long,
        adPlaybackTickPeriodMs: Long,
    ) {
        // Break events stored in an Ad's event list are silently ignored here. Break events are
        // handled only through handleAdBreak.
        if (event.eventType !is TrackingEventType.AdPlayback) {
            return
        }

        // Any missing field rejects the event on every tick without marking it fired. After this
        // check the fields are used as non-null below.
        if (event.beaconUrls == null ||
            event.startTimeInSeconds == null ||
            event.durationInSeconds == null ||
            event.eventId == null
        ) {
            Log2.trace(kTag, "[handleAdEvent] #ads; rejected[%s] (invalid event): %s", currentAd.id, event)
            return
        }

        val startTime = Date(playheadStartTimeMs)
        val currentTime = Date(currentPlayheadTimeUtcMs)
        val secondsElapsed = elapsedPlayheadTimeMs / 1000f

        val secondsElapsedMin = secondsElapsed - playheadTickInSeconds
        val secondsElapsedMax = secondsElapsed + playheadTickInSeconds

        // The window check below fires an event when its start is within one tick of the elapsed
        // time. For example, a start of 37.5 s fires at 37.2 s elapsed (37.7 ≥ 37.5) and at 37.9 s
        // (37.4 ≤ 37.5).
        if (event.isFired) {
            Log2.trace(
                kTag, "[handleAdEvent] #ads; secondsElapsed: %s; skip (event already Fired)" +
                    "; eventAlias: '%s', adId: %s, eventId: %s" +
                    ", eventStartTime(%s): %s, eventDurationInSeconds: %s" +
                    ", currentPlayheadTime: %s",
                secondsElapsed, event.eventType, currentAd.id, event.eventId,
                event.startTimeInSeconds, Date(startTime.time + MathUtils.roundToLong(event.startTimeInSeconds * 1000L)),
                event.durationInSeconds, currentTime,
            )

            return
        } else if (secondsElapsedMax < event.startTimeInSeconds) {
            Log2.verbose(
                kTag, "[handleAdEvent] #ads; secondsElapsed: %s; skip (event not Started)" +
                    "; eventAlias: '%s', adId: %s, eventId: %s" +
                    ", eventStartTime(%s): %s, eventDurationInSeconds: %s" +
                    ", currentPlayheadTime: %s",
                secondsElapsed, event.eventType, currentAd.id, event.eventId,
                event.startTimeInSeconds, Date(startTime.time + MathUtils.roundToLong(event.startTimeInSeconds * 1000L)),
                event.durationInSeconds, currentTime,
            )

            return
        } else if (secondsElapsedMin > event.startTimeInSeconds) {
            val isBeginEvent = event.eventType is TrackingEventType.AdPlayback.Begin
            val hasFiredPlaybackEvent = currentAd.hasFiredPlaybackEvent()
            Log2.verbose(
                kTag, "[handleAdEvent] #ads; secondsElapsed: %s; skip (event Expired)" +
                    "; eventAlias: '%s', adId: %s, eventId: %s, isFired: %s, hasFiredPlaybackEvent: %s" +
                    ", eventStartTime(%s): %s, eventDurationInSeconds: %s" +
                    ", currentPlayheadTime: %s",
                secondsElapsed, event.eventType, currentAd.id, event.eventId, event.isFired, hasFiredPlaybackEvent,
                event.startTimeInSeconds, Date(startTime.time + MathUtils.roundToLong(event.startTimeInSeconds * 1000L)),
                event.durationInSeconds, currentTime,
            )

            // An expired event is only fired if it is 'Begin' or if another playback event
            //   was already fired for this Ad.
            if (!isBeginEvent && !hasFiredPlaybackEvent) {
                Log2.verbose(
                    kTag, "[handleAdEvent] #ads; secondsElapsed: %s" +
                        "; skip (event Expired & not Begin & no other Fired)" +
                        "; eventAlias: '%s', adId: %s, eventId: %s" +
                        ", isBeginEvent: %s, hasFiredPlaybackEvent: %s",
                    secondsElapsed, event.eventType, currentAd.id, event.eventId, isBeginEvent, hasFiredPlaybackEvent,
                )

                return
            } else {
                Log2.verbose(
                    kTag, "[handleAdEvent] #ads; secondsElapsed: %s" +
                        "; continue (event Expired & not Fired)" +
                        "; eventAlias: '%s', adId: %s, eventId: %s",
                    secondsElapsed, event.eventType, currentAd.id, event.eventId,
                )
            }
        }

        // A rejected transition leaves the event unfired, so it is retried on later ticks, by
        // which time it may have expired.
        val oldOngoingAd = ongoingAd.get()
        val canApply = canApply(oldOngoingAd, currentAd.id, event.eventType)
        if (!canApply) {
            Log2.trace(kTag, "[handleAdEvent] #ads; rejected (unexpected transition); adId: %s" +
                ", transition: %s <= %s; beaconUrls[%s]",
                currentAd.id, event.eventType, oldOngoingAd?.adProgress, event.beaconUrls.size,
            )

            // Unexpected transitions are discarded.
            return
        }

        // The accepted event type becomes the Ad's progress. The next event for this Ad is checked
        // against it in canApply.
        val newOngoingAd = OngoingAd(currentAd.id, event.eventType)
        if (oldOngoingAd?.adId != newOngoingAd.adId) {
            Log2.warn(kTag, "[handleAdEvent] #ads; secondsElapsed: %s, New Ad started: %s", secondsElapsed, currentAd.id)
        }

        Log2.debug(
            kTag, "[handleAdEvent] #ads; adId(%s): %s" +
                ", transition: %s <= %s, secondsElapsed: %s, beaconUrls[%s]",
            adIndexInBreak, currentAd.id, event.eventType, oldOngoingAd?.adProgress,
            secondsElapsed, event.beaconUrls?.size,
        )

        // State is updated first, then beacons are sent, then the listener is told. The listener
        // gets the break counter as it stands after this tick's break detection in handleAd.
        ongoingAd.set(newOngoingAd)
        fireAdEvent(currentAd.id, secondsElapsed, event)
        listener.onAdPlaybackEvent(
            absolutePodIndex.get(),
            currentAdBreak,
            adIndexInBreak,
            currentAd,
            event,
            secondsElapsed,
            currentPlayheadTimeUtcMs,
        )
    }

    /**
     * Any Throwable from the tick is logged and swallowed, so a failure never propagates back to
     * the player's tick caller. Events fired before the throw stay marked fired, and the others
     * are retried on the next tick.
     */
    override fun onPlayerPlayheadTick(
        playheadStartTimeMs: Long,
        elapsedPlayheadTimeMs: Long,
        currentPlayheadTimeUtcMs: Long,
        adPlaybackTickPeriodMs: Long,
    ) {
        try {
            handleAdBreaks(playheadStartTimeMs, elapsedPlayheadTimeMs, currentPlayheadTimeUtcMs, adPlaybackTickPeriodMs)
        } catch (e: Throwable) {
            Log2.error(kTag, e, "[start] #ads; failed: %s", e)
        }
    }

    /**
     * compareAndSet makes a repeated start() a no-op. A successful start resets the break counter
     * to -1; the ongoing break id is cleared only by stop().
     */
    override fun start() {
        if (!started.compareAndSet(false, true)) {
            Log2.trace(kTag, "[start] #ads; rejected (already started)")
            return
        }

        absolutePodIndex.set(kUninitializedAbsolutePodIndex)
        Log2.warn(kTag, "[start] #ads; no args")
    }

    override fun stop() {
        // Stop resets the break index and the ongoing break id, but the ongoing Ad is kept. After
        // a restart, the break that is playing advances the index again.
        if (!started.compareAndSet(true, false)) {
            Log2.trace(kTag, "[stop] #ads; rejected (already stopped)")
            return
        }

        Log2.warn(kTag, "[stop] #ads; no args")
        absolutePodIndex.set(kUninitializedAbsolutePodIndex)
        ongoingAdBreakId.set(null)
    }

    private companion object {
        const val kTag = "AdsPlaybackTracker"
        /**
         * Starting at -1 means the first break detected after start() is reported to the listener
         * with index 0.
         */
        const val kUninitializedAbsolutePodIndex = -1
    }
}
