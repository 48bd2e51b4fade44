/*
 * Holds the session until content or an addon arrives, and reports no stateCode. Entering
 * announces WAITING_FOR_CONTENT. A resume stops the buffering timer, calls the machine's onStop,
 * and moves to LoadingState. Completion logs an addon Loading event and moves to AddonLoadedState.
 * Ads completion goes to KilledState and errors go to ErroredState. Unlike InitialState, the
 * resume path here logs no loading event. The remaining callbacks use block bodies that hand off
 * to the shared defaults.
 */
package app.player.states

import app.player.session.PlaybackStatus
import com.sky.core.player.sdk.exception.SessionError
import com.sky.core.player.sdk.log.AddonEventType
import com.sky.core.player.sdk.log.Event
import com.sky.core.player.sdk.sessionController.fsm.IllegalStateTransitionException

/**
 * Waiting for Content state
 * Allowable transitions from this state are :
 * i - transition to LoadingState through an onResume event
 * ii - transition to AddonLoadedState through an onComplete event
 * iii - transition to ErroredState through an error
 */
internal class WaitingForContentState(private val stateMachine: SessionStateMachine) :
    SessionState {

    override fun name(): String {
        return describeState()
    }

    override fun onEnter() {
        stateMachine.notifyEnteringTransitions(PlaybackStatus.WAITING_FOR_CONTENT)
    }

    override fun onStart() {
        throwIllegalTransition()
    }

    override fun onPrepare() {
        defaultOnPrepare()
    }

    override fun onReady() {
        defaultOnReady()
    }

    override fun onPause() {
        defaultOnPause()
    }

    override fun onResume() {
        // The timer is stopped and onStop runs before transitionTo, so both finish while this
        // state is still current.
        stateMachine.stopBufferingTimer()
        stateMachine.onStop()
        stateMachine.transitionTo(LoadingState(stateMachine))
    }

    override val stateCode: Int?
        get() = null

    override fun onStop() {
        defaultOnStop()
    }

    override fun onSeek() {
        defaultOnSeek()
    }

    override fun onComplete() {
        // The addon Loading event is logged before the transition to AddonLoadedState.
        stateMachine.logEvent(Event.Addon(AddonEventType.Loading))
        stateMachine.transitionTo(AddonLoadedState(stateMachine))
    }

    override fun onFinish() {
        defaultOnFinish()
    }

    override fun onIllegalTransition(exception: IllegalStateTransitionException) {
        logIllegalTransition(exception)
    }

    override fun onRelease() {
                defaultOnRelease()
    }

    override fun onReset() {
        defaultOnReset()
    }

    override fun onAdsComplete() {
        stateMachine.transitionTo(KilledState(stateMachine))
    }

    override fun onError(playerError: SessionError) {
        // This forwards to onSessionError, so both error callbacks end in the same ErroredState
        // transition carrying the error.
        onSessionError(playerError)
    }

    override fun onRetry() {
        defaultOnRetry()
    }

    override fun onLoad() {
        defaultOnLoad()
    }

    override fun onSessionError(playerError: SessionError) {
        stateMachine.transitionTo(ErroredState(stateMachine, playerError))
    }

    override fun onUnhandled() {
        defaultOnUnhandled()
    }
}
