/*
 * Models the state while a seek runs, publishing SEEKING on entry. A seek event completes it: the
 * midstream bookmark is set, the buffering timer is reset, the machine's onComplete is called, and
 * the state moves to PlayingState. Prepare, release, ads-complete and the error callbacks reset
 * the timer before moving to PlaybackState2, ReadyState, KilledState or ErroredState. Reset
 * publishes REBUFFERING and goes to PausedState, and retry goes to RebufferingState without
 * touching the timer.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package app.player.states

import app.player.session.PlaybackStatus
import com.sky.core.player.sdk.exception.SessionError
import com.sky.core.player.sdk.sessionController.fsm.IllegalStateTransitionException

/**
 * State while a seek is in progress
 */
class SeekingState(
    private val stateMachine: SessionStateMachine
) : SessionState {

    override fun onEnter() {
        stateMachine.dispatchSessionStatus(PlaybackStatus.SEEKING)
    }

    override fun onPrepare() {
        stateMachine.resetBufferingTimer()
        stateMachine.onSeek()
        stateMachine.transitionTo(PlaybackState2(stateMachine))
    }

    /**
     * Unlike LoadingState's seek handler, this one sets the bookmark before the timer reset, logs
     * no events and runs no CDN capping action.
     */
    override fun onSeek() = with(stateMachine) {
        setMidstreamBookmark()
        resetBufferingTimer()
        onComplete()
        transitionTo(PlayingState(this))
    }

    override fun onReset() {
        with(stateMachine) {
            dispatchSessionStatus(PlaybackStatus.REBUFFERING)
            onStop()
            transitionTo(PausedState(this))
        }
    }

    override fun onRelease() {
        stateMachine.resetBufferingTimer()
        stateMachine.transitionTo(ReadyState(stateMachine))
    }

    override fun onAdsComplete() {
        stateMachine.resetBufferingTimer()
        stateMachine.transitionTo(KilledState(stateMachine))
    }

    override fun onStart() = throwIllegalTransition()

    override fun onPause() = defaultOnPause()

    override fun onResume() = defaultOnResume()

    override fun onStop() = defaultOnStop()

    override fun onComplete() = defaultOnComplete()

    override fun onFinish() = defaultOnFinish()

    override fun onIllegalTransition(e: IllegalStateTransitionException) = logIllegalTransition(e)

    override val stateCode: Int? get() = defaultStateCode

    override fun onRetry() = stateMachine.transitionTo(RebufferingState(stateMachine))

    /**
     * Both error callbacks converge on onSessionError, so the timer is always reset before
     * entering ErroredState.
     */
    override fun onError(error: SessionError) = onSessionError(error)

    override fun onSessionError(error: SessionError) {
        stateMachine.resetBufferingTimer()
        stateMachine.transitionTo(ErroredState(stateMachine, error))
    }

    override fun onLoad() = defaultOnLoad()

    override fun onUnhandled() = defaultOnUnhandled()

    override fun onReady() = defaultOnReady()

    override fun name() = describeState()
}
