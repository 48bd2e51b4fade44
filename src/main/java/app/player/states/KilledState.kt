/*
 * Models the killed session state. Entering it publishes the KILLED status, its state code is the
 * machine's timeline position, and an error still moves it to ErroredState; all other events fall
 * through to BaseSessionState.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package app.player.states

import app.player.session.PlaybackStatus
import com.sky.core.player.sdk.exception.SessionError

class KilledState(
    private val stateMachine: SessionStateMachine
) : BaseSessionState() {

    override fun onEnter() {
        stateMachine.dispatchSessionStatus(PlaybackStatus.KILLED)
    }

    override val stateCode: Int? get() = stateMachine.getTimelinePosition()

    override fun onError(error: SessionError) = stateMachine.transitionTo(ErroredState(stateMachine, error))
}
