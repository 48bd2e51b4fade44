/*
 * Holds the session while a seek settles and reports the timeline position as stateCode. Entering
 * announces SEEKING. As in PlayingState, most exits save a bookmark. A mid-stream bookmark comes
 * before PlaybackState2, PlayingState, ReadyState or RebufferingState, and an end-of-stream
 * bookmark comes before KilledState or ErroredState. onSeek ends the seek: it resets the buffering
 * timer, calls the machine's onComplete, and returns to PlayingState. A further onPause does
 * nothing, so repeated pause events keep this state.
 */
package app.player.states

import app.player.session.PlaybackStatus
import com.sky.core.player.sdk.exception.SessionError
import com.sky.core.player.sdk.sessionController.fsm.IllegalStateTransitionException

/**
 * Seeking state
 *
 * Entered through an onPause event from [PlayingState] or [RebufferingState].
 *
 * Transitions:
 * i  - transition to PlayingState through an onSeek event
 * ii - transition to RebufferingState on retry
 * iii - transition to ReadyState when session controller is released
 * iv - transition to PausedState when session is reset
 *
 * NOTE: onPause is a no-op
 */
internal class SeekingState2(
    private val stateMachine: SessionStateMachine,
) : SessionState {

    override fun name(): String = describeState()

    override fun onEnter() {
        stateMachine.notifyEnteringTransitions(PlaybackStatus.SEEKING)
    }

    override fun onStart() = throwIllegalTransition()

    override fun onPrepare() {
        // The bookmark, the timer reset and the machine's onSeek all run before PlaybackState2 is
        // built.
        stateMachine.setMidstreamBookmark()
        stateMachine.resetBufferingTimer()
        stateMachine.onSeek()
        stateMachine.transitionTo(PlaybackState2(stateMachine))
    }

    override fun onReady() = defaultOnReady()

    override fun onPause() {}

    override fun onResume() = defaultOnResume()

    override fun onStop() = defaultOnStop()

    override fun onSeek() {
        // The bookmark is saved before the timer reset, so it records the position the seek landed
        // on. PlayingState's entry then clears the pending-play flag.
        stateMachine.setMidstreamBookmark()
        stateMachine.resetBufferingTimer()
        stateMachine.onComplete()
        stateMachine.transitionTo(PlayingState(stateMachine))
    }

    override fun onComplete() = defaultOnComplete()

    override fun onFinish() = defaultOnFinish()

    override fun onIllegalTransition(exception: IllegalStateTransitionException) =
        logIllegalTransition(exception)

    override fun onRelease() {
        stateMachine.setMidstreamBookmark()
        stateMachine.resetBufferingTimer()
        stateMachine.transitionTo(ReadyState(stateMachine))
    }

    override fun onReset() {
        // As in PlayingState.onReset, REBUFFERING is announced, not SEEKING, before onStop runs
        // and PausedState is entered. No bookmark is saved.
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
        // Unlike PlayingState.onRetry, the buffering timer is neither stopped nor reset here, and
        // onStop is not called.
        stateMachine.setMidstreamBookmark()
        stateMachine.transitionTo(RebufferingState(stateMachine))
    }

    override fun onLoad() = defaultOnLoad()

    override fun onSessionError(playerError: SessionError) {
        // An end-of-stream bookmark rather than a mid-stream one is saved before the error state,
        // the same as onAdsComplete.
        stateMachine.setEndOfStreamBookmark()
        stateMachine.transitionTo(ErroredState(stateMachine, playerError))
    }

    override fun onUnhandled() = defaultOnUnhandled()
}
