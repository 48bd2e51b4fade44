/*
 * Models the session before loading as one state object driven by the shared stateMachine. Each
 * callback either hands off to a shared default handler, throws for an illegal start, or moves the
 * machine to a new state built around the same stateMachine. A resume goes to LoadingState, ads
 * completion goes to KilledState, and errors go to ErroredState carrying the error. The machine is
 * the only state shared between these objects.
 */
package app.player.states

import com.sky.core.player.sdk.common.SessionStateCode
import com.sky.core.player.sdk.exception.SessionError
import com.sky.core.player.sdk.log.Event
import com.sky.core.player.sdk.log.PlayerEngineEventType
import com.sky.core.player.sdk.sessionController.fsm.IllegalStateTransitionException

/**
 * Initial state - The state of the session prior to loading.
 *
 * Allowable transitions from this state are:
 *  i - transition to LoadingState through an onResume event
 *  ii - transition to KilledState through an onAdsComplete event
 *  iii - transition to ErroredState through an error
 */
internal class InitialState(private val stateMachine: SessionStateMachine) : SessionState {

    override fun name(): String = describeState()

    override fun onEnter() {
        // The session state code is set once on entry, so it holds for as long as the session
        // stays in this state.
        stateMachine.setSessionStateCode(SessionStateCode.PlayerEngineItem)
    }

    override fun onStart() = throwIllegalTransition()

    override fun onPrepare() = defaultOnPrepare()

    override fun onReady() = defaultOnReady()

    override fun onPause() = defaultOnPause()

    override fun onResume() {
        // The buffering timer is stopped and the machine's onStop runs before transitionTo is
        // called. The Loading event is logged before the switch.
        stateMachine.stopBufferingTimer()
        stateMachine.onStop()
        stateMachine.logEvent(Event.PEI(PlayerEngineEventType.Loading))
        stateMachine.transitionTo(LoadingState(stateMachine))
    }

    override val stateCode: Int?
        get() = defaultStateCode

    override fun onStop() = defaultOnStop()

    override fun onSeek() = defaultOnSeek()

    override fun onComplete() = defaultOnComplete()

    override fun onFinish() = defaultOnFinish()

    override fun onIllegalTransition(exception: IllegalStateTransitionException) = logIllegalTransition(exception)

    override fun onRelease() = defaultOnRelease()

    override fun onReset() = defaultOnReset()

    override fun onAdsComplete() {
        stateMachine.transitionTo(KilledState(stateMachine))
    }

    override fun onError(playerError: SessionError) {
        // Both error callbacks go through onSessionError, so they end in the same ErroredState
        // transition.
        onSessionError(playerError)
    }

    override fun onRetry() = defaultOnRetry()

    override fun onLoad() = defaultOnLoad()

    override fun onSessionError(playerError: SessionError) {
        stateMachine.transitionTo(ErroredState(stateMachine, playerError))
    }

    override fun onUnhandled() = defaultOnUnhandled()
}
