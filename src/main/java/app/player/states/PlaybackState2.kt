/*
 * Handles session events in a state that reports PAUSED to the listener when it is entered. Each
 * handler runs side effects on the SessionStateMachine, such as bookmarks, the buffering timer or
 * addon notifications, and then calls transitionTo, which makes the new state current and runs its
 * onEnter. Errors and ads completion store an end-of-stream bookmark before moving to ErroredState
 * or KilledState.
 */
package app.player.states

import com.sky.core.player.sdk.exception.SessionError
import app.player.session.PlaybackStatus

internal class PlaybackState2(private val stateMachine: SessionStateMachine) : SessionState {

    fun onPaused() {}

    override fun onStart() = unsupportedTransitionDefaultBehaviour()

    override fun onEnter() {
        stateMachine.dispatchSessionStatus(PlaybackStatus.PAUSED)
    }

    override fun onPause() {
        stateMachine.transitionTo(SeekingState2(stateMachine))
    }

    override fun onError(playerError: SessionError) = onSessionError(playerError)

    override fun onSessionError(playerError: SessionError) {
        stateMachine.setEndOfStreamBookmark()
        stateMachine.transitionTo(ErroredState(stateMachine, playerError))
    }

    override fun onAdsComplete() {
        stateMachine.setEndOfStreamBookmark()
        stateMachine.transitionTo(KilledState(stateMachine))
    }

    /**
     * REBUFFERING is dispatched before the machine's onStop, which sets buffering and tells addons
     * the native player is buffering; only after that does the session move to PausedState.
     */
    override fun onReset() {
        stateMachine.dispatchSessionStatus(PlaybackStatus.REBUFFERING)
        stateMachine.onStop()
        stateMachine.transitionTo(PausedState(stateMachine))
    }

    override fun onUnhandled() {
        stateMachine.stopBufferingTimer()
        stateMachine.transitionTo(RecoveringState(stateMachine))
    }

    /**
     * Stores a midstream bookmark, resets the buffering timer, and marks buffering false while
     * telling addons the player will play, all before entering PlayingState.
     */
    override fun onSeek() {
        stateMachine.setMidstreamBookmark()
        stateMachine.resetBufferingTimer()
        stateMachine.onComplete()
        stateMachine.transitionTo(PlayingState(stateMachine))
    }

    /**
     * The timeline position is read fresh through the machine's lambda on every access.
     */
    override val stateCode: Int?
        get() = stateMachine.getTimelinePosition()

    override fun onRetry() {
        stateMachine.stopBufferingTimer()
        stateMachine.onStop()
        stateMachine.transitionTo(RebufferingState(stateMachine))
    }
}
