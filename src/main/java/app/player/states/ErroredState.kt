/*
 * Reports a failed session. On entry it dispatches ERRORED with the stored error. It overrides no
 * event handler, so every later event is only logged through BaseSessionState and nothing leads
 * out of this state.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package app.player.states

import com.sky.core.player.sdk.exception.SessionError
import app.player.session.PlaybackStatus

class ErroredState(
    private val stateMachine: SessionStateMachine,
    private val error: SessionError
) : BaseSessionState() {

    override fun onEnter() {
        stateMachine.dispatchSessionStatus(PlaybackStatus.ERRORED, error)
    }

    /**
     * Reports the machine's current timeline position instead of a fixed code.
     */
    override val stateCode: Int?
        get() = stateMachine.getTimelinePosition()
}
