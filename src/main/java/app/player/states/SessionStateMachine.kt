/*
 * Holds the session's current state object and the shared flags those states read and write, and
 * routes their requests to addons, the session listener and the startup timer. States call
 * transitionTo to replace currentState and run the new state's onEnter. States call
 * dispatchSessionStatus to report a PlaybackStatus to the listener and to fire any entering
 * actions registered for that status, for example ending the session on KILLED. logEvent feeds
 * every event to the video startup timer and turns the responded or created request events into
 * startup milestones for the addons.
 */
package app.player.states

import com.sky.core.player.addon.common.data.StartupMilestone
import com.sky.core.player.sdk.addon.AddonManager
import com.sky.core.player.sdk.common.SessionStateCode
import com.sky.core.player.sdk.exception.OvpException
import com.sky.core.player.sdk.exception.PlaybackDrmError
import com.sky.core.player.sdk.exception.PlayerError
import com.sky.core.player.sdk.exception.PlayerHttpError
import com.sky.core.player.sdk.exception.SessionError
import com.sky.core.player.sdk.log.Event
import com.sky.core.player.sdk.log.PlayerEngineEventType
import com.sky.core.player.sdk.log.RequestEventType
import com.sky.core.player.sdk.log.SessionEventType
import com.sky.core.player.sdk.log.VideoStartupTimer
import com.sky.core.player.sdk.sessionController.BufferingTimer
import com.sky.core.player.sdk.sessionController.SessionEventListener
import com.sky.core.player.sdk.util.ThreadScope
import app.player.session.PlaybackStatus
import transition.TransitionState
import transition.TransitionType
import logging.Logger
import kotlin.properties.Delegates

internal class SessionStateMachine(
    private var sessionListener: SessionEventListener?,
    private val threadScope: ThreadScope,
    private val bufferingTimer: BufferingTimer?,
    private val bufferingTimerListener: BufferingTimer.Listener,
    private val setMidstreamBookmarkLambda: () -> Unit,
    private val addonManager: AddonManager,
    private val vstTimer: VideoStartupTimer,
    private val clearSessionLambda: () -> Unit,
    private val setEndOfStreamBookmarkLambda: () -> Unit,
    private val timelineCurrentPositionLambda: () -> Int,
    private val bufferingAfterRetryLambda: () -> Unit,
    private val handleLivePrerollItemErrorLambda: () -> Unit,
    private val startCdnCappingService: () -> Unit,
) {
    private var bookmark: Long? = null
    private var hasPlayed = false
    private var pendingPlayRequest = false
    /**
     * Set true by onStop and false by onSeek, onComplete and reportNativePlayerError.
     */
    private var buffering = false
    private var rebuffering = false
    private var midstreamBookmarkSet = false
    /**
     * Set by the FINISHED entering action; it decides which addon callback endSession makes when
     * the session is later killed.
     */
    private var contentFinished = false
    private var retryCount = 0
    private var sessionStateCode: SessionStateCode? = null

    /**
     * The same instance seeds currentState and is re-entered by startSession, so its onEnter runs
     * again there.
     */
    private val initialState = WaitingForContentState(this)
    /**
     * The observer logs old and new state names on every assignment, including when the same state
     * is assigned again.
     */
    var currentState: SessionState by Delegates.observable(initialValue = initialState) { _, old, new ->
        Logger.d(tag = "StateMachine", message = { "${old.name()} -> ${new.name()}" })
    }
        private set
    /**
     * Actions keyed by status; notifyEnteringTransitions runs each one whose status matches, in
     * list order, with the data that was passed to dispatchSessionStatus.
     */
    private val transitions = listOf(
        TransitionState(TransitionType.ENTERING, PlaybackStatus.KILLED, {
            addonManager.nativePlayerWillStop()
            clearSessionLambda()
            endSession()
        }),
        TransitionState(TransitionType.ENTERING, PlaybackStatus.ERRORED, {
            // The data must be a SessionError, as in dispatchSessionStatus(ERRORED, error); any
            // other value, including null, makes this cast throw.
            val sessionError = it as SessionError
            // The error is reported to addons and the listener before the addons hear that the
            // native player will stop and before the session is cleared.
            this.reportNativePlayerError(sessionError)
            dispatchSessionError(sessionError)
            addonManager.nativePlayerWillStop()
            clearSessionLambda()
            addonManager.onSessionErrored()
        }),
        TransitionState(TransitionType.ENTERING, PlaybackStatus.FINISHED, {
            // Only sets the flag; the addon end callback is chosen later, when KILLED runs
            // endSession.
            setContentFinished(true)
        }),
    )

    private fun endSession() {
        addonManager.sessionWillEnd()
        if (contentFinished) {
            addonManager.onSessionEndAfterContentFinished()
        } else {
            addonManager.onSessionKilled()
        }
    }

    fun setMidstreamBookmarkSet(value: Boolean) { this.midstreamBookmarkSet = value }

    fun setEndOfStreamBookmark() {
        setEndOfStreamBookmarkLambda()
    }

    fun setHasPlayed(value: Boolean) { this.hasPlayed = value }

    fun setContentFinished(value: Boolean) { this.contentFinished = value }

    fun setBookmark(value: Long?) { this.bookmark = value }

    fun setMidstreamBookmark() {
        setMidstreamBookmarkLambda()
    }

    fun setRetryCount(retryCount: Int) { this.retryCount = retryCount }

    fun setPendingPlayRequest(value: Boolean) { this.pendingPlayRequest = value }

    fun setSessionListener(sessionListener: SessionEventListener?) { this.sessionListener = sessionListener }

    fun setSessionStateCode(sessionStateCode: SessionStateCode?) { this.sessionStateCode = sessionStateCode }

    fun stopBufferingTimer() {
        bufferingTimer?.start(bufferingTimerListener)
    }

    /**
     * Every event reaches vstTimer first. A milestone comes only from Ads, OVP or DRM with
     * Responded, or from PEI with Created; for example, Event.OVP(Responded) yields
     * StartupMilestone.PlayoutRequest(), while Event.OVP with any other type yields nothing.
     */
    fun logEvent(event: Event) {
        vstTimer.log(event)
        val milestone = when (event) {
            is Event.Addon, is Event.Monitoring, is Event.VAC -> null
            is Event.Session -> {
                // When playback starts, the timer is flushed, and its totals are converted into
                // startup times for the addons inside the flush callback.
                if (SessionEventType.Playing == event.sessionEvent) {
                    vstTimer.flush {
                        addonManager.onSessionVideoStartUpTimeGathered(vstTimer.vstTotals.map { it.toVideoStartUpTime() })
                    }
                }
                null
            }
            is Event.Ads -> if (RequestEventType.Responded == event.adsRequestEventType) StartupMilestone.Ads() else null
            is Event.OVP -> if (RequestEventType.Responded == event.ovpRequest) StartupMilestone.PlayoutRequest() else null
            is Event.PEI -> if (PlayerEngineEventType.Created == event.playerEngineEventType) StartupMilestone.Player() else null
            is Event.DRM -> if (RequestEventType.Responded == event.drmStatus) StartupMilestone.DRM() else null
        }
        milestone?.let { addonManager.onStartupMilestone(it) }
    }

    fun resetBufferingTimer() {
        bufferingTimer?.reset()
    }

    /**
     * Errors of types not listed here reach no listener. sessionListener is read when the posted
     * block runs, so if it is null at that point the callback is dropped.
     */
    fun dispatchSessionError(error: SessionError) {
        when (error) {
            is PlayerError -> threadScope.postInMainThreadIfNeeded { sessionListener?.playbackError(error) }
            is PlayerHttpError -> threadScope.postInMainThreadIfNeeded { sessionListener?.playbackHttpError(error.httpErrorStatus) }
            is PlaybackDrmError -> threadScope.postInMainThreadIfNeeded { sessionListener?.playbackDrmError(error) }
            is OvpException -> threadScope.postInMainThreadIfNeeded { sessionListener?.ovpError(error) }
        }
    }

    fun getTimelinePosition() = timelineCurrentPositionLambda()

    /**
     * The state is assigned before onEnter runs, so anything onEnter calls sees the new state as
     * current. If onEnter transitions again, that later state wins.
     */
    fun transitionTo(newState: SessionState) {
        currentState = newState
        currentState.onEnter()
    }

    fun reportNativePlayerError(playerError: SessionError) {
        val failureReason = playerError.toCommonPlayerError()

        // An error ends any buffering period, so the flag is cleared along with reporting the
        // converted failure reason.
        buffering = false
        addonManager.nativePlayerDidError(failureReason)
    }

    fun onStop() {
        buffering = true
        addonManager.nativePlayerIsBuffering()
    }

    fun onSeek() {
        buffering = false
        addonManager.nativePlayerWillPause()
    }

    fun onComplete() {
        buffering = false
        addonManager.nativePlayerWillPlay()
    }

    fun onFinish() {
        addonManager.userInputWaitEnded()
    }

    fun onUserInputWaitStarted() {
        addonManager.userInputWaitStarted()
    }

    fun onReset() = bufferingAfterRetryLambda

    fun onRetry() = handleLivePrerollItemErrorLambda

    fun onLoad() = bookmark

    fun getRetryCount() = retryCount

    fun onUnhandled() = sessionListener

    fun getSessionStateCode() = sessionStateCode

    fun getStartCdnCappingAction() = startCdnCappingService

    /**
     * The Started event is logged before the initial state's onEnter runs.
     */
    fun startSession() {
        logEvent(Event.Session(SessionEventType.Started))

        transitionTo(initialState)
    }

    fun getPendingPlayRequest() = pendingPlayRequest

    fun getStateCode() = hasPlayed

    fun isMidstreamBookmarkSet() = midstreamBookmarkSet

    /**
     * The rebuffering flag and the listener callback go through
     * threadScope.postInMainThreadIfNeeded, while the entering actions run directly on the
     * caller's thread, so an ERRORED action can run before the listener has heard the new status.
     */
    fun dispatchSessionStatus(status: PlaybackStatus, currentStatusData: Any? = null) {
        threadScope.postInMainThreadIfNeeded {
            rebuffering = status == PlaybackStatus.REBUFFERING
            sessionListener?.sessionStatusChanged(status)
        }
        notifyEnteringTransitions(status, currentStatusData)
    }

    /**
     * Statuses with no registered action, such as PAUSED, run nothing here.
     */
    internal fun notifyEnteringTransitions(sessionStatus: PlaybackStatus, currentStatusData: Any? = null) {
        transitions.filter {
            it.status == sessionStatus && it.type == TransitionType.ENTERING
        }.forEach {
            it.actionBlock(currentStatusData)
        }
    }

    companion object
}
