package com.cylara.cpc.core.aep

import com.cylara.cpc.player.ads.AdBreak
import actions.OnceAction
import aep.model.AepCustomMetadata
import aep.model.AepMediaMetadata
import aep.tracking.AepTracking
import aep.tracking.AepTrackingImpl
import com.cylara.cpc.player.Media
import com.cylara.cpc.player.PlayerError
import com.cylara.cpc.player.TimeInfo
import com.cylara.cpc.player.ads.AdPlaybackEvent
import com.cylara.cpc.player.linear.NextProgramStart
import com.cylara.cpc.player.reactive.PlayerSchedulers
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import app.logging.Log2
import io.reactivex.Scheduler
import scheduling.runOn

private const val TAG = "AepLiveAdTracking"

/**
 * 86400 is the number of seconds in one day.
 */
private const val CHAPTER_LEN_NONE = 86400.0

/**
 * Maps each ad break type to a lowercase label; the when covers every enum value.
 */
internal fun AdBreak.Type.stringify(): String =
    when (this) {
        AdBreak.Type.PREROLL -> "preroll"
        AdBreak.Type.MIDROLL -> "midroll"
        AdBreak.Type.POSTROLL -> "postroll"
        AdBreak.Type.UNKNOWN -> "unknown"
    }

/**
 * Implementation of [AepLiveAdTracking] that integrates live ad tracking
 * with AEP using the provided [scheduler].
 *
 * Manages session, chapter, ad-break, and ad tracking events - including playhead updates,
 * buffering state, and session termination - for live stream scenarios.
 *
 * @property scheduler Scheduler used for async execution (default: [PlayerSchedulers.getAnalytics]).
 */
class AepLiveAdTrackingImpl(
    private val scheduler: Scheduler = PlayerSchedulers.analytics
) : AepLiveAdTracking {
    /**
     * Stores the program start time and duration and passes the media metadata and custom metadata to AEP tracking.
     */
    override fun initialize(
        startTimeInMs: Long,
        mediaMetadata: AepMediaMetadata,
        customMetadata: AepCustomMetadata
    ) = runOn(scheduler) {
        Log2.debug(
            "AepLiveAdTracking", "[initialize] #aep; #ads; startTimeInMs: %s, mediaMetadata: %s, customMetadata: %s",
            startTimeInMs, mediaMetadata, customMetadata
        )

        // Stored for the conversions from absolute to program-relative time in trackChapterStart
        // and updateCurrentPlayhead. Both read 0 until this runs.
        programStartTimeInMs.set(startTimeInMs)
        // Read later by trackSessionStart when a new session is opened.
        programDurationInMs.set(mediaMetadata.durationInMs())

        aepTracking.setMetadata(mediaMetadata, customMetadata)
    }

    /**
     * Updates the tracking with a new start time and metadata.
     */
    override fun update(
        startTimeInMs: Long,
        mediaMetadata: AepMediaMetadata,
        customMetadata: AepCustomMetadata
    ) = runOn(scheduler, AepLiveAdTrackingImplUpdateClosure(startTimeInMs, mediaMetadata, customMetadata, this))

    /**
     * Triggers when the player reports a buffering state change (buffering or not buffering).
     */
    override fun onPlayerBufferingChanged(isBuffering: Boolean) =
        runOn(scheduler, AepLiveAdTrackingImplOnPlayerBufferingChangedClosure(isBuffering, this))

    /**
     * Triggers when a player error occurs.
     */
    override fun onPlayerError(error: PlayerError) =
        runOn(scheduler, AepLiveAdTrackingImplOnPlayerErrorClosure(error, this))

    /**
     * Triggers when the player is paused.
     */
    override fun onPlayerPause(isPaused: Boolean) =
        runOn(scheduler, AepLiveAdTrackingImplOnPlayerPauseClosure(isPaused, this))

    /**
     * Triggers when the player starts playback.
     */
    override fun onPlayerPlay(masterManifestUri: String, media: Media) =
        runOn(scheduler, AepLiveAdTrackingImplOnPlayerPlayClosure(masterManifestUri, media, this))

    /**
     * Called on each playhead tick.
     */
    override fun onPlayerPlayheadTick(
        position: Long,
        bufferedPosition: Long,
        tickStartInMs: Long,
        tickPlayheadInMs: Long
    ) = runOn(scheduler, AepLiveAdTrackingImplOnPlayerPlayheadTickClosure(tickPlayheadInMs, tickStartInMs, this))

    /**
     * Triggered when the first frame has been rendered on screen.
     */
    override fun onPlayerRenderedFirstFrame(timeInfo: TimeInfo) =
        runOn(scheduler, AepLiveAdTrackingImplOnPlayerRenderedFirstFrameClosure(timeInfo, this))

    /**
     * Triggers when the player resumes playback.
     */
    override fun onPlayerResume(isResumed: Boolean) =
        runOn(scheduler, AepLiveAdTrackingImplOnPlayerResumeClosure(isResumed, this))

    /**
     * Triggered when the player is stopped (e.g., end of playback or user exit). Ends the current session.
     */
    override fun onPlayerStop() =
        runOn(scheduler) {

            Log2.debug("AepLiveAdTracking", "[onPlayerStop] #aep; #ads; no args")

            // Only the session is ended here. The stored times and chapterPosition are kept, and
            // chapterPosition is reset only in onNextProgramAuthorized.
            aepTracking.trackSessionEnd()
        }

    /**
     * Called when the next program is authorized. Resets the chapter position, starts a new session,
     * chapter and play event, and updates the current playhead.
     */
    override fun onNextProgramAuthorized(media: Media.Linear) {
        runOn(scheduler) {

        // Read once and used for the chapter start and the playhead update, so both calls in this
        // method see the same value even if another write lands in between.
        val playheadStartTimeInMs = playheadStartTimeInMs.get()

        Log2.warn("AepLiveAdTracking", "[onNextProgramAuthorized] #aep; #ads; playheadStartTimeInMs: %s", playheadStartTimeInMs, media)

        // Reset before trackChapterStart, which pre-increments, so the new program's first chapter
        // gets index 1 again.
        chapterPosition.set(0)

        // Begins a new session, then opens a chapter and sends play. This order keeps the chapter
        // and the play event inside the new session.
        trackSessionStart(aepTracking)

        trackChapterStart(aepTracking, playheadStartTimeInMs)

        aepTracking.trackPlay()

        updateCurrentPlayhead(aepTracking, playheadStartTimeInMs)
        }
    }

    /**
     * Handles the transition to the next program.
     */
    override fun onNextProgramStart(nextProgramStart: NextProgramStart, timeInfo: TimeInfo) =
        runOn(scheduler, AepLiveAdTrackingImplOnNextProgramStartClosure(nextProgramStart, this, timeInfo))

    /**
     * Called when ad break ends. Marks completion and starts a new chapter based on playhead.
     */
    override fun onAdBreakEnd(event: AdPlaybackEvent, secondsElapsed: Float) =
        runOn(scheduler) {
            Log2.debug("AepLiveAdTracking", "[onAdBreakEnd] #aep; #ads; adBreakId: %s, secondsElapsed: %s", event.adBreak.id, secondsElapsed)

            // The ad break is completed before the next chapter starts, so the break and the
            // chapter do not overlap in tracking.
            aepTracking.onAdBreakComplete()

            // Opens a new chapter at the last playhead passed to updateCurrentPlayhead, so content
            // after the break is tracked as a new chapter with the next index.
            trackChapterStart(aepTracking, playheadTimeInMs.get())
        }

    /**
     * Called when an ad break starts. Starts the ad break tracking and defines the AepAdBreak details.
     */
    override fun onAdBreakStart(event: AdPlaybackEvent, secondsElapsed: Float) =
        runOn(scheduler) {
            Log2.debug(
                "AepLiveAdTracking",
                "[onAdBreakStart] #aep; #ads; adBreakId: %s, secondsElapsed: %s",
                event.adBreak.id,
                secondsElapsed
            )
            // The break is started before its details are set. Both calls run in the same
            // scheduled block, so no other scheduled event can come between them.
            aepTracking.startAdBreak()
            aepTracking.setAdBreak(
                buildAepAdBreak(
                    name = event.adBreak.type.stringify(),
                    position = (event.adBreak.index + 1).toLong(),
                    startTime = event.adInstance.startTimeInSeconds.toDouble()
                )
            )
        }

    /**
     * Called when an ad instance finishes. Ends the current ad tracking.
     */
    override fun onAdInstanceEnd(event: AdPlaybackEvent, secondsElapsed: Float) =
        runOn(scheduler) {
            Log2.debug(
                "AepLiveAdTracking",
                "[onAdInstanceEnd] #aep; #ads; adInstanceId: %s, secondsElapsed: %s",
                event.adInstance.id,
                secondsElapsed
            )

            aepTracking.endAd()
        }

    /**
     * Called when an ad instance begins. Builds and starts tracking for the individual ad.
     */
    override fun onAdInstanceStart(event: AdPlaybackEvent, secondsElapsed: Float) {
        runOn(scheduler) {

            Log2.debug("AepLiveAdTracking", "[onAdInstanceStart] #aep; #ads; adInstanceId: %s, secondsElapsed: %s", event.adInstance.id, secondsElapsed)

            aepTracking.startAd(
                buildAepAd(
                    name = event.adInstance.title,
                    adId = event.adInstance.id,
                    position = (event.adInstance.index + 1).toLong(),
                    length = event.adInstance.durationInSeconds.toDouble()
                )
            )
        }
    }

    /**
     * Records the projected start time of a future ad break.
     * Uses the playhead start time as base reference and adds the ad break position.
     */
    override fun onFutureAdBreakDetected(adBreakId: String, adBreakPositionInSeconds: Float, secondsElapsed: Float) =
        runOn(scheduler) {

            // Converts the break position to ms and offsets it from the playhead start. For
            // example, 12.5 s with a playhead start of 5,000 ms gives 12,500 + 5,000 = 17,500 ms.
            // The cast to Long drops any fraction of a millisecond.
            val adBreakStartTimeInMs = (adBreakPositionInSeconds * 1000L).toLong() + playheadStartTimeInMs.get()

            Log2.debug(
                "AepLiveAdTracking", "[onFutureAdBreakDetected] #aep; #ads; adBreakId: %s, startTimeInSeconds: %s, secondsElapsed: %s, adBreakStartTimeInMs: %s",
                adBreakId, adBreakPositionInSeconds, secondsElapsed, adBreakStartTimeInMs
            )

            playHeadAdBreakStartTimeInMs.set(adBreakStartTimeInMs)
        }

    // Tracking fields
    internal val aepTracking: AepTracking = AepTrackingImpl()
    /**
     * Atomics are used so these fields can be read and written from any thread.
     */
    internal val buffering = AtomicBoolean(false)
    internal val programStartTimeInMs = AtomicLong()
    internal val programDurationInMs = AtomicLong()
    internal val playheadStartTimeInMs = AtomicLong()
    internal val playheadTimeInMs = AtomicLong()
    internal val playHeadAdBreakStartTimeInMs = AtomicLong()
    /**
     * Private so that only trackChapterStart advances it and only onNextProgramAuthorized resets
     * it.
     */
    private val chapterPosition = AtomicLong()

    /**
     * Called once on first frame; starts the tracking chapter and play.
     */
    internal val onFirstFrameAction =
        OnceAction().apply {
            doOnPerform {

                Log2.debug("AepLiveAdTracking", "[onFirstFrameAction] #aep;  OneTimeAction: trackChapterStart")

                // The OnceAction wrapper means a repeated first-frame event does not open a
                // second chapter or send play again.
                trackChapterStart(aepTracking, playheadStartTimeInMs.get())

                aepTracking.trackPlay()
            }
        }

    internal fun trackChapterStart(aepTracking: AepTracking, playheadStartTimeInMs: Long) {

        // The index is incremented before use, so after chapterPosition is reset to 0 the first
        // chapter is numbered 1.
        val chapterIndex = chapterPosition.incrementAndGet()

        // Chapter start is relative to the program start. For example, a playhead of 1,000,090,000
        // ms with a program start of 1,000,000,000 ms gives 90,000 ms, or 90.0 seconds. If the
        // playhead precedes the program start, the result is negative.
        val programPlayheadPositionInMs = playheadStartTimeInMs - programStartTimeInMs.get()

        val programPlayheadPositionInSeconds = programPlayheadPositionInMs.toDouble() / 1000

        Log2.debug(
            "AepLiveAdTracking", "[trackChapterStart] #aep;  chapterIndex: %s, programPlayheadPositionInMs: %s, programPlayheadPositionInSeconds: %s",
            chapterIndex, programPlayheadPositionInMs, programPlayheadPositionInSeconds
        )

        aepTracking.startChapter(
            aepChapter = buildAepChapter(
                name = chapterIndex.toString(),
                position = chapterIndex,
                length = 24 * 60 * 60.toDouble(), // one day
                startTime = programPlayheadPositionInSeconds
            )
        )
    }

    internal fun trackSessionStart(aepTracking: AepTracking) {
        // The duration is converted from ms to seconds. For example, 1,800,000 ms gives 1800.0. If
        // initialize has not run, the stored value is 0 and the session starts with a length of
        // 0.0.
        aepTracking.startSession(programDurationInMs.get() / 1000.0)
    }

    internal fun updateCurrentPlayhead(aepTracking: AepTracking, playheadStartTimeInMs: Long) {
        aepTracking.updateCurrentPlayhead(
            playheadStartTimeInMs = (playheadStartTimeInMs - programStartTimeInMs.get()) / 1000.0
        )

        // Stores the absolute time rather than the program-relative seconds sent above, because
        // onAdBreakEnd passes this value back into trackChapterStart, which subtracts the program
        // start itself.
        this.playheadTimeInMs.set(playheadStartTimeInMs)
    }
}
