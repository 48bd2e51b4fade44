/*
 * Runs at most one playback session at a time. Each session controller is built by the Kodein
 * injector from a SessionControllerArgs that carries clearSession. clearSession marks this
 * controller inactive with the manager, shuts the session down, forgets it and resets DRM.
 * startSession refuses to start while a session is held. endSession only asks the session to stop.
 * When a Lifecycle is supplied, onStop ends the session and onDestroy releases the injector.
 */
package com.sky.core.player.sdk.playerController

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ads.AdEventListener
import com.sky.core.player.sdk.core.SkyPlayerControllerEngine
import com.sky.core.player.sdk.data.SessionControllerArgs
import com.sky.core.player.sdk.data.SessionItem
import com.sky.core.player.sdk.data.SessionMetadata
import com.sky.core.player.sdk.data.SessionOptions
import com.sky.core.player.sdk.di.ReleasableDiAware
import com.sky.core.player.sdk.exception.FrameworkError
import com.sky.core.player.sdk.playerEngine.drm.DrmProvider
import com.sky.core.player.sdk.prefetch.PrefetchingController
import com.sky.core.player.sdk.prefetch.PrefetchingControllerInternal
import com.sky.core.player.sdk.sessionController.SessionControllerInternal
import com.sky.core.player.sdk.sessionController.SessionEventListener
import com.sky.core.player.sdk.sessionController.SessionPlayer
import org.kodein.di.direct
import org.kodein.di.instance
import playerutil.requireMainThread

/**
 * With a null lifecycle, nothing ends the session or releases the injector automatically.
 */
internal class PlayerControllerImpl(
    lifecycle: Lifecycle? = null,
    playerInjector: ReleasableDiAware?,
    private val isDebugBuild: Boolean = false
) : SkyPlayerControllerEngine {

    companion object {
        const val TAG = "PlayerController"
    }

    /**
     * This is a var so release can null it. After that, getPlayerInjectorOrThrow throws.
     */
    private var playerInjector: ReleasableDiAware? = playerInjector

    init {
        lifecycle?.addObserver(object : DefaultLifecycleObserver {

            override fun onStop(owner: LifecycleOwner) = endSession()

            override fun onDestroy(owner: LifecycleOwner) = release()

        })
    }

    /**
     * The delegate expression runs during construction, so a null injector makes construction
     * throw. Kodein resolves the instance itself lazily on first access.
     */
    private val playerControllerManager: PlayerControllerManager by getPlayerInjectorOrThrow().instance()
    private val drmProvider: DrmProvider by getPlayerInjectorOrThrow().instance()
    /**
     * A non-null value means a session is active, and startSession throws while it stays set.
     */
    private var currentSessionController: SessionControllerInternal? = null

    /**
     * This is handed to every session controller through SessionControllerArgs. Nulling the field
     * is what allows the next startSession to succeed.
     */
    internal val clearSession = {

        playerControllerManager.becameInactive(this@PlayerControllerImpl)

        currentSessionController?.shutdown()
        currentSessionController = null
        drmProvider.resetDrm()
    }

    /**
     * This throws IllegalArgumentException once release has run or when the controller was built
     * with no injector.
     */
    private fun getPlayerInjectorOrThrow(): ReleasableDiAware =
        playerInjector
            ?: throw IllegalArgumentException("${PlayerControllerImpl::class.java.simpleName} playerInjector is null!")

    private fun makeSessionInternal(
        item: SessionItem,
        options: SessionOptions,
        sessionMetadata: SessionMetadata,
        sessionEventListener: SessionEventListener?,
        prefetchingController: PrefetchingController?,
        adListeners: List<AdEventListener>
    ): SessionControllerInternal {
        // The injector resolves a factory binding that takes SessionControllerArgs as its
        // argument. The safe cast turns a PrefetchingController that is not a
        // PrefetchingControllerInternal into null.
        return getPlayerInjectorOrThrow().direct.instance(
            tag = null,
            arg = SessionControllerArgs(
                item,
                options,
                sessionMetadata,
                sessionEventListener,
                prefetchingController as? PrefetchingControllerInternal,
                adListeners,
                clearSession
            )
        )
    }

    /**
     * This does not end an active session. Any later session creation fails in
     * getPlayerInjectorOrThrow.
     */
    private fun release() {
        playerInjector?.release()
        playerInjector = null
    }

    override fun startSession(
        sessionItem: SessionItem,
        options: SessionOptions,
        sessionMetadata: SessionMetadata?
    ): SessionPlayer = startSession(sessionItem, options, sessionMetadata, null, null, emptyList())

    override fun startSession(
        sessionItem: SessionItem,
        options: SessionOptions,
        sessionMetadata: SessionMetadata?,
        sessionEventListener: SessionEventListener?,
        prefetchingController: PrefetchingController?,
        adEventListeners: List<AdEventListener>,
    ): SessionPlayer {
        // The main-thread check runs only in debug builds.
        if (isDebugBuild) requireMainThread()

        if (currentSessionController != null) {
            throw FrameworkError(
                "Active Session Exists",
                "Clean up the current active session before starting a new one"
            )
        }

        // A null sessionMetadata is replaced with a default SessionMetadata.
        val sessionController = makeSessionInternal(
            sessionItem,
            options,
            sessionMetadata ?: SessionMetadata(),
            sessionEventListener,
            prefetchingController,
            adEventListeners
        )
        // The session is stored before the manager is told, so the field is already set when
        // becameActive runs.
        currentSessionController = sessionController
        playerControllerManager.becameActive(this, sessionItem)

        return sessionController
    }

    override fun endSession() {
        if (isDebugBuild) requireMainThread()
        // The field is not cleared here. It stays set, and startSession keeps throwing, until
        // clearSession runs.
        currentSessionController?.stop()
    }

}
