/*
 * Defines the events a session state reacts to, and gives most of them a default that treats the
 * event as an illegal transition. The defaults call maybeThrow, which builds an
 * IllegalStateTransitionException from the call stack and then throws or logs it. debugEnabled is
 * a fixed false, so the exception is always logged. A state overrides only the events it accepts.
 * onEnter and onAdsComplete have no default, so every state must write them.
 */
package app.player.states

import com.sky.core.player.sdk.exception.SessionError
import com.sky.core.player.sdk.sessionController.fsm.IllegalStateTransitionException
import logging.Logger

interface SessionState {
    fun onPrepare() {
        maybeThrow()
    }

    fun onStart() {
        // Passes true, so onStart only logs and never throws, even with debugging switched on.
        maybeThrow(true)
    }

    fun onReady() {
        maybeThrow()
    }

    fun onEnter()

    fun onPause() {
        maybeThrow()
    }

    fun onResume() {
        maybeThrow()
    }

    fun onStop() {
        maybeThrow()
    }

    fun onSeek() {
        maybeThrow()
    }

    fun onComplete() {
        maybeThrow()
    }

    fun onFinish() {
        maybeThrow()
    }

    fun logException(e: IllegalStateTransitionException? = null) {
        // When no exception is given, one is built from the stack so the log names the offending
        // call; the log tag is the state's simple class name.
        Logger.error(name(), e ?: buildIllegalTransitionException()) { "Illegal state transition" }
    }

    fun onRelease() {
        maybeThrow()
    }

    fun onReset() {
        maybeThrow()
    }

    fun onAdsComplete()

    fun name(): String {
        return this::class.java.simpleName
    }

    fun onError(playerError: SessionError) {
        maybeThrow()
    }

    /**
     * Int.MIN_VALUE is the default code; states may override it with null or a live value.
     */
    val stateCode: Int?
        get() = Int.MIN_VALUE

    fun onRetry() {
        maybeThrow()
    }

    fun onLoad() {
        maybeThrow()
    }

    fun onSessionError(playerError: SessionError) {
        maybeThrow()
    }

    fun onUnhandled() {
        maybeThrow()
    }

    /**
     * An event the state does not accept; by default it is logged.
     */
    fun onIllegalTransition(exception: IllegalStateTransitionException) {
        logException(exception)
    }

    fun describeState(): String = this::class.java.simpleName

    /**
     * Hands the offending event to [onIllegalTransition] whatever debugEnabled says.
     */
    fun throwIllegalTransition() {
        onIllegalTransition(buildIllegalTransitionException())
    }

    fun logIllegalTransition(exception: IllegalStateTransitionException) {
        logException(exception)
    }

    /** The default of onStart: only ever logged. */
    fun unsupportedTransitionDefaultBehaviour() {
        maybeThrow(true)
    }

    /** The defaults below are what the events do when a state does not handle them. */
    val defaultStateCode: Int?
        get() = Int.MIN_VALUE

    fun defaultOnPrepare() = maybeThrow()

    fun defaultOnReady() = maybeThrow()

    fun defaultOnPause() = maybeThrow()

    fun defaultOnResume() = maybeThrow()

    fun defaultOnStop() = maybeThrow()

    fun defaultOnSeek() = maybeThrow()

    fun defaultOnComplete() = maybeThrow()

    fun defaultOnFinish() = maybeThrow()

    fun defaultOnRelease() = maybeThrow()

    fun defaultOnReset() = maybeThrow()

    fun defaultOnRetry() = maybeThrow()

    fun defaultOnLoad() = maybeThrow()

    fun defaultOnUnhandled() = maybeThrow()

    fun defaultOnError(playerError: SessionError) = maybeThrow()

    fun defaultOnSessionError(playerError: SessionError) = maybeThrow()

    // Takes the class and method of the offending transition call from the stack
    private fun buildIllegalTransitionException(): IllegalStateTransitionException {
        // Index 3 counts frames back from this method, so it reports whatever sits three calls up.
        // Adding or removing a wrapper between an event and this call changes which frame is
        // reported.
        val element = Exception().stackTrace[3]
        // Only names in that package lose their prefix; a state here keeps its full name, for
        // example app.player.states.ErroredState.
        val className = element.className.replace("com.sky.core.player.sdk.sessionController.fsm.", "")
        val methodName = element.methodName
        return IllegalStateTransitionException(className, methodName)
    }

    private fun maybeThrow(throwIt: Boolean = false) {
        val e: IllegalStateTransitionException = buildIllegalTransitionException()
        // Throws only when debugEnabled is true and throwIt is false. With debugEnabled fixed at
        // false, the throw branch is never taken.
        if (StateMachineLogger.debugEnabled && !throwIt) {
            throw e
        } else {
            logException(e)
        }
    }

    companion object StateMachineLogger {

        /**
         * A val fixed at false, so it cannot be switched on at run time.
         */
        val debugEnabled: Boolean = false

        /**
         * Builds tags such as StateMachine(AddonLoadedState) from name().
         */
        fun SessionState.logTag(): String {
            return "StateMachine(" + name() + ")"
        }
    }
}
