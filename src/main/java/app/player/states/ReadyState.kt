/*
 * Models the ready state, which publishes the FINISHED status on entry. Pause leads to
 * SeekingState2, ads-complete to KilledState, retry to RebufferingState, and either error callback
 * to ErroredState carrying the error. Start is rejected, and the remaining events use the shared
 * defaults.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package app.player.states

import app.player.session.PlaybackStatus
import com.sky.core.player.sdk.exception.SessionError
import com.sky.core.player.sdk.sessionController.fsm.IllegalStateTransitionException

class ReadyState(
    private val stateMachine: SessionStateMachine
) : SessionState {

    override fun onEnter() {
        stateMachine.dispatchSessionStatus(PlaybackStatus.FINISHED)
    }

    override fun onPause() = stateMachine.transitionTo(SeekingState2(stateMachine))

    override fun onStart() = throwIllegalTransition()

    override fun onStop() = defaultOnStop()

    override fun onAdsComplete() = stateMachine.transitionTo(KilledState(stateMachine))

    /**
     * The state code is whatever the machine's onLoad returns, converted with toInt, or null when
     * that call yields null. Reading the code therefore also runs the machine's onLoad each time.
     */
    override val stateCode: Int? get() = stateMachine.onLoad()?.toInt()

    override fun onRetry() = stateMachine.transitionTo(RebufferingState(stateMachine))

    override fun onPrepare() = defaultOnPrepare()

    override fun onReady() = defaultOnReady()

    override fun onResume() = defaultOnResume()

    override fun onComplete() = defaultOnComplete()

    override fun onFinish() = defaultOnFinish()

    override fun onError(error: SessionError) = onSessionError(error)

    override fun onSessionError(error: SessionError) = stateMachine.transitionTo(ErroredState(stateMachine, error))

    override fun onRelease() = defaultOnRelease()

    override fun onIllegalTransition(e: IllegalStateTransitionException) = logIllegalTransition(e)

    override fun onReset() = defaultOnReset()

    override fun onSeek() = defaultOnSeek()

    override fun onLoad() = defaultOnLoad()

    override fun onUnhandled() = defaultOnUnhandled()

    override fun name() = describeState()
}
