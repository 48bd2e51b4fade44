/*
 * Models the state that handles the ads response. A load event logs the ads response,
 * advertising-ready and engine-created events, then moves to InitialState. An ads-complete event
 * logs only the ads response and ends in KilledState. Start is rejected as an illegal transition,
 * and every other event goes to the shared default handlers of SessionState, so this state adds no
 * behaviour of its own for them.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package app.player.states

import com.sky.core.player.sdk.exception.SessionError
import com.sky.core.player.sdk.log.Event
import com.sky.core.player.sdk.log.PlayerEngineEventType
import com.sky.core.player.sdk.log.RequestEventType
import com.sky.core.player.sdk.log.SessionEventType
import com.sky.core.player.sdk.sessionController.fsm.IllegalStateTransitionException

class AdsRequestState(
    private val machine: SessionStateMachine
) : SessionState {

    /**
     * Entering does nothing; events are only logged once a load or ads-complete event arrives.
     */
    override fun onEnter() {}

    override fun onLoad() {
        with(machine) {
            // The three events are logged in this order, all before the machine leaves this state
            // for InitialState.
            logEvent(Event.Ads(RequestEventType.Responded))
            logEvent(Event.Session(SessionEventType.AdvertisingReady))
            logEvent(Event.PEI(PlayerEngineEventType.Created))
            transitionTo(InitialState(this))
        }
    }
    override fun onAdsComplete() = with(machine){
        logEvent(Event.Ads(RequestEventType.Responded))
        transitionTo(KilledState(this))
    }

    override val stateCode: Int? get() = defaultStateCode

    override fun onPrepare() = defaultOnPrepare()

    /**
     * Start is not a valid event here, so it is rejected instead of using a default handler.
     */
    override fun onStart() = throwIllegalTransition()

    override fun onReady() = defaultOnReady()

    override fun onPause() = defaultOnPause()

    override fun onResume() = defaultOnResume()

    override fun onStop() = defaultOnStop()

    override fun onSeek() = defaultOnSeek()

    override fun onComplete() = defaultOnComplete()

    override fun onFinish() = defaultOnFinish()

    override fun onError(error: SessionError) = defaultOnError(error)

    override fun onSessionError(error: SessionError) = defaultOnSessionError(error)

    override fun onIllegalTransition(e: IllegalStateTransitionException) = logIllegalTransition(e)

    override fun onRelease() = defaultOnRelease()

    override fun onReset() = defaultOnReset()

    override fun onRetry() = defaultOnRetry()

    override fun onUnhandled() = defaultOnUnhandled()

    override fun name() = describeState()
}
