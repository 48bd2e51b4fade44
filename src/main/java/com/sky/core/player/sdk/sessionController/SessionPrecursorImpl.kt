/*
 * Runs one session's startup ahead of its player and passes every stage update and outcome to the
 * dispatcher, which the session reads as a flow from fetchPrecursorResponse. A prefetch call
 * pauses the dispatcher so its responses queue up. A later non-prefetch call hands the add-on
 * events to the session's delegate, unpauses and flushes the queue, and then does one of three
 * things: stops if the prefetch got through the ads, carries on from the held playout at the ad
 * stage, or runs the whole chain. The fields addonsInitialised, heldPlayout and prefetchSucceeded
 * carry state between those two calls. The prefetch state is passed to the prefetch listener, and
 * close cancels the running job.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.sessionController

import android.content.Context
import app.player.session.OvpRequestParams
import app.player.session.PrecursorResponseDispatcherImpl
import app.player.session.PrecursorSessionEmitterImpl
import app.player.session.SessionAdManagerImpl
import app.player.session.SessionCapabilitiesArgs
import app.player.session.SessionMetadataMapper
import app.player.session.SessionStartupStage
import com.sky.core.player.addon.common.AddonManagerDelegate
import com.sky.core.player.addon.common.error.AdBreakRequestError
import com.sky.core.player.addon.common.session.PrefetchStage
import com.sky.core.player.addon.common.session.RemoteConfigData
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.sdk.addon.AddonManager
import com.sky.core.player.sdk.common.JourneyContext
import com.sky.core.player.sdk.common.PrefetchStageConfiguration
import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.common.ovp.toCommon
import com.sky.core.player.sdk.data.AddonManagerArgs
import com.sky.core.player.sdk.data.Configuration
import com.sky.core.player.sdk.data.OvpSessionItem
import com.sky.core.player.sdk.data.PrefetchingControllerArgs
import com.sky.core.player.sdk.data.SessionItem
import com.sky.core.player.sdk.data.SessionOptions
import com.sky.core.player.sdk.di.CoreInjector
import com.sky.core.player.sdk.exception.OvpException
import com.sky.core.player.sdk.prefetch.PrecursorAddonManagerDelegate
import com.sky.core.player.sdk.prefetch.PrecursorSessionResponse
import com.sky.core.player.sdk.prefetch.PrefetchEventListener
import com.sky.core.player.sdk.prefetch.PrefetchState
import com.sky.core.player.sdk.prefetch.PrefetchedItem
import com.sky.core.player.sdk.remoteconfiguration.RemoteConfiguration
import com.sky.core.player.sdk.remoteconfiguration.exception.RemoteConfigurationException
import com.sky.core.player.sdk.util.Capabilities
import java.util.Queue
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import player.dvr.LegacySolvaRiaResolver
import player.dvr.OvpSolvaRiaResolver
import com.sky.core.player.addon.common.session.SessionMetadata as CoreSessionMetadata

/**
 * The start of a session before its player: the session's add-on manager, the playout request, the
 * DRM activation and the ads, in the order of [SessionStartupStage], each stage and the outcome sent
 * as a [PrecursorSessionResponse]. A prefetch runs the same stages ahead of the session and holds its
 * responses back (up to the ads, with [PrefetchStageConfiguration.STOP_AT_ADS]) until the session
 * takes the precursor over.
 */
internal class SessionPrecursorImpl(
    args: PrefetchingControllerArgs,
    private val coreInjector: DIAware,
) : SessionPrecursor, PrecursorAddonManagerDelegate.Observer {

    /**
     * The hash code in the tag lets the log lines of two precursors alive at once be told apart.
     */
    private val tag = "SessionPrecursor#${hashCode()}"

    /**
     * It is replaced only by a non-null item passed to requestPrecursorResponse, so a retry may
     * pass null and keep the item it had.
     */
    internal var sessionItem: SessionItem = args.sessionItem
        private set
    /**
     * configure changes only later reads: add-on initialisation, ad configuration and the session
     * state code. The capabilities and the content manager keep the options given at construction.
     */
    private var sessionOptions: SessionOptions = args.sessionOptions
    private val sessionMetadata = args.sessionMetadata
    private val prefetchingOptions = args.prefetchingOptions
    private val asyncScope: CoroutineScope = args.asyncCoroutineScope

    private val configuration: Configuration = coreInjector.direct.instance()
    /**
     * Pausing and flushing this dispatcher decide when the session sees responses; clear drops
     * those still queued.
     */
    private val dispatcher = PrecursorResponseDispatcherImpl(PrecursorSessionEmitterImpl(), asyncScope, coreInjector)
    /**
     * This object is the observer of the delegate, which receives the VAM and SSAI callbacks at
     * the end of the class. The session's own delegate is attached to it at takeover.
     */
    private val addonDelegate = PrecursorAddonManagerDelegate(this, coreInjector)
    /**
     * The capabilities are scoped to the item and options known at construction; a later
     * sessionItem does not rebuild them.
     */
    private val capabilities: Capabilities = coreInjector.direct.instance(
        tag = CoreInjector.CAPABILITIES_SCOPE_SESSION,
        arg = SessionCapabilitiesArgs(sessionItem, sessionOptions),
    )
    private val drmManager = SessionDrmManager(coreInjector.direct.instance())

    /** The playout request waiting for its answer; an OVP error of the request completes it too. */
    private var pendingPlayout: CompletableDeferred<SessionResponse>? = null
    /**
     * The job of the request under way, kept so that close can cancel it.
     */
    private var work: Job? = null
    private var prefetchListener: PrefetchEventListener? = null
    /**
     * The state stays null unless a prefetch has set it; coreSessionMetadata and the takeover
     * branch both test for null.
     */
    private var prefetchState: PrefetchState? = null
    /**
     * This flag keeps a retry, or the call after a prefetch, from initialising the add-ons a
     * second time.
     */
    private var addonsInitialised = false

    /** What a prefetch got before it stopped at the ads, for the session to go on from. */
    private var heldPlayout: PlayoutResponse? = null
    /**
     * This flag is set once a prefetch has queued its Success, so the takeover call needs no
     * stages of its own.
     */
    private var prefetchSucceeded = false

    /**
     * The add-on manager is built around addonDelegate rather than the session's delegate, so
     * events raised during a prefetch are buffered until takeover.
     */
    override val addonManager: AddonManager = coreInjector.direct.instance(
        arg = AddonManagerArgs(
            addonDelegate,
            sessionOptions.displayAddonsConfigurationOverride,
            sessionMetadata.obfuscatedProfileIds,
            sessionMetadata.obfuscatedPersonaIds,
        )
    )

    /**
     * If no playout request is waiting, the first lambda drops the OVP error, because
     * pendingPlayout is null. The second lambda picks the DVR window resolver for each response.
     */
    override val contentManager: SessionContentManager = SessionContentManagerImpl(
        sessionOptions,
        sessionMetadata,
        { error -> pendingPlayout?.complete(SessionResponse.ErrorResponse(error)) },
        coreInjector,
        capabilities,
        { response ->
            // OVP responses that carry stream variables resolve their DVR windows from them.
            if (response.streamVariables.orEmpty().any { it.variableName.isNotEmpty() }) {
                // For example, a response whose variables include one with a non-empty name gets
                // the OVP resolver, while null variables or only empty names get the legacy one.
                OvpSolvaRiaResolver(coreInjector.direct.instance())
            } else {
                LegacySolvaRiaResolver(coreInjector.direct.instance())
            }
        },
    )

    /**
     * The ad manager shares the add-on manager built above.
     */
    override val adManager: SessionAdManager = SessionAdManagerImpl(sessionMetadata, addonManager, coreInjector)

    /**
     * The queue is read from the dispatcher on each access, not copied.
     */
    override val eventQueue: Queue<SessionStartupStage>
        get() = dispatcher.startupStages()

    override fun configure(options: SessionOptions) {
        sessionOptions = options
    }

    /**
     * The state is stored before the listener hears it, so a listener reading it back sees the new
     * value.
     */
    override fun setPrefetchState(state: PrefetchState) {
        Logger.debug(tag) { "prefetch state $state" }
        prefetchState = state
        prefetchListener?.onPrefetchStateChanged(state)
    }

    /**
     * Only OVP items qualify; any other item returns false.
     */
    override fun canPrefetch(sessionItem: SessionItem): Boolean = sessionItem is OvpSessionItem

    // Content is not prefetched (the precursor prefetches up to the playout and ads), so no
    // prefetched item stands for a session item.
    override fun getPrefetchedItem(sessionItem: SessionItem): PrefetchedItem? = null

    /**
     * One listener is held at a time; a new call replaces it, and null removes it.
     */
    override fun addPrefetchListener(listener: PrefetchEventListener?) {
        prefetchListener = listener
    }

    override suspend fun fetchPrecursorResponse(): Flow<PrecursorSessionResponse> = dispatcher.responses()

    override suspend fun requestPrecursorResponse(
        sessionItem: SessionItem?,
        addonManagerDelegate: AddonManagerDelegate?,
        ovpRequestParams: OvpRequestParams,
        isPrefetchSession: Boolean,
        initialiseAddOnManager: Boolean,
        retry: Boolean,
    ) {
        // When the argument is null, the item kept from the last call is used.
        sessionItem?.let { this.sessionItem = it }
        val item = this.sessionItem
        // Responses from a prefetch are held in the paused dispatcher until a session takes over
        // or resume is called.
        if (isPrefetchSession) {
            dispatcher.setPaused(true)
            setPrefetchState(PrefetchState.Active)
        } else {
            // The session takes the precursor over: what the prefetch buffered goes to it now.
            addonManagerDelegate?.let {
                addonDelegate.setDelegate(it)
                addonDelegate.replayEvents()
            }
            dispatcher.setPaused(false)
            dispatcher.flushPending()
            // The flags are read, then cleared, so that a second takeover call runs the stages
            // again instead of returning early.
            val prefetched = prefetchSucceeded
            val held = heldPlayout
            prefetchSucceeded = false
            heldPlayout = null
            // The listener is told Consumed only once, and only if a prefetch ever set a state.
            if (prefetchState != null && prefetchState != PrefetchState.Consumed) setPrefetchState(PrefetchState.Consumed)
            // The prefetch already queued its Success, and the flush just sent it; a retry still
            // runs the full chain.
            if (!retry && prefetched) return
            // A prefetch that stopped at the ads resumes with its playout, skipping the add-ons,
            // the playout request and the DRM step.
            if (!retry && held != null) {
                return runStages(item, isPrefetchSession) { fetchAds(held, item, isPrefetchSession) }
            }
        }
        // This runs the full chain: the add-ons if asked, then the playout, then DRM and ads
        // through onPlayout.
        runStages(item, isPrefetchSession) {
            // An addon initialisation that already ran, in a prefetch or an earlier try, is not
            // repeated.
            if (initialiseAddOnManager && !addonsInitialised) initialiseAddons(item)
            val response = requestPlayout(item, ovpRequestParams, retry)
            // A PIN error does not fail the session; it asks for a PIN with the attempt count, and
            // a new call follows.
            when (response) {
                is SessionResponse.PlayoutResponseResult -> onPlayout(response.playoutResponse, item, isPrefetchSession)
                is SessionResponse.PinErrorResponse ->
                    dispatcher.dispatch(PrecursorSessionResponse.WaitingForPin(response.error, response.pinAttempts))
                is SessionResponse.ErrorResponse -> fail(response.error, isPrefetchSession)
            }
        }
    }

    /** Runs one request's stages as the precursor's current work, which [close] cancels. */
    private suspend fun runStages(item: SessionItem, isPrefetchSession: Boolean, stages: suspend () -> Unit) {
        Logger.debug(tag) { "request for $item, prefetch $isPrefetchSession" }
        // A new child Job of the scope's job lets close cancel only this request, while cancelling
        // the scope still stops it. withContext waits until the stages finish.
        withContext(Job(asyncScope.coroutineContext.job)) {
            work = coroutineContext.job
            // Cancellation is rethrown so that close sends no Error response, while any other
            // exception becomes one through fail.
            try {
                stages()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                fail(e, isPrefetchSession)
            }
        }
    }

    private fun stage(stage: SessionStartupStage) {
        dispatcher.dispatch(PrecursorSessionResponse.PrecursorSessionStateUpdate(stage))
    }

    /**
     * The stage after initialisation is sent only once the initialisation has been awaited. Errors
     * from sessionWillStart are logged and do not stop the startup.
     */
    private suspend fun initialiseAddons(item: SessionItem) {
        stage(SessionStartupStage.AddonManagerInitStart)
        addonManager.initialiseSession(
            item.toCommon(),
            sessionOptions.toCommonSessionOptions(),
            userMetadata(),
            coreSessionMetadata(),
        ).await()
        addonManager.sessionWillStart(sessionMetadata.assetMetadata).forEach { error ->
            Logger.warn(tag) { "add-on session creation error $error" }
        }
        addonsInitialised = true
        stage(SessionStartupStage.AnalyticsAddonsStarted)
    }

    /**
     * The journey context comes from the request params first, then from the OVP item, and
     * otherwise falls back to STANDARD. For example, a non-OVP item with no param gets STANDARD.
     * The deferred's first completion wins, whether it comes from the callback or from the error
     * lambda above.
     */
    private suspend fun requestPlayout(item: SessionItem, params: OvpRequestParams, retry: Boolean): SessionResponse {
        stage(SessionStartupStage.MakingPlayoutRequest)
        val answer = CompletableDeferred<SessionResponse>()
        pendingPlayout = answer
        contentManager.requestPlayoutData(
            item,
            params.pinAttempts,
            params.journeyContext ?: (item as? OvpSessionItem)?.journeyContext ?: JourneyContext.STANDARD,
            retry,
            params.penalizedCdnName,
        ) { answer.complete(it) }
        // The field is cleared after the answer, so an OVP error that arrives later is ignored.
        return answer.await().also { pendingPlayout = null }
    }

    private suspend fun onPlayout(playout: PlayoutResponse, item: SessionItem, isPrefetchSession: Boolean) {
        stage(SessionStartupStage.ActivatingDrm)
        // A callback that comes after close has cancelled this coroutine has its resume ignored.
        val drm = suspendCancellableCoroutine<DrmResult> { continuation ->
            drmManager.activate(item.assetType, playout.protection) { continuation.resume(it) }
        }
        // A DRM failure ends the chain with an Error before any session state code is sent.
        if (drm is DrmResult.Failure) {
            return fail(drm.error, isPrefetchSession)
        }
        dispatcher.dispatch(
            PrecursorSessionResponse.SessionStateCodeUpdate(adManager.resolveSessionState(playout, sessionOptions))
        )
        // The prefetch is marked Completed without a Success; takeover later continues from
        // heldPlayout at fetchAds.
        if (isPrefetchSession && prefetchingOptions.stageConfiguration == PrefetchStageConfiguration.STOP_AT_ADS) {
            heldPlayout = playout
            setPrefetchState(PrefetchState.Completed)
            return
        }
        fetchAds(playout, item, isPrefetchSession)
    }

    /**
     * The FetchingAds stage is sent from the ad manager's callback, so the ad manager decides when
     * it is sent.
     */
    private suspend fun fetchAds(playout: PlayoutResponse, item: SessionItem, isPrefetchSession: Boolean) {
        adManager.configure(item, sessionOptions, userMetadata(), coreSessionMetadata())
        val (response, adBreaks) = adManager.fetchAdBreaks(playout, item, isPrefetchSession) {
            stage(SessionStartupStage.FetchingAds)
        }
        dispatcher.dispatch(PrecursorSessionResponse.Success(response, adBreaks))
        // A prefetch that reached this point lets the takeover call return at once.
        if (isPrefetchSession) {
            prefetchSucceeded = true
            setPrefetchState(PrefetchState.Completed)
        }
    }

    /**
     * While the dispatcher is paused, the Error waits in the queue with the others; a prefetch
     * also gets a Failed state.
     */
    private fun fail(error: Throwable, isPrefetchSession: Boolean) {
        Logger.error(tag, error) { "session start failed" }
        dispatcher.dispatch(PrecursorSessionResponse.Error(error))
        if (isPrefetchSession) setPrefetchState(PrefetchState.Failed(error))
    }

    /**
     * A new mapper is built on each call, so the metadata reflects the session metadata at the
     * time of the call.
     */
    private fun userMetadata(): UserMetadata? {
        val context: Context = coreInjector.direct.instance(tag = CoreInjector.APPLICATION_CONTEXT)
        val metadata: UserMetadata? by SessionMetadataMapper(context, sessionMetadata)
        return metadata
    }

    private fun coreSessionMetadata(): CoreSessionMetadata {
        // Only the failure half of the injected pair is used. Its path and failover code are
        // reported, and the remote config counts as disabled when no settings are configured.
        val (_, failure) = coreInjector.direct.instance<Pair<RemoteConfiguration?, RemoteConfigurationException?>>()
        return CoreSessionMetadata(
            prefetchStage = if (prefetchState != null) PrefetchStage.Initialised else PrefetchStage.NotApplicable,
            remoteConfigData = RemoteConfigData(
                path = failure?.path,
                failoverReason = failure?.getFailoverReasonCode(),
                disabled = configuration.remoteConfigSettings == null,
            ),
            // The content manager's session id is the audio codec its manifests ask for.
            audioCodec = contentManager.sessionId,
        )
    }

    /**
     * Unlike requestPrecursorResponse, this pauses without starting any work; responses from work
     * under way are held.
     */
    override fun pause() {
        dispatcher.setPaused(true)
        setPrefetchState(PrefetchState.Paused)
    }

    /**
     * The listener hears Active before the queue is released, because the unpause and flush run in
     * a coroutine on asyncScope.
     */
    override fun resume() {
        setPrefetchState(PrefetchState.Active)
        asyncScope.launch {
            dispatcher.setPaused(false)
            dispatcher.flushPending()
        }
    }


    /** Stops the request under way and drops the responses held back; the precursor can be asked again. */
    override fun close() {
        // Clearing pendingPlayout makes a late OVP error from the cancelled request a no-op.
        work?.cancel()
        work = null
        pendingPlayout = null
        dispatcher.clear()
    }

    /**
     * The observer callbacks only log; none of them changes the startup.
     */
    override fun onVamSuccess() {
        Logger.debug(tag) { "VAM success" }
    }

    override fun onVamError(adBreakRequestError: AdBreakRequestError) {
        Logger.warn(tag) { "VAM error $adBreakRequestError" }
    }

    override fun onSSAISessionReleased() {
        Logger.debug(tag) { "SSAI session released" }
    }
}
