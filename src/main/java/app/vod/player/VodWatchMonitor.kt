/*
 * Reports video-on-demand watch progress to the repository as player states arrive through accept.
 * Each state change replaces the shared current state and may start the periodic timer, cancel it,
 * or save the position at once. A shared last-report timestamp, set at initialization and whenever
 * a save starts, sets the timer's first delay and feeds the too-frequent checks. Each successful
 * save raises a per-guid counter that subscribers read through savedCounts. Key 1 of the
 * disposable container holds the periodic timer and key 2 the latest save request.
 */
package app.vod.player

import app.logging.Log
import app.rx.DisposableContainer
import scheduling.Schedulers
import app.vod.BufferingState
import app.vod.CanceledState
import app.vod.CompletedState
import app.vod.FailedState
import app.vod.Playable
import app.vod.VodPlaybackUpdate
import app.vod.VodPlayerStateIdle
import app.vod.VodPlayerStateInitializing
import app.vod.VodPlayerStatePaused2
import app.vod.VodPlayerStatePlayingAd
import app.vod.VodPlayerStatePlayingVideo
import app.vod.VodPlayerStatePreparing
import app.vod.VodPlayerStateReady
import app.vod.VodPlayerStatePausing
import app.vod.VodPlayerStateResuming
import app.vod.VodStateBase
import app.vod.VodTimestamped
import app.vod.player.PlayerStateObserver.ProgressSavedCount
import app.vod.getTimeElapsed
import com.cylara.app.feature.vodplayer.domain.VodWatchProgressOftenRequestsException
import com.cylara.app.feature.vodplayer.domain.VodWatchProgressTooManyReportsException
import com.cylara.app.feature.vodplayer.domain.VodWatchProgressWrongIntervalException
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

class VodWatchMonitor(
    private val repository: VodRepository,
    private val config: VodTimestamped,
    private val schedulers: Schedulers
) : PlayerStateObserver {
    /**
     * These labels go only into log messages and reported exceptions; no branch in this class
     * switches on them.
     */
    enum class ReportReason {
        IDLE, COMPLETED, CANCELED, FAILED,
        PAUSED_ACTION, PAUSED_FINISHING, PAUSED_BACKGROUND, BUFFERING,
        PLAYING_AD, PLAYING_VOD, BY_SCHEDULE
    }

    private companion object {
        const val TAG = "Vod-WatchMonitor"
    }

    private val reportSubscriptions = DisposableContainer()
    /**
     * Latest state passed to accept, read by the timer on each tick; it starts as idle.
     */
    private val playerState = AtomicReference<VodStateBase>(VodPlayerStateIdle)
    /**
     * Milliseconds on the observe scheduler's clock at the last initialization or save start; it
     * is zero until one of these happens.
     */
    private val lastReportTime = AtomicLong(0)

    /**
     * Keeps the latest count so a new subscriber gets it at once, and LATEST backpressure drops
     * intermediate counts for slow consumers.
     */
    private val progressSubject = BehaviorSubject.create<ProgressSavedCount>()
    override fun savedCounts() = progressSubject.toFlowable(BackpressureStrategy.LATEST)

    private fun onSaveProgressComplete(vod: Playable) {
        // With no earlier value, the seed has count 0 for this guid, so the first success emits
        // count 1.
        val last = progressSubject.value ?: ProgressSavedCount(vod.guid, 0)
        // Counting goes on only while the guid stays the same. For example, after A reaches 3, a
        // save for B emits B with count 1.
        val progress = if (last.guid == vod.guid)
            last.copy(count = last.count + 1)
        else
            ProgressSavedCount(vod.guid, 1)
        Log.verbose(TAG, "[saveProgress] completed: %s", progress)
        progressSubject.onNext(progress)
    }

    private fun scheduleReport(reason: ReportReason) {
        val reportInterval = getReportInterval()
        val unit = TimeUnit.MILLISECONDS
        // The first tick comes when the rest of the interval since the last report has passed,
        // floored at zero. For example, an interval of 120000 ms with the last report 50000 ms ago
        // gives 70000 ms; after 130000 ms the value is 0, so it ticks at once.
        val initialDelay =
            Math.max(0, reportInterval - (schedulers.observeScheduler().now(unit) - lastReportTime.get()))
        val subscription =
            Flowable.interval(initialDelay, reportInterval, unit, schedulers.intervalScheduler()).observeOn(
                    schedulers.observeScheduler()
                ).doOnSubscribe {
                Log.debug(
                    TAG,
                    "[scheduleReport] reason: %s, initialDelay: %s, reportInterval: %s ms",
                    reason,
                    initialDelay,
                    reportInterval
                )
            }.subscribe {
                Log.verbose(TAG, "[scheduleReport] triggered")
                val state = playerState.get()
                // Ticks outside playing video are skipped, but the timer keeps running until
                // cancelScheduled disposes key 1.
                if (state is VodPlayerStatePlayingVideo) {
                    saveProgress(ReportReason.BY_SCHEDULE, state.playable, state.timeElapsed)
                } else {
                    Log.trace(TAG, "[scheduleReport] rejected (state is not PlayingVideo): %s", state)
                }
            }

        // Key 1 is the same key that cancelScheduled disposes.
        reportSubscriptions.put(1, subscription)
    }

    /**
     * Guarded save used when playback is paused for background: the save is dropped entirely if
     * less than a third of the interval has passed since the last report.
     */
    private fun sendReport(reason: ReportReason, vod: Playable, timeElapsed: Int) {
        val reportInterval = getReportInterval()
        // For example, the 120000 ms fallback gives a minimum of 40000 ms, and integer division
        // gives 40 seconds for the log.
        val reportTimeElapsedMin = reportInterval / 3

        val reportTimeElapsedMinSeconds = reportTimeElapsedMin / 1000

        val reportTimeElapsed =
            schedulers.observeScheduler().now(TimeUnit.MILLISECONDS) - lastReportTime.get()
        if (reportTimeElapsed < reportTimeElapsedMin) {
            Log.trace(
                TAG,
                "[sendReport] rejected (reportTimeElapsed is less than %s seconds): %s of %s",
                reportTimeElapsedMinSeconds,
                reportTimeElapsed,
                reportInterval
            )

            Log.report(
                VodWatchProgressTooManyReportsException(
                    "[Vod-WatchMonitor.sendReport] reportInterval=$reportInterval, reportTimeElapsed=$reportTimeElapsed, reason=$reason, timeElapsed=$timeElapsed, vod=$vod"
                )
            )
            // Returning here skips the save, unlike saveProgress, whose own check only logs.
            return
        }
        saveProgress(reason, vod, timeElapsed)
    }


    private fun cancelScheduled(reason: ReportReason) {
        Log.debug(VodWatchMonitor.TAG, "[cancelScheduled] reason: %s", reason)
        reportSubscriptions.dispose(1)
    }

    /**
     * Reads the configured interval in milliseconds. A value under one minute, including zero or a
     * negative one, is reported and replaced by 120000 ms.
     */
    private fun getReportInterval(): Long {
        val reportInterval = config.timestamp

        if (reportInterval < 60000) {
            Log.report(
                VodWatchProgressWrongIntervalException(
                    "[Vod-WatchMonitor.getReportInterval] reportInterval=$reportInterval"
                )
            )

            return 2*60*1000
        }
        return reportInterval
    }

    private fun saveProgress(reason: ReportReason, vod: Playable, timeElapsed: Int) {
        val reportInterval = getReportInterval()
        // This fixed 30-second threshold does not depend on the interval.
        val reportTimeElapsedMin = 30*1000

        val unit = TimeUnit.MILLISECONDS

        val reportTimeElapsed =
            schedulers.observeScheduler().now(unit) - lastReportTime.get()
        // This check only logs and reports; the save still goes ahead below.
        if (reportTimeElapsed < reportTimeElapsedMin) {
            Log.trace(
                TAG,
                "[saveProgress] rejected (reportTimeElapsed is less than 30 seconds): %s of %s",
                reportTimeElapsed,
                reportInterval
            )

            Log.report(
                VodWatchProgressOftenRequestsException(
                    "[Vod-WatchMonitor.saveProgress] reportInterval=$reportInterval, reportTimeElapsed=$reportTimeElapsed, reason=$reason, timeElapsed=$timeElapsed, vod=$vod"
                )
            )
        }

        // The save runs on the observe scheduler. Success raises the saved count, and failure is
        // only logged.
        val subscription = repository.saveProgress(vod, timeElapsed).doOnSubscribe {
            Log.debug(
                TAG,
                "[saveProgress] reason: %s, reportTimeElapsed: %s, reportInterval=%s, vodTimeElapsed: %s, vod: %s",
                reason,
                reportTimeElapsed,
                reportInterval,
                timeElapsed,
                vod
            )
        }.subscribeOn(schedulers.observeScheduler()).subscribe({ onSaveProgressComplete(vod) }) {
            Log.info(TAG, "[saveProgress] failed: %s", it)
        }

        reportSubscriptions.put(2, subscription)
        // The timestamp marks when the save starts, not when it completes, so later gaps are
        // measured from the request.
        lastReportTime.set(schedulers.observeScheduler().now(unit))
    }

    override fun accept(newState: VodStateBase) {
        Log.verbose(TAG, "[accept] newState: %s", newState)

        // getAndSet returns the previous state, so branches below can act on transitions such as
        // first entry into playing video.
        val oldState = playerState.getAndSet(newState)
        when (newState) {
            is VodPlayerStateInitializing -> {
                val time = schedulers.observeScheduler().now(TimeUnit.MILLISECONDS)
                Log.verbose(TAG, "[accept] lastReportTime: %s", time)
                // Resetting here makes the first timer tick wait a full interval, and any save in
                // the next 30 seconds is reported as too frequent.
                lastReportTime.set(time)
            }
            VodPlayerStateIdle -> {
                val reason = ReportReason.IDLE
                cancelScheduled(reason)

                // try to save latest
                if (oldState is VodPlayerStatePlayingVideo) {
                    // The idle state carries no position, so the last one comes from the video
                    // state it replaced.
                    saveProgress(reason, oldState.playable, oldState.timeElapsed)
                }
            }
            is VodPlayerStatePreparing, is VodPlayerStateReady, is VodPlayerStatePausing, is VodPlayerStateResuming -> {
            }
            is BufferingState -> when (newState.interrupted) {
                is VodPlayerStatePlayingVideo -> {
                    // The timer restarts during buffering, but its ticks save nothing until the
                    // state is playing video again.
                    val reason = ReportReason.BUFFERING
                    scheduleReport(reason)
                }

                else -> {
                }
            }
            is VodPlayerStatePaused2 -> {
                val paused = newState.paused
                when (paused) {
                    is VodPlayerStatePlayingVideo -> {
                        // A user pause only stops the timer. Finishing also saves at once, while
                        // going to background saves only through the interval guard in sendReport.
                        when (newState.pausedReason) {
                            app.vod.VodPauseReason.ACTION -> {
                                val reason = ReportReason.PAUSED_ACTION
                                cancelScheduled(reason)
                            }
                            app.vod.VodPauseReason.FINISHING -> {
                                val reason = ReportReason.PAUSED_FINISHING
                                cancelScheduled(reason)
                                saveProgress(reason, paused.playable, paused.timeElapsed)
                            }
                            app.vod.VodPauseReason.BACKGROUND -> {
                                val reason = ReportReason.PAUSED_BACKGROUND
                                cancelScheduled(reason)
                                sendReport(reason, paused.playable, paused.timeElapsed)
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            is VodPlayerStatePlayingVideo -> when (oldState) {
                // The timer is scheduled only on entry into playing video, not again on each
                // repeated playing state.
                !is VodPlayerStatePlayingVideo -> {
                    val reason = ReportReason.PLAYING_VOD
                    scheduleReport(reason)
                }
                else -> {
                }
            }
            is VodPlayerStatePlayingAd -> when (oldState) {
                // Ads stop the timer on entry; it is scheduled again only when video playing
                // resumes.
                !is VodPlayerStatePlayingAd -> {
                    val reason = ReportReason.PLAYING_AD
                    cancelScheduled(reason)
                }
                else -> {
                }
            }
            is CompletedState -> {
                val reason = ReportReason.COMPLETED
                cancelScheduled(reason)
                // Completion reports the full duration as the elapsed time.
                saveProgress(reason, newState.playable, newState.playable.duration)
            }
            is CanceledState -> {
                val reason = ReportReason.CANCELED
                cancelScheduled(reason)

                // try to save latest
                val vodReason = newState.reason
                if (vodReason is VodPlaybackUpdate) {
                    val timeElapsed = vodReason.getTimeElapsed()
                    // A zero or negative position is not saved.
                    if (timeElapsed > 0) {
                        saveProgress(reason, vodReason.playable, timeElapsed)
                    }
                }
            }
            is FailedState -> {
                cancelScheduled(ReportReason.FAILED)
            }
        }

        playerState.set(newState)
    }
}
