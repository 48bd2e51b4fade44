/*
 * Drives the session while content plays and reports the timeline position as its stateCode.
 * Entering announces PLAYING, marks the session as having played, and clears the pending-play flag
 * that PausedState sets. Most exits save a bookmark first. A mid-stream bookmark comes before
 * PlaybackState2, SeekingState2, ReadyState or RebufferingState, and an end-of-stream bookmark
 * comes before KilledState or ErroredState. onReset and onUnhandled save no bookmark. onSeek does
 * nothing, so a seek reported during playback leaves the state unchanged.
 */
package app.player.states

import app.player.session.PlaybackStatus
import com.sky.core.player.sdk.exception.SessionError
import com.sky.core.player.sdk.sessionController.fsm.IllegalStateTransitionException

/**
 * Playing state
 *
 * Allowable transitions from this state are :
 * i -  transition to ReadyState through an onRelease event
 * ii - transition to RebufferingState through an onRetry event
 * iii - transition to PausedState through an onReset event
 * iv - transition to ErroredState through an onError event
 *
 * NOTE: onSeek is a no-op
 */
internal class PlayingState(
    private val stateMachine: SessionStateMachine,
) : SessionState {

    override fun name(): String = describeState()

    override fun onEnter() {
        stateMachine.notifyEnteringTransitions(PlaybackStatus.PLAYING)
        stateMachine.setHasPlayed(true)
        stateMachine.setPendingPlayRequest(false)
    }

    override fun onStart() = throwIllegalTransition()

    override fun onPrepare() {
        stateMachine.setMidstreamBookmark()
        // This is the machine's own onSeek, not this state's empty onSeek. It runs after the
        // bookmark is saved.
        stateMachine.onSeek()
        stateMachine.transitionTo(PlaybackState2(stateMachine))
    }

    override fun onReady() = defaultOnReady()

    override fun onPause() {
        // The bookmark is taken before the timer stops and onStop runs, so it records the position
        // reached while playing.
        stateMachine.setMidstreamBookmark()
        stateMachine.stopBufferingTimer()
        stateMachine.onStop()
        stateMachine.transitionTo(SeekingState2(stateMachine))
    }

    override fun onResume() = defaultOnResume()

    override fun onStop() = defaultOnStop()

    override fun onSeek() {
    }

    override fun onComplete() = defaultOnComplete()

    override fun onFinish() = defaultOnFinish()

    override fun onIllegalTransition(exception: IllegalStateTransitionException) =
        logIllegalTransition(exception)

    override fun onRelease() {
        stateMachine.setMidstreamBookmark()
        stateMachine.transitionTo(ReadyState(stateMachine))
    }

    override fun onReset() {
        // REBUFFERING is announced here, not PAUSED, before onStop runs and PausedState is
        // entered.
        stateMachine.notifyEnteringTransitions(PlaybackStatus.REBUFFERING)
        stateMachine.onStop()
        stateMachine.transitionTo(PausedState(stateMachine))
    }

    override fun onAdsComplete() {
        stateMachine.setEndOfStreamBookmark()
        stateMachine.transitionTo(KilledState(stateMachine))
    }

    override fun onError(playerError: SessionError) {
        onSessionError(playerError)
    }

    override val stateCode: Int?
        get() = stateMachine.getTimelinePosition()

    override fun onRetry() {
        // Unlike SeekingState2.onRetry, this path also stops the buffering timer and calls onStop
        // before entering RebufferingState.
        stateMachine.setMidstreamBookmark()
        stateMachine.stopBufferingTimer()
        stateMachine.onStop()
        stateMachine.transitionTo(RebufferingState(stateMachine))
    }

    override fun onLoad() = defaultOnLoad()

    override fun onSessionError(playerError: SessionError) {
        stateMachine.setEndOfStreamBookmark()
        stateMachine.transitionTo(ErroredState(stateMachine, playerError))
    }

    override fun onUnhandled() {
        // The timer is stopped but no bookmark is saved before RecoveringState.
        stateMachine.stopBufferingTimer()
        stateMachine.transitionTo(RecoveringState(stateMachine))
    }
}
