package app.player.states

import app.player.session.PlaybackStatus
import com.sky.core.player.sdk.exception.SessionError
import com.sky.core.player.sdk.sessionController.fsm.IllegalStateTransitionException

/**
 * Rebuffering state
 *
 * Entered through an onRetry event while the stream needs to buffer; returns to Playing on success.
 *
 * Transitions:
 * i  - transition to PlayingState on successful buffering recovery
 * ii - transition to SeekingState2 on paused event
 * iii - transition to ReadyState when session controller is released
 * iv - transition to PausedState when session is reset
 *
 * NOTE: onRetry is a no-op
 */
internal class RebufferingState(
    private val stateMachine: SessionStateMachine,
) : SessionState {

    override fun name(): String = describeState()

    /**
     * Entering this state always reports REBUFFERING, whichever state it came from.
     */
    override fun onEnter() {
        stateMachine.notifyEnteringTransitions(PlaybackStatus.REBUFFERING)
    }

    override fun onStart() = throwIllegalTransition()

    /**
     * Resets the buffering timer rather than stopping it, and saves the bookmark first, before
     * PlaybackState2 takes over.
     */
    override fun onPrepare() {
        stateMachine.setMidstreamBookmark()
        stateMachine.resetBufferingTimer()
        stateMachine.onSeek()
        stateMachine.transitionTo(PlaybackState2(stateMachine))
    }

    override fun onReady() = defaultOnReady()

    override fun onPause() {
        stateMachine.setMidstreamBookmark()
        stateMachine.transitionTo(SeekingState2(stateMachine))
    }

    override fun onResume() = defaultOnResume()

    override fun onStop() = defaultOnStop()

    /**
     * A seek here counts as buffering success: the bookmark is saved, the timer reset and
     * onComplete signalled before returning to PlayingState.
     */
    override fun onSeek() {
        stateMachine.setMidstreamBookmark()
        stateMachine.resetBufferingTimer()
        stateMachine.onComplete()
        stateMachine.transitionTo(PlayingState(stateMachine))
    }

    override fun onComplete() = defaultOnComplete()

    override fun onFinish() = defaultOnFinish()

    override fun onIllegalTransition(exception: IllegalStateTransitionException) =
        logIllegalTransition(exception)

    /**
     * Every exit from this state resets the buffering timer so a later RebufferingState starts
     * counting from zero, apart from onUnhandled, which stops it.
     */
    override fun onRelease() {
        stateMachine.resetBufferingTimer()
        stateMachine.transitionTo(ReadyState(stateMachine))
    }

    override fun onReset() {
        stateMachine.resetBufferingTimer()
        stateMachine.transitionTo(PausedState(stateMachine))
    }

    /**
     * The timer is reset before the end-of-stream bookmark is written and KilledState is entered.
     */
    override fun onAdsComplete() {
        stateMachine.resetBufferingTimer()
        stateMachine.setEndOfStreamBookmark()
        stateMachine.transitionTo(KilledState(stateMachine))
    }

    override fun onError(playerError: SessionError) {
        onSessionError(playerError)
    }

    override val stateCode: Int?
        get() = stateMachine.getTimelinePosition()

    /**
     * A retry while already rebuffering is ignored, so repeated retries never stack new
     * RebufferingState instances.
     */
    override fun onRetry() {
        // NOTE: onRetry is not implemented
    }

    override fun onLoad() = defaultOnLoad()

    override fun onSessionError(playerError: SessionError) {
        stateMachine.resetBufferingTimer()
        stateMachine.setEndOfStreamBookmark()
        stateMachine.transitionTo(ErroredState(stateMachine, playerError))
    }

    override fun onUnhandled() {
        stateMachine.stopBufferingTimer()
        stateMachine.transitionTo(RecoveringState(stateMachine))
    }
}
