/*
 * Handles the session while ads are being requested. Each accepted event logs DRM Responded before
 * anything else and then moves on. onError is not overridden, so it takes the SessionState
 * default.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package app.player.states

import com.sky.core.player.sdk.exception.SessionError
import com.sky.core.player.sdk.log.Event
import com.sky.core.player.sdk.log.PlayerEngineEventType
import com.sky.core.player.sdk.log.RequestEventType

class AdsRequestingState(private val stateMachine: SessionStateMachine) : SessionState {
    override fun onReady()  {

        // Ready writes a second entry, the start of the ads request, after the DRM entry and
        // before it enters AdsRequestState.
        stateMachine.logEvent(Event.DRM(RequestEventType.Responded))

        stateMachine.logEvent(Event.Ads(RequestEventType.Requesting))

        stateMachine.transitionTo(AdsRequestState(stateMachine))
    }

    override fun onEnter() {

    }

    override fun onReset()  {

        // Reset goes straight to PausedState after the DRM entry, with no further logging.
        stateMachine.logEvent(Event.DRM(RequestEventType.Responded))

        stateMachine.transitionTo(PausedState(stateMachine))
    }

    override fun onAdsComplete()  {

        stateMachine.logEvent(Event.DRM(RequestEventType.Responded))

        stateMachine.transitionTo(KilledState(stateMachine))
    }

    override fun onLoad()  {

        // Load logs engine creation after the DRM entry and starts again from InitialState.
        stateMachine.logEvent(Event.DRM(RequestEventType.Responded))

        stateMachine.logEvent(Event.PEI(PlayerEngineEventType.Created))

        stateMachine.transitionTo(InitialState(stateMachine))
    }

    /**
     * A session error keeps the failing SessionError and hands it to ErroredState to report.
     */
    override fun onSessionError(playerError: SessionError) {

        stateMachine.logEvent(Event.DRM(RequestEventType.Responded))

        stateMachine.transitionTo(ErroredState(stateMachine, playerError))
    }
}
