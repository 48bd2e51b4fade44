/*
 * Handles the session once an add-on has loaded. Each event it accepts first logs Addon Loaded and
 * then moves the machine to the next state, so each exit these handlers make writes that entry
 * once. Events it does not override fall back to the SessionState defaults.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package app.player.states

import com.sky.core.player.sdk.exception.SessionError
import com.sky.core.player.sdk.log.AddonEventType
import com.sky.core.player.sdk.log.Event
import com.sky.core.player.sdk.log.RequestEventType

class AddonLoadedState(private val stateMachine: SessionStateMachine) : SessionState {
    override fun onEnter() {

    }

    override fun onResume()  {

        // Resume runs its steps in this order: it stops the buffering timer, calls the machine's
        // onStop, writes the log entry and then moves to LoadingState.
        stateMachine.stopBufferingTimer()

        stateMachine.onStop()

        stateMachine.logEvent(Event.Addon(AddonEventType.Loaded))

        stateMachine.transitionTo(LoadingState(stateMachine))
    }

    override fun onFinish()  {

        // Finish logs two entries, the add-on entry first and then the start of the OVP request,
        // before it enters OvpRequestState.
        stateMachine.logEvent(Event.Addon(AddonEventType.Loaded))

        stateMachine.logEvent(Event.OVP(RequestEventType.Requesting))

        stateMachine.transitionTo(OvpRequestState(stateMachine))
    }

    override fun onAdsComplete()  {

        stateMachine.logEvent(Event.Addon(AddonEventType.Loaded))

        stateMachine.transitionTo(KilledState(stateMachine))
    }

    override fun onError(playerError: SessionError) {
        // Both error entry points take the same path, so each logs the add-on entry and ends in
        // ErroredState carrying the error.
        onSessionError(playerError)
    }

    /**
     * Returns null here, where the interface default is Int.MIN_VALUE.
     */
    override val stateCode: Int?
        get() = null

    override fun onSessionError(playerError: SessionError) {

        stateMachine.logEvent(Event.Addon(AddonEventType.Loaded))

        stateMachine.transitionTo(ErroredState(stateMachine, playerError))
    }
}
