/*
 * Wraps one session precursor as a prefetch controller and tracks the prefetch's life through the
 * state callbacks the precursor sends. The constructor registers the controller as the precursor's
 * prefetch listener. An Active state reports the precursor's session item to the lifecycle
 * observer through onActivate. A Cancelled, Consumed or Failed state calls onRelease, unregisters
 * the listener and drops both references, which leaves the controller defunct. After that, start,
 * pause and resume only log an error, and release does nothing.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.prefetch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import com.sky.core.player.sdk.common.JourneyContext
import com.sky.core.player.sdk.data.SessionItem
import com.sky.core.player.sdk.sessionController.SessionPrecursor
import com.sky.core.player.sdk.sessionController.SessionPrecursorImpl
import app.player.session.OvpRequestParams

@OptIn(InternalPlayerApi::class)
class PrefetchingControllerImpl internal constructor(
    sessionPrecursor: SessionPrecursor,
    private val asyncCoroutineScope: CoroutineScope,
    lifecycleObserver: PrefetchingLifecycleObserver,
) : PrefetchingControllerInternal,
    PrefetchEventListener {

    private var prefetchingLifecycleObserver: PrefetchingLifecycleObserver? = lifecycleObserver

    /**
     * Stays null until the first state callback arrives, and the state getter reports Active while
     * it is null.
     */
    private var lastUpdatedState: PrefetchState? = null

    override var sessionPrecursor: SessionPrecursor? = null

    @InternalPlayerApi
    internal interface PrefetchingLifecycleObserver {
        fun onActivate(
            sessionItem: SessionItem,
            controller: PrefetchingControllerInternal,
        )

        fun onRelease(
            sessionItem: SessionItem,
            controller: PrefetchingControllerInternal,
        )
    }

    init {
        Logger.debug(TAG) { "init..." }
        this.sessionPrecursor = sessionPrecursor
        sessionPrecursor.addPrefetchListener(this)
    }

    private fun logDeathWarning() {
        // Builds the error text from the last recorded state. The else branch covers Active, null
        // and any other state, since none of these should leave the precursor cleared.
        val deathMessage = when (lastUpdatedState) {
            PrefetchState.Cancelled -> "was cancelled"
            PrefetchState.Consumed -> "was consumed"
            is PrefetchState.Failed -> "failed with ${(lastUpdatedState as PrefetchState.Failed).error}"
            else -> "has a bug (please report if you see this)"
        }
        Logger.error(
            TAG,
            IllegalStateException("Controller is defunct because: prefetch $deathMessage"),
        )
    }

    /**
     * Returns the precursor while the controller is alive. Once a terminal state has cleared it,
     * this logs the defunct error and returns null, so callers can chain with ?. and skip the
     * work.
     */
    internal fun getPrecursorOrNullAndWarning(): SessionPrecursor? {
        // null means we've already been told to die
        return sessionPrecursor ?: run { logDeathWarning(); return null }
    }

    override val state: PrefetchState
        get() = lastUpdatedState ?: PrefetchState.Active

    override fun onPrefetchStateChanged(prefetchState: PrefetchState) {
        Logger.debug(TAG) { "onPrefetchStateChanged $prefetchState" }
        lastUpdatedState = prefetchState
        when (prefetchState) {
            PrefetchState.Active -> {
                prefetchingLifecycleObserver?.onActivate(
                    (sessionPrecursor as SessionPrecursorImpl).sessionItem,
                    this,
                )
            }

            PrefetchState.Cancelled,
            PrefetchState.Consumed,
            is PrefetchState.Failed,
            -> {
                // onRelease runs before the fields are cleared because it reads the session item
                // from sessionPrecursor. The precursor is then unregistered with null and dropped,
                // so later calls take the defunct path.
                prefetchingLifecycleObserver?.onRelease(
                    (sessionPrecursor as SessionPrecursorImpl).sessionItem,
                    this,
                )
                prefetchingLifecycleObserver = null
                sessionPrecursor?.addPrefetchListener(null)
                sessionPrecursor = null
            }

            // no observer action required
            else -> {}
        }
    }

    // No implementation required
    override fun onProgressUpdate(source: String, progress: Int) {}

    override fun pause() {
        Logger.debug(TAG) { "pause" }
        getPrecursorOrNullAndWarning()?.pause()
    }

    override fun release() {
        Logger.debug(TAG) { "release" }
        // Reads sessionPrecursor directly rather than through getPrecursorOrNullAndWarning, so
        // calling release after termination is a silent no-op with no error logged.
        sessionPrecursor?.apply {
            setPrefetchState(PrefetchState.Cancelled)
            close()
        }
    }

    override fun resume() {
        Logger.debug(TAG) { "resume" }
        getPrecursorOrNullAndWarning()?.resume()
    }

    override fun start() {
        val tag = TAG
        Logger.debug(tag) { "start" }
        // The precursor is looked up inside the coroutine, so if a terminal state arrives before
        // the coroutine runs, it logs the defunct error and sends no request. The request is
        // tagged with the PRE_FETCH journey context and flagged as a prefetch session.
        asyncCoroutineScope.launch {
            getPrecursorOrNullAndWarning()?.apply {
                val params = OvpRequestParams(journeyContext = JourneyContext.PRE_FETCH)
                requestPrecursorResponse(ovpRequestParams = params, isPrefetchSession = true)
            }
        }
    }

    override fun toString(): String {
        return "PrefetchingController(state=$state)"
    }

    private companion object {
        private const val TAG = "PrefetchingController"
    }
}
