/*
 * Handles session events while a playout (OVP) request is outstanding. Each transition made here
 * first logs the OVP request as responded, and logEvent turns that into a PlayoutRequest startup
 * milestone for the addons; only then does it move the machine on. onStart logs a DRM request and
 * goes to AdsRequestingState, onReady logs an ads request and goes to AdsRequestState, onStop logs
 * a monitoring pause and goes to ResumingState. Ads completion goes to KilledState and errors go
 * to ErroredState.
 */
package app.player.states

import com.sky.core.player.sdk.common.SessionStateCode
import com.sky.core.player.sdk.exception.SessionError
import com.sky.core.player.sdk.log.Event
import com.sky.core.player.sdk.log.MonitoringEventType
import com.sky.core.player.sdk.log.RequestEventType

internal class OvpRequestState(private val stateMachine: SessionStateMachine) : SessionState {

    override fun onStart() {
        stateMachine.logEvent(Event.OVP(RequestEventType.Responded))
        stateMachine.logEvent(Event.DRM(RequestEventType.Requesting))
        stateMachine.transitionTo(AdsRequestingState(stateMachine))
    }

    override fun onReady() {
        stateMachine.logEvent(Event.OVP(RequestEventType.Responded))
        stateMachine.logEvent(Event.Ads(RequestEventType.Requesting))
        stateMachine.transitionTo(AdsRequestState(stateMachine))
    }

    /**
     * transitionTo calls onEnter right after making this state current, so the OVP state code is
     * recorded as soon as the state is entered.
     */
    override fun onEnter() = stateMachine.setSessionStateCode(SessionStateCode.OVP)

    override fun onStop() {
        stateMachine.logEvent(Event.OVP(RequestEventType.Responded))
        stateMachine.logEvent(Event.Monitoring(MonitoringEventType.Paused))
        stateMachine.transitionTo(ResumingState(stateMachine))
    }

    override fun onAdsComplete() {
        stateMachine.logEvent(Event.OVP(RequestEventType.Responded))
        stateMachine.transitionTo(KilledState(stateMachine))
    }

    override fun onError(playerError: SessionError) = onSessionError(playerError)

    override val stateCode: Int?
        get() = null

    override fun onSessionError(playerError: SessionError) {
        stateMachine.logEvent(Event.OVP(RequestEventType.Responded))
        stateMachine.transitionTo(ErroredState(stateMachine, playerError))
    }
}
