/*
 * Applies authentication to the active video source. newState copies leap, resource, override
 * token, redirect pid, entitlement and CDN choice into fields, and pushes the active source into a
 * state flow. A collector on the given scope runs onVideoSourceToApplyAuthTo for each non-null
 * source. That method either passes the source through, appends an override token, or builds an
 * AuthApplier from a factory-made delegate and an entitlement resolved from RxJava. Results are
 * dispatched as AuthAppliedToVideoSourceEvent, and exceptions post an AuthErrorEvent instead.
 * dispose cancels the collector and unsubscribes from the store.
 */
package com.solroria.main.components.auth

import com.solroria.common.models.PidResource
import com.solroria.common.models.PlayerVars
import com.solroria.common.models.Resource
import com.solroria.common.models.leap.Leap
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.main.OutboundBus
import com.solroria.main.auth.AuthApplier
import com.solroria.main.auth.AuthApplierCallbackListener
import com.solroria.main.auth.AuthApplierDelegate
import com.solroria.main.auth.ClientAuthPayload
import com.solroria.main.auth.MultiCdnAuthResponse
import com.solroria.main.auth.PlayerEntitlement
import com.solroria.main.auth.RedirectData
import com.solroria.main.auth.model.EntitlementData
import com.solroria.main.events.AuthErrorEvent
import com.solroria.main.events.AuthRequestStartedEvent
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.actions.AuthAppliedToVideoSourceEvent
import com.solroria.main.redux.actions.AuthPayloadUpdatedAction
import com.solroria.main.redux.actions.MultiCdnAuthResponseReceived
import com.solroria.main.redux.state.AppState

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine

import org.rekotlin.Store
import org.rekotlin.StoreSubscriber

import timber.log.Timber

class AuthHandler(
    ioScope: CoroutineScope,
    private val authDelegateFactory: ((VideoSource, Resource, AuthApplierCallbackListener) -> AuthApplierDelegate?),
) : StoreSubscriber<AppState>, Disposable, AuthApplierCallbackListener {
    private val appStore: Store<AppState>

    /**
     * MutableStateFlow ignores a value equal to its current one, so dispatching an equal source
     * again does not run auth again.
     */
    private val stateFlow = MutableStateFlow<VideoSource?>(null)

    /**
     * A token to optionally apply to the manifest url instead of using Auth Applier
     */
    private var authOverrideToken: String? = null

    /**
     * This is used to re-request auth after a redirect.
     */
    private var preRedirectPid: String? = null
    /**
     * When this is null, resolveEntitlement resumes with null and makes no request.
     */
    internal var playerEntitlement: PlayerEntitlement? = null

    /**
     * This is used for creating a delegate
     */
    private var resource: Resource? = null
    /**
     * Without a leap, no auth is attempted and no applied event is sent for the source.
     */
    private var leap: Leap? = null
    /**
     * Passed to AuthApplier. Every state with controller state overwrites it, while the other
     * fields change only on non-null values.
     */
    private var usePrimary: Boolean = true
    internal var flowJob: Job? = null

    init {
        appStore = ReStore.store
        // skipRepeats drops states equal to the previous one, so newState runs only when the state
        // changes.
        appStore.subscribe(this) { it.skipRepeats() }

        // The collector starts at once on ioScope, and the let skips the initial null value.
        flowJob = stateFlow.onEach { source ->
            source?.let {
                // Throws CancellationException once dispose has cancelled the job, so a source
                // that arrived just before disposal is not processed.
                flowJob?.ensureActive()
                onVideoSourceToApplyAuthTo(source)
            }
        }.launchIn(ioScope)
    }

    private fun onAuthApplied(videoSource: VideoSource) {
        ReStore.dispatchMain(AuthAppliedToVideoSourceEvent(videoSource))
    }

    override fun dispose() {
        flowJob?.cancel()
        appStore.unsubscribe(this)
    }

    /**
     * Reports false until the collector job exists and has been cancelled.
     */
    override fun isDisposed(): Boolean {
        return flowJob?.isCancelled == true
    }

    private suspend fun onVideoSourceToApplyAuthTo(videoSource: VideoSource) {
        try {
            // If we dont have a leap here, this is not good, bail.
            val leap = leap ?: return

            val auth = leap.auth
            val eventConfig = leap.eventConfig
            val pid = leap.pid
            val resource = resource as? PlayerVars

            //  Without a pid and with a source not loaded from leap, carry on to the checks below
            if (pid == null && !videoSource.loadedFromLeap) {
            } else if (pid == null || auth?.authenticationType == "false") {
                //  If there is no auth for this video
                onAuthApplied(videoSource)
                // Example: a null pid with a leap-loaded source, or authenticationType "false",
                // dispatches the source as is. A null pid with a non-leap source falls through to
                // the override check.
                return
            }

            // Use the overridden override token if provided (Bypasses auth apply)
            authOverrideToken?.let { override ->
                val separator = if (videoSource.sourceUrl?.contains("?") == true) "&" else "?"
                // Example: sourceUrl "a.m3u8?x=1" with token "t=2" gives "a.m3u8?x=1&t=2", while
                // "a.m3u8" gives "a.m3u8?t=2".
                val url = videoSource.sourceUrl + separator + override
                // The override token is appended as a raw query string, joined with "&" when the
                // URL already has a query.
                val converted = videoSource.copy(customSourceUrl = url)
                // The override path returns before any entitlement or applier work is done.
                val authEvent: AuthRequestStartedEvent = AuthRequestStartedEvent.create(url)
                OutboundBus.post(authEvent)
                onAuthApplied(converted)

                return
            }

            // Pairs the stored pre-redirect pid with the current resource's pid when that resource
            // is a PidResource.
            val data = RedirectData(
                preRedirectPid,
                (this.resource as? PidResource)?.pid
            )
            // Suspends until the entitlement request settles. The result is null when there is no
            // pre-redirect pid.
            val entitlementData = resolveEntitlement(data)

            // The factory receives this handler as its callback listener, so callbacks arrive at
            // updateAuthPayload and updateMultiCdnAuthResponse.
            val delegate = this.resource?.let { authDelegateFactory(videoSource, it, this) }

            // Without everything AuthApplier needs, the source is passed on unchanged
            if (pid == null || eventConfig == null || resource == null || delegate == null) {
                // The resource checked here is the PlayerVars cast, so a resource that is not
                // PlayerVars also takes this path.
                onAuthApplied(videoSource)
                return
            }

            val applier = AuthApplier(
                auth,
                pid,
                videoSource,
                eventConfig,
                resource,
                entitlementData,
                delegate,
                usePrimary
            )
            // Any exception from building or calling the applier is caught below, and the source
            // is then not dispatched as applied.
            val authorizedVideoSource: VideoSource = applier.authorizedVideoSource()
            onAuthApplied(authorizedVideoSource)
        } catch (exception: Exception) {
            Timber.e(exception, "Error applying auth.  Asset may not play successfully")
            val errorEvent: AuthErrorEvent = AuthErrorEvent.createAuthErrorEvent("Error applying auth")
            OutboundBus.post(errorEvent)
        }
    }

    // A failed request, like a missing entitlement, resolves to null.
    private suspend fun resolveEntitlement(redirectData: RedirectData): EntitlementData? {
        // Bridges the RxJava entitlement into a suspend call. Every path resumes with data or
        // null, never with an exception. A null or empty old pid resumes with null at once.
        return suspendCancellableCoroutine<EntitlementData?> { cont ->
            if (redirectData.oldPid.isNullOrEmpty()) {
                cont.resume(null)
                return@suspendCancellableCoroutine
            }

            val entitlement = playerEntitlement?.getEntitlement(redirectData)
            if (entitlement == null) {
                // Without a player entitlement there is nothing to request, so the result is null.
                cont.resume(null)
                return@suspendCancellableCoroutine
            }

            entitlement.subscribe(object : Consumer<EntitlementData> {
                override fun accept(data: EntitlementData) {
                    // The isActive check avoids resuming a cancelled continuation, or resuming
                    // twice if more than one value arrives.
                    if (cont.isActive) {
                        cont.resume(data)
                    }
                }
            }, object : Consumer<Throwable> {
                // Errors are logged and mapped to null, so auth goes on without entitlement data.
                override fun accept(error: Throwable) {
                    Timber.e(error, "Error requesting entitlement")
                    if (cont.isActive) {
                        cont.resume(null)
                    }
                }
            })
        }
    }

    /**
     * Forwards the applier's payload to the store as an action through ReStore.dispatchMain.
     */
    override fun updateAuthPayload(payload: ClientAuthPayload) {
        ReStore.dispatchMain(AuthPayloadUpdatedAction(payload))
    }

    override fun updateMultiCdnAuthResponse(response: MultiCdnAuthResponse) {
        ReStore.dispatchMain(MultiCdnAuthResponseReceived(response))
    }

    /**
     * leap is replaced even when the new value is null, while resource, token, pid and entitlement
     * keep their old value when the new one is null.
     */
    override fun newState(state: AppState) {
        state.configState?.let { config ->
            leap = config.leap
            config.resource?.let { resource = it }
        }

        state.controllerState?.let { controller ->
            controller.authOverrideToken?.let { this.authOverrideToken = it }
            controller.preRedirectPid?.let { this.preRedirectPid = it }
            // Assigning a new source wakes the collector on ioScope, which then reads this
            // handler's fields rather than this state object.
            controller.activeVideoSource?.let { stateFlow.value = it }
            controller.playerEntitlement?.let { this.playerEntitlement = it }
            usePrimary = controller.usePrimaryCdnSource
        }
    }
}
