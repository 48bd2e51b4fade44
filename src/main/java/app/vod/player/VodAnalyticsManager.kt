/*
 * Turns VOD player state changes and player callbacks into calls on a VodPlaybackListener gateway.
 * accept is the main path: on the background scheduler it swaps the stored state for the new one,
 * sends per-state events, reports picker failures, then compares old and new state in
 * trackTransition to report sessions starting or ending. The stored state, the startMillis timer
 * and the isSessionLocked flag are shared between callers and background tasks, hence the atomics
 * and the volatile field. Some other callbacks also hop to the background scheduler, while the
 * rest forward to the gateway at once on the caller's thread.
 */
package app.vod.player

import app.logging.Log2
import scheduling.Schedulers
import app.rx.TaskRunner
import app.vod.FailedReasonError
import app.vod.FailedState
import app.vod.Playable
import app.vod.VodItem
import app.vod.VodPauseReason
import app.vod.VodPlayableDetailsTrailer
import app.vod.VodPlayerStateClosed
import app.vod.VodPlayerStateIdle
import app.vod.VodPlayerStateInitializing
import app.vod.VodPlayerStateInterrupted
import app.vod.VodPlayerStatePaused2
import app.vod.VodPlayerStatePausing
import app.vod.VodPlayerStatePlaying
import app.vod.VodPlayerStatePreparing
import app.vod.VodPlayerStateResuming
import app.vod.VodPlaybackUpdate
import app.vod.VodStateBase
import app.vod.getPlaybackMedia
import app.vod.getTimeElapsed
import media.metadata.MediaMetadata2
import vod.error.MvpdPickerReason
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * Analytics manager for VOD playback.
 */
class VodAnalyticsManager(
    private val analyticsGateway: VodPlaybackListener,
    private val schedulers: Schedulers
) : PlayerListener2 {

    /**
     * Last state passed to accept; getAndSet there hands the previous value to trackTransition, so
     * the first update is compared against Idle.
     */
    private val state = AtomicReference<VodStateBase>(VodPlayerStateIdle)
    // Set when initializing starts, consumed (reset to -1) once playback begins
    private val startMillis = AtomicLong(currentMillis())
    private val initMillis = AtomicLong(currentMillis())
    /**
     * Set from onMuteChanged; when true and the old playable is available, a background pause
     * reports nothing from trackTransition.
     */
    @Volatile
    private var isSessionLocked = false

    /**
     * Wall-clock time, so the measured initializing-to-playing delay shifts if the system clock
     * changes in between.
     */
    private fun currentMillis(): Long {
        return System.currentTimeMillis()
    }


    /**
     * Sends onVodUpdated only for a FailedState whose reason is a FailedReasonError wrapping an
     * MvpdPickerReason; the chained is-checks smart-cast so reason.vod and reason.error can be
     * read, and every other state is ignored.
     */
    private fun reportMediaInfo(newState: VodStateBase) {
        if (newState is FailedState && newState.reason is FailedReasonError && newState.reason.error is MvpdPickerReason) {
            analyticsGateway.onVodUpdated(newState.reason.vod,newState.reason.error)
        }
    }

    /**
     * Logs the start or end of VOD viewing when the player moves from one state to another
     */
    private fun trackTransition(newState: VodStateBase, oldState: VodStateBase) {
        // Branches are tested in order and only the first match reports; any transition not listed
        // here sends nothing.
        if (oldState is VodPlaybackUpdate && newState is VodPlayerStateClosed) {
            Log2.debug(
                TAG,
                "[logVod] #end; playback is finished"
            )
            // Using the initial "current" state of the player, prior to when the Closed state comes in
            val elapsedTime = oldState.getTimeElapsed().takeIf { it != -1 }
            val progressSeconds = elapsedTime ?: 0
            // Both gateway calls take the old state's playable and isPlaying, with
            // ExitReason.CLOSE.
            analyticsGateway.onVodStart(
                oldState.playable,
                progressSeconds,
                ExitReason.CLOSE,
                oldState.isPlaying
            )
            analyticsGateway.onVodChanged(
                oldState.playable,
                progressSeconds,
                ExitReason.CLOSE,
                oldState.isPlaying
            )
        } else if (oldState is VodPlaybackUpdate && newState is VodPlayerStatePausing) {
            // Only BACKGROUND pauses are reported; a pause for any other reason after a playback
            // update sends nothing.
            if (newState.pausedReason == VodPauseReason.BACKGROUND) {
                Log2.debug(
                    TAG,
                    "[logVod] #end; sent to background while Ongoing"
                )
                // A locked session with an available playable skips reporting the backgrounding
                // altogether.
                if (oldState.playable.isAvailable && isSessionLocked) {
                    return
                }
                val elapsedTime = oldState.getTimeElapsed().takeIf { it != -1 }
                val progressSeconds = elapsedTime ?: 0
                analyticsGateway.onVodStart(oldState.playable,
                    progressSeconds,
                    ExitReason.CLOSE,
                    oldState.isPlaying
                )
                // Unlike the onVodStart call above, this reports ExitReason.BACKGROUND and takes
                // isPlaying from the new Pausing state.
                analyticsGateway.onVodChanged(
                    oldState.playable,
                    progressSeconds,
                    ExitReason.BACKGROUND,
                    newState.isPlaying
                )
                return
            }
        } else if (oldState is VodPlayerStatePaused2 && oldState.pausedReason == VodPauseReason.ACTION && newState is VodPlayerStateClosed) {
            Log2.debug(
                TAG,
                "[logVod] #end; closing when Paused"
            )
            // Elapsed time comes from the paused state, with -1 mapped to 0 as in the other
            // branches.
            val elapsedTime = oldState.getTimeElapsed().takeIf { it != -1 }
            val progressSeconds = elapsedTime ?: 0
            analyticsGateway.onVodStart(
                oldState.playable,
                progressSeconds,
                ExitReason.CLOSE,
                oldState.isPlaying
            )
            analyticsGateway.onVodChanged(
                oldState.playable,
                progressSeconds,
                ExitReason.CLOSE,
                oldState.isPlaying
            )
        } else if (oldState is VodPlayerStatePaused2 && oldState.pausedReason == VodPauseReason.BACKGROUND && newState is VodPlayerStateResuming) {
            // Counterpart of the BACKGROUND pause branch: resuming reports selection, then
            // playback start, for the new state's playable.
            Log2.debug(
                TAG,
                "[logVod] #start; resume from background"
            )
            analyticsGateway.onVodSelected(
                newState.playable,
                newState.isPlaying
            )
            analyticsGateway.onVodPlaybackStart(newState.playable, newState.isPlaying)
        } else if (oldState is VodPlayerStatePreparing && newState is VodPlayerStateInterrupted) {
            Log2.debug(
                TAG,
                "[logVod] #start; player is prepared"
            )
            // Preparing followed by Interrupted counts as the start of playback and sends the same
            // two calls as a resume.
            analyticsGateway.onVodSelected(newState.playable, newState.isPlaying)
            analyticsGateway.onVodPlaybackStart(newState.playable, newState.isPlaying)
        }
    }

    /**
     * The whole update runs on the background scheduler; the state swap happens inside the task,
     * so oldState is whatever the previously run task stored.
     */
    override fun accept(newState: VodStateBase) {
        TaskRunner.runOn(schedulers.background()) {
            val oldState = state.getAndSet(newState)
            Log2.verbose(TAG, "[accept] newState: %s", newState)
            if (newState is VodPlayerStateInitializing) {
                // Every Initializing state sends onSeek first, then onStall for a trailer or
                // onResumeSession otherwise.
                analyticsGateway.onSeek()
                if (newState.content is VodPlayableDetailsTrailer)
                    analyticsGateway.onStall()
                else
                    analyticsGateway.onResumeSession()
                // Restarts the timer that the next Playing state consumes.
                startMillis.set(currentMillis())
            }
            if (newState is VodPlayerStatePreparing) {
                analyticsGateway.onVodEnd(newState.playable)
            }
            if (newState is VodPlayerStatePlaying) {
                // getAndSet(-1) lets only the first Playing after the timer is set report:
                // Initializing at 1000 ms and Playing at 3500 ms sends 2500, and a later Playing
                // finds -1 and sends nothing. Before any Initializing, the timer holds the
                // construction time.
                val startMillisValue = startMillis.getAndSet(-1)
                if (startMillisValue != -1L) {
                    val progressDurationMillis = currentMillis() - startMillisValue
                    analyticsGateway.onVodProgress(
                        newState.playable,
                        progressDurationMillis,
                        newState.isPlaying
                    )
                }
            }
            // Failure reporting and transition tracking run after the per-state events, inside the
            // same task.
            reportMediaInfo(newState)
            trackTransition(newState, oldState)
        }
    }

    /**
     * Logged and forwarded on the background scheduler, unlike the direct pass-through callbacks.
     */
    override fun reportProgress(position: Int, item: VodItem, parent: Playable) {
        TaskRunner.runOn(schedulers.background()) {
            Log2.debug(
                TAG,
                "[logItemClicked] position: %s, item: %s, parent: %s",
                position,
                item,
                parent
            )
            analyticsGateway.reportProgress(position, item, parent)
        }
    }

    /**
     * Forwarded at once on the caller's thread, with no scheduler hop.
     */
    override fun onError(itemClickedName: String) {
        analyticsGateway.onError(itemClickedName)
    }

    override fun onAdBreak(metadata: MediaMetadata2?, isEnabled: Boolean) {
        analyticsGateway.onAdBreak(metadata, isEnabled)
    }

    override fun onComplete() {
        TaskRunner.runOn(schedulers.background()) {
            // Reads the state current when the task runs; with no playback media, or media that is
            // not locked, nothing is sent.
            val playable = state.get().getPlaybackMedia()
            Log2.debug(
                TAG,
                "[logAuthorizationSuccess] vod: %s",
                playable
            )
            if (playable != null && playable.locked) {
                analyticsGateway.onComplete()
            }
        }
    }

    override fun reportPlayerEvent(item: VodItem, itemClickName: String) {
        analyticsGateway.reportPlayerEvent(item, itemClickName)
    }

    override fun onWarning(itemClickedName: String) {
        analyticsGateway.onWarning(itemClickedName)
    }

    override fun onPause() {
        analyticsGateway.onPause()
    }

    override fun onRetry(errorBody: String) {
        TaskRunner.runOn(schedulers.background()) {
            Log2.debug(
                TAG,
                "[logAuthorizationFailure] errorBody: %s",
                errorBody
            )
            analyticsGateway.onRetry(errorBody)
        }
    }

    /**
     * Forwards to the gateway's onBuffering, not its onSeek, on the background scheduler.
     */
    override fun onSeek() {
        TaskRunner.runOn(schedulers.background()) {
            Log2.debug(TAG, "[onLifecyclePause] no args")
            analyticsGateway.onBuffering()
        }
    }

    override fun onMuteChanged(isMuted: Boolean) {
        // Volatile write; trackTransition reads it on the background scheduler.
        isSessionLocked = isMuted
    }

    /**
     * Forwards to the gateway's onClose on the background scheduler.
     */
    override fun onBuffering() {
        TaskRunner.runOn(schedulers.background()) {
            Log2.debug(TAG, "[onLifecycleResume] no args")
            analyticsGateway.onClose()
        }
    }

    override fun onPlayerEvent(item: VodItem) {
        analyticsGateway.onPlayerEvent(item)
    }

    override fun onPlayStarted() {
        analyticsGateway.onPlayStarted()
    }

    companion object {
        private const val TAG = "Vod-AnalyticsManager"
    }
}
