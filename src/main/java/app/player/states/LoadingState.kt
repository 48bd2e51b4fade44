/*
 * Publishes LOADING on entry, then routes each event to the next state. Pause goes to
 * SeekingState, prepare to PlaybackState2, seek to PlayingState after logging loaded and playing
 * events, release to ReadyState, reset to PausedState, ads-complete to KilledState, and an
 * unhandled event to RecoveringState. Most exits reset the buffering timer first; the unhandled
 * path stops it instead.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package app.player.states

import app.player.session.PlaybackStatus
import com.sky.core.player.sdk.exception.SessionError
import com.sky.core.player.sdk.log.Event
import com.sky.core.player.sdk.log.PlayerEngineEventType
import com.sky.core.player.sdk.log.SessionEventType
import com.sky.core.player.sdk.sessionController.fsm.IllegalStateTransitionException

/**
 * State while content is loading
 */
class LoadingState(private val stateMachine: SessionStateMachine) : SessionState {

    override fun onEnter() = stateMachine.dispatchSessionStatus(PlaybackStatus.LOADING)

    override fun onPause() = stateMachine.transitionTo(SeekingState(stateMachine))

    /**
     * The timer reset and the machine's own onSeek both run before the transition, while
     * LoadingState is still the current state.
     */
    override fun onPrepare() {
        stateMachine.resetBufferingTimer()
        stateMachine.onSeek()
        stateMachine.transitionTo(PlaybackState2(stateMachine))
    }
    /**
     * Resume is ignored while loading: no status is published and no transition happens.
     */
    override fun onResume() { }

    override fun onSeek() {
        stateMachine.run {
            logEvent(Event.PEI(PlayerEngineEventType.Loaded))
            logEvent(Event.Session(SessionEventType.Playing))
            resetBufferingTimer()
            setMidstreamBookmark()
            onComplete()
            // getStartCdnCappingAction returns a function that is invoked at once, and its result
            // is discarded. This is the last step before leaving for PlayingState.
            getStartCdnCappingAction().invoke()
            transitionTo(PlayingState(stateMachine))
        }
    }

    override fun onRelease() {
        stateMachine.resetBufferingTimer()
        stateMachine.transitionTo(ReadyState(stateMachine))
    }

    /**
     * Reset publishes REBUFFERING rather than LOADING, then stops through the machine and settles
     * in PausedState.
     */
    override fun onReset() = with(stateMachine) {
        dispatchSessionStatus(PlaybackStatus.REBUFFERING)
        onStop()
        transitionTo(PausedState(this))
    }

    override fun onAdsComplete() = with(stateMachine) {
        resetBufferingTimer()
        transitionTo(KilledState(this))
    }

    /**
     * Unlike the other exits, this path stops the buffering timer instead of resetting it before
     * entering RecoveringState.
     */
    override fun onUnhandled() {
        stateMachine.let {
            it.stopBufferingTimer()
            it.transitionTo(RecoveringState(it))
        }
    }

    override fun onStart() = throwIllegalTransition()

    override fun onStop() = defaultOnStop()

    override fun onComplete() = defaultOnComplete()

    override fun onFinish() = defaultOnFinish()

    override fun onIllegalTransition(e: IllegalStateTransitionException) = logIllegalTransition(e)

    override val stateCode: Int? get() = defaultStateCode

    override fun onRetry() = stateMachine.transitionTo(RebufferingState(stateMachine))

    /**
     * Errors and session errors share one path, so both reset the timer and carry the error into
     * ErroredState.
     */
    override fun onError(error: SessionError) = onSessionError(error)

    override fun onSessionError(error: SessionError) {
        stateMachine.resetBufferingTimer()
        stateMachine.transitionTo(ErroredState(stateMachine, error))
    }

    override fun onLoad() = defaultOnLoad()

    override fun onReady() = defaultOnReady()

    override fun name() = describeState()
}
