/*
 * Models a recovery state that, on entry, immediately invokes the function returned by the
 * machine's onRetry. It leaves for PlaybackState2 on prepare, LoadingState on resume, PlayingState
 * on seek, RebufferingState on retry, and ErroredState on either error callback. It reports no
 * state code, and an ads-complete event is only logged and does not change state.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package app.player.states

import com.sky.core.player.sdk.exception.SessionError
import com.sky.core.player.sdk.sessionController.fsm.IllegalStateTransitionException
import logging.Logger

/**
 * Transient state during live preroll recovery.
 */
class RecoveringState(private val stateMachine: SessionStateMachine) : SessionState {

    override fun onPrepare() {
        stateMachine.resetBufferingTimer()
        stateMachine.transitionTo(PlaybackState2(stateMachine))
    }

    override fun onEnter() {
        // onRetry returns a callable, and the second pair of parentheses runs it; entering does
        // nothing else.
        stateMachine.onRetry()()
    }

    override fun onResume() = stateMachine.transitionTo(LoadingState(stateMachine))

    override fun onSeek() {
        stateMachine.resetBufferingTimer()
        stateMachine.transitionTo(PlayingState(stateMachine))
    }

    /**
     * A null code is returned unconditionally, unlike the states that use defaultStateCode.
     */
    override val stateCode: Int? get() = null

    override fun onPause() = defaultOnPause()

    override fun onStart() = throwIllegalTransition()

    override fun onReady() = defaultOnReady()

    override fun onStop() = defaultOnStop()

    override fun onComplete() = defaultOnComplete()

    override fun onFinish() = defaultOnFinish()

    override fun onIllegalTransition(e: IllegalStateTransitionException) = logIllegalTransition(e)

    override fun onRelease() = defaultOnRelease()

    override fun onReset() = defaultOnReset()

    override fun onAdsComplete() {
        // The log tag comes from the SessionState companion through logTag.
        Logger.debug(with(SessionState) { logTag() }) { "playerStopped: ignoring this event during live preroll recovery" }
    }
    override fun onError(error: SessionError) = onSessionError(error)

    override fun onRetry() = stateMachine.transitionTo(RebufferingState(stateMachine))

    override fun onLoad() = defaultOnLoad()

    /**
     * The timer is reset before the transition, so ErroredState is entered with the timer already
     * reset.
     */
    override fun onSessionError(error: SessionError) =
        with(stateMachine) {
            resetBufferingTimer()
            transitionTo(ErroredState(this, error))
        }

    override fun onUnhandled() = defaultOnUnhandled()

    override fun name() = describeState()
}
