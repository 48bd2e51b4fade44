/*
 * Holds a resumed session until the user acts, and counts the next content request as a retry.
 * Entering tells the machine that a user-input wait has started. onFinish raises the retry count,
 * calls the machine's onFinish, logs a Resumed event and then a Requesting event, and moves to
 * OvpRequestState. Ads completion also logs Resumed and calls onFinish but leaves the count alone
 * before KilledState. Errors here use the shared default handlers instead of a direct ErroredState
 * transition.
 */
package app.player.states

import com.sky.core.player.sdk.exception.SessionError
import com.sky.core.player.sdk.log.Event
import com.sky.core.player.sdk.log.MonitoringEventType
import com.sky.core.player.sdk.log.RequestEventType
import com.sky.core.player.sdk.sessionController.fsm.IllegalStateTransitionException

/**
 * Resuming state - waits for user input before a resumed session requests content again.
 *
 * Transitions:
 *   i - transition to OvpRequestState through onFinish
 *   ii - transition to KilledState when ads complete
 */
internal class ResumingState(private val stateMachine: SessionStateMachine) : SessionState {

    override fun name(): String = describeState()

    override fun onEnter() {
        stateMachine.onUserInputWaitStarted()
    }

    override fun onStart() = throwIllegalTransition()

override val stateCode: Int?
        get() = defaultStateCode

    override fun onPrepare() = defaultOnPrepare()

    override fun onReady() = defaultOnReady()

    override fun onPause() = defaultOnPause()

    override fun onResume() = defaultOnResume()

    override fun onStop() = defaultOnStop()

    override fun onSeek() = defaultOnSeek()

    override fun onComplete() = defaultOnComplete()

    override fun onFinish() {
        // This reads the count and writes it back one higher, so a count of 2 becomes 3. No upper
        // limit is checked here.
        stateMachine.setRetryCount(stateMachine.getRetryCount() + 1)
        stateMachine.onFinish()

        // Resumed is logged before Requesting, so the monitoring event comes ahead of the OVP
        // request event.
        stateMachine.logEvent(Event.Monitoring(MonitoringEventType.Resumed))
        stateMachine.logEvent(Event.OVP(RequestEventType.Requesting))

        stateMachine.transitionTo(OvpRequestState(stateMachine))
    }

    override fun onIllegalTransition(exception: IllegalStateTransitionException) =
        logIllegalTransition(exception)

    override fun onRelease() = defaultOnRelease()

    override fun onReset() = defaultOnReset()

    override fun onAdsComplete() {
        // Here Resumed is logged before the machine's onFinish runs, the reverse of the order in
        // onFinish above.
        stateMachine.logEvent(Event.Monitoring(MonitoringEventType.Resumed))
        stateMachine.onFinish()
        stateMachine.transitionTo(KilledState(stateMachine))
    }

    override fun onError(playerError: SessionError) = defaultOnError(playerError)

    override fun onRetry() = defaultOnRetry()

    override fun onLoad() = defaultOnLoad()

    override fun onSessionError(playerError: SessionError) = defaultOnSessionError(playerError)

    override fun onUnhandled() = defaultOnUnhandled()
}
