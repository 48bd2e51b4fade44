/*
 * Holds the session while a play request is pending. Entering sets the machine's pending-play flag
 * to true. The ads-complete and error exits clear the flag before they leave, while onFinish
 * leaves it set as it moves to OvpRequestState. stateCode is null here, unlike the playback states
 * that report the timeline position. Every other event goes to the shared defaults.
 */
package app.player.states

import com.sky.core.player.sdk.exception.SessionError
import com.sky.core.player.sdk.sessionController.fsm.IllegalStateTransitionException

/**
 * Paused state
 *
 * Allowable transitions from this state are :
 * i -  transition to OvpRequestState through an onFinish event
 * ii - transition to KilledState through an onAdsComplete event
 * iii - transition to ErroredState through an onError event
 */
internal class PausedState(private val stateMachine: SessionStateMachine) : SessionState {

    override fun name(): String = describeState()

    override fun onEnter() {
        stateMachine.setPendingPlayRequest(true)
    }

    override fun onStart() = throwIllegalTransition()

    override fun onPrepare() = defaultOnPrepare()

    override fun onReady() = defaultOnReady()

    override fun onPause() = defaultOnPause()

    override fun onResume() = defaultOnResume()

    override val stateCode: Int?
        get() = null

    override fun onStop() = defaultOnStop()

    override fun onSeek() = defaultOnSeek()

    override fun onComplete() = defaultOnComplete()

    override fun onFinish() {
        stateMachine.stopBufferingTimer()
        // onReset() yields a callable that is invoked here at once, after the timer stops and
        // before the new state is entered.
        stateMachine.onReset().invoke()
        stateMachine.transitionTo(OvpRequestState(stateMachine))
    }

    override fun onIllegalTransition(exception: IllegalStateTransitionException) =
        logIllegalTransition(exception)

    override fun onRelease() = defaultOnRelease()

    override fun onReset() = defaultOnReset()

    override fun onAdsComplete() {
        // The flag is cleared before the transition, so KilledState never starts with a play
        // request still pending.
        stateMachine.setPendingPlayRequest(false)
        stateMachine.transitionTo(KilledState(stateMachine))
    }

    override fun onError(playerError: SessionError) {
        onSessionError(playerError)
    }

    override fun onRetry() = defaultOnRetry()

    override fun onLoad() = defaultOnLoad()

    override fun onSessionError(playerError: SessionError) {
        // This clears the same flag as onAdsComplete. onError reaches this path too, through
        // onSessionError.
        stateMachine.setPendingPlayRequest(false)
        stateMachine.transitionTo(ErroredState(stateMachine, playerError))
    }

    override fun onUnhandled() = defaultOnUnhandled()
}
