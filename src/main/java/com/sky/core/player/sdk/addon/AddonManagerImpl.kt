/*
 * Creates a playback session's addons through an injected factory and relays player, session and
 * advert events to them. Addons sit in a PlayoutSession that is also the lock for every dispatch.
 * While an initialisation block holds that lock, events are handed to a coroutine scope instead of
 * being run on the calling thread. Session start, advertising configuration and addon errors are
 * stored in a replay buffer, so advertising addons initialised later receive them too. Ad events
 * go only to AdListener addons, and a per-ad quartile dispatcher lives from ad start to ad end.
 * Ending a session cancels the coroutine scope for good.
 */
package com.sky.core.player.sdk.addon

import androidx.annotation.GuardedBy
import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.AddonReplayableEvent
import com.sky.core.player.addon.common.AdvertisingAddon
import com.sky.core.player.addon.common.AdvertisingConfigAddon
import com.sky.core.player.addon.common.ClientSideAdInsertion
import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.ServerSideAdInsertion
import com.sky.core.player.addon.common.UpdatableDeviceContextAddon
import com.sky.core.player.addon.common.VideoQualityCapEvent
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdBreakDataHolder
import com.sky.core.player.addon.common.ads.AdBreakResponse
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdListener
import com.sky.core.player.addon.common.ads.AdQuartileListener
import com.sky.core.player.addon.common.ads.AdvertisingDisabledReason
import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.CompanionAdData
import com.sky.core.player.addon.common.ads.LiveAdRequestParameters
import com.sky.core.player.addon.common.ads.ManifestAdData
import com.sky.core.player.addon.common.ads.NonLinearAdData
import com.sky.core.player.addon.common.ads.Quartile
import com.sky.core.player.addon.common.ads.isVamPreroll
import com.sky.core.player.addon.common.data.CommonAdaptiveTrackSelectionInfo
import com.sky.core.player.addon.common.data.RetryMode
import com.sky.core.player.addon.common.data.StartupMilestone
import com.sky.core.player.addon.common.data.track.CommonAudioTrackMetadata
import com.sky.core.player.addon.common.data.track.CommonTextTrackMetadata
import com.sky.core.player.addon.common.error.AdBreakRequestError
import com.sky.core.player.addon.common.error.AddonError
import com.sky.core.player.addon.common.error.AddonInitialisationError
import com.sky.core.player.addon.common.error.AddonSessionCreationError
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.error.CommonPlayerWarning
import com.sky.core.player.addon.common.internal.di.AddonInjector
import com.sky.core.player.addon.common.internal.exception.AddonException
import com.sky.core.player.addon.common.logging.VideoStartUpTime
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.playout.CommonTimedMetaData
import com.sky.core.player.addon.common.playout.DeviceHealth
import com.sky.core.player.addon.common.playout.DisplayProperties
import com.sky.core.player.addon.common.playout.ExternalDisplayType
import com.sky.core.player.addon.common.playout.ScreenState
import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse
import com.sky.core.player.addon.common.scte35Parser.data.AdCue
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.PrefetchStage
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.addon.common.util.ReplayBuffer
import com.sky.core.player.addon.common.videoAdsConfiguration.SessionData
import com.sky.core.player.sdk.addon.ad.AdQuartileEventDispatcher
import com.sky.core.player.sdk.addon.adbreakpolicy.AdBreakPolicyAddon
import com.sky.core.player.sdk.addon.data.PlayoutSession
import com.sky.core.player.sdk.addon.metadata.AddonMetadataAdapter
import com.sky.core.player.sdk.addon.metadata.AddonMetadataMediator
import com.sky.core.player.sdk.addon.metadata.AddonWithMetadata
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import org.kodein.di.direct
import org.kodein.di.instance
import kotlin.reflect.KClass

/**
 * Acts as both the AddonManager used by the player and the listener that the addon error
 * dispatcher reports to; the init block registers it as that listener.
 */
internal class AddonManagerImpl(
    private val injector: AddonInjector,
    addonFactoryConfiguration: AddonFactoryConfiguration
) : AddonManager, AddonErrorListener {

    /**
     * Written by the initialising thread and read by any thread that dispatches events, hence
     * volatile; while true, forEachAddon launches the dispatch on ioScope rather than running it
     * directly.
     */
    @Volatile
    private var isInitBlockRunning = false

    /**
     * Set by sessionDidEnd and cleared by sessionDidStart; the sessionDidStart coroutine checks it
     * after waiting on the SSAI addon so that a session ended meanwhile neither buffers nor
     * dispatches a start.
     */
    private var sessionEnded = false

    /**
     * Resolved through the Kodein delegate with the factory configuration as its argument, so the
     * factory is built only when a session or advert initialisation first asks for addons.
     */
    private val addonFactory: AddonFactory by injector.di.instance(arg = addonFactoryConfiguration)

    /**
     * Holds the accepted addons and the initialisation errors, and is the monitor object that
     * initializationBlock and forEachAddon synchronise on.
     */
    internal val currentSession = PlayoutSession()

    /**
     * Holds events that addons joining later still need; replayEvents walks it in stored order and
     * resetPrefetchBuffers empties it.
     */
    private val replayBuffer: ReplayBuffer<AddonReplayableEvent> by injector.di.instance()

    /**
     * Adding a fresh SupervisorJob replaces the Job of the injected scope, so a failing child does
     * not cancel its siblings and cancelling this scope in sessionDidEnd leaves the injected scope
     * running. Because the value is cached, that cancellation is permanent for this instance:
     * later async calls return cancelled Deferreds and later launches do not run.
     */
    private val ioScope: CoroutineScope by lazy {
        injector.direct.instance<CoroutineScope>(tag = "ASYNC_COROUTINE_SCOPE") + SupervisorJob()
    }

    /**
     * Its listener is set to this manager in init, and sessionDidEnd clears it.
     */
    private val addonErrorDispatcher: AddonErrorDispatcher by injector.di.instance()

    /**
     * Both track preferences are copied from the session options each time initialiseAddon runs,
     * so they hold the values of the last options seen.
     */
    internal var selectedAudioTrack: String? = null

    internal var selectedSubtitleTrack: String? = null

    private var audioCodec: String = ""

    /**
     * Set to the options' start position, or 0, in initialiseSession; sessionDidStart may replace
     * it with the bookmark position, and dispatchAdBreaksForPlaybackStart reads it when enforcing
     * ad breaks.
     */
    internal var contentStartTimeMs: Long = 0

    internal var usesManifestManipulator: Boolean = false

    /**
     * Set before nativePlayerWillStop is passed on to addons; nothing in this class sets it back
     * to false.
     */
    @Volatile
    internal var receivedNativePlayerWillStop: Boolean = false

    internal var territory: String? = null

    /**
     * One instance per linear or companion ad currently playing, created on ad start and dropped
     * on ad end; both kinds share this field, so a companion ad start replaces a linear ad's
     * dispatcher.
     */
    private var adQuartileEventDispatcher: AdQuartileEventDispatcher? = null

    init {
        territory = addonFactoryConfiguration.appConfiguration.territory
        // From here on, errors reported through the dispatcher reach this manager, which buffers
        // them and passes them to every addon.
        addonErrorDispatcher.setListener(this)
    }

    /**
     * Order matters: the addons are initialised under the session lock, then given the buffered
     * history, and only then is the new advertising configuration buffered and sent, so each
     * advertising addon sees earlier configuration before the current one.
     */
    override fun initialiseAdvertAddons(
        sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions,
        metadata: UserMetadata?,
        advertisingConfiguration: AdvertisingConfiguration,
        sessionMetadata: SessionMetadata
    ) {
        val advertisingAddons = addonFactory.getAdvertisingAddOns(
            sessionItem.assetType,
            sessionOptions,
            advertisingConfiguration
        )

        // Runs synchronously on the caller's thread, unlike initialiseSession, which runs its
        // block inside ioScope.
        initializationBlock(
            AddonManagerImplInitialiseAdvertAddonsClosure(
                advertisingAddons, this, sessionItem, sessionOptions, metadata, sessionMetadata
            )
        )
        // Replay is applied to every addon the factory returned, including those that
        // initialiseAddon rejected or recorded an error for, and it reaches them directly rather
        // than through a metadata mediator.
        advertisingAddons.forEach { replayEvents(it) }

        // The initialisation flag is already cleared here, so unless another initialisation block
        // is running, this dispatch happens on the calling thread.
        updateAddonsAdvertConfig(sessionType = sessionItem.assetType, advertisingConfiguration = advertisingConfiguration)
    }

    /**
     * The factory is queried and the start position and codec are stored on the caller's thread;
     * the addons themselves are initialised in ioScope, and the returned Deferred completes with
     * currentSession once every addon has been tried.
     */
    override fun initialiseSession(
        sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions,
        userMetadata: UserMetadata?,
        sessionMetadata: SessionMetadata
    ): Deferred<PlayoutSession> {
        val addons = addonFactory.getAddons(sessionItem.assetType, sessionOptions)
        // Example: a start position of 30000 stores 30000; a null start position stores 0.
        contentStartTimeMs = sessionOptions.startPositionInMilliseconds ?: 0

        audioCodec = sessionMetadata.audioCodec ?: ""

        // If a session has already ended, ioScope is cancelled, so this Deferred is cancelled and
        // no addon is initialised.
        return ioScope.async {
            initializationBlock(
                AddonManagerImplInitialiseSessionClosure1x1(
                    addons, this@AddonManagerImpl, sessionItem, sessionOptions, userMetadata, sessionMetadata
                )
            )
            currentSession
        }
    }

    /**
     * The strategy is chosen for the session type, and the SSAI configuration is null when no SSAI
     * provider is configured. The event is buffered before it is dispatched, so addons initialised
     * afterwards still receive it through replayEvents.
     */
    private fun updateAddonsAdvertConfig(
        sessionType: CommonPlaybackType,
        advertisingConfiguration: AdvertisingConfiguration
    ) {
        val advertisingStrategy = advertisingConfiguration.strategyProvider.strategyForType(sessionType)
        val ssaiConfiguration = advertisingConfiguration.ssaiConfigurationProvider?.configurationForType(sessionType)

        replayBuffer.enqueue(
            AddonReplayableEvent.UpdateAdvertisingConfiguration(
                strategy = advertisingStrategy,
                ssaiConfiguration = ssaiConfiguration
            )
        )

        forEachAddon(block = AddonManagerImplUpdateAddonsAdvertConfigClosure(advertisingStrategy, ssaiConfiguration))
    }

    /**
     * The annotation records that this must run inside initializationBlock, where currentSession
     * is locked while addons are added and errors are recorded.
     */
    @GuardedBy("initializationBlock")
    internal fun initialiseAddon(
        addon: Addon,
        sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions,
        metadata: UserMetadata?,
        sessionMetadata: SessionMetadata
    ) {
        selectedAudioTrack = sessionOptions.preferredAudioTrack
        selectedSubtitleTrack = sessionOptions.preferredSubtitleLang
        usesManifestManipulator = sessionOptions.usesManifestManipulator

        try {
            // At most one addon each of the SSAI, advertising and ad break policy kinds is
            // accepted; the first kind that matches decides, so an SSAI addon is checked only
            // against other SSAI addons.
            if (isAddonSlotOccupied(addon)) {
                throw AddonException("2", "No vacant slots for this type of addon")
            }

            // Addons that carry metadata are stored inside an AddonMetadataMediator, which is why
            // getAddons and implements look through the mediator.
            val finalisedAddon = withMetadataMediation(addon)
            // An addon whose initialise call returns false is neither stored nor recorded as an
            // error; only a thrown exception produces an error entry.
            if (finalisedAddon.initialiseAddon(sessionItem, sessionOptions, metadata, sessionMetadata)) {
                currentSession.addons.add(finalisedAddon)
            }
        } catch (e: Exception) {
            // Any Exception, including the occupied-slot case above, becomes an initialisation
            // error carrying the exception's message and the addon's name, and does not stop the
            // other addons from initialising.
            currentSession.initialisationError.add(
                AddonInitialisationError().apply {
                    message = e.message
                    addonName = addon.name()
                }
            )
        }
    }

    // Replays buffered events to an addon that joins the session late.
    internal fun replayEvents(addon: Addon) {
        // Session start is not replayed to advertising addons, configuration goes only to
        // AdvertisingConfigAddon addons, errors and resolutions go to every addon, and any other
        // event type is ignored.
        for (event in replayBuffer) {
            when (event) {
                is AddonReplayableEvent.SessionDidStart -> {
                    if (addon !is AdvertisingAddon) {
                        addon.sessionDidStart(event.playoutResponseData, event.assetMetadata)
                    }
                }
                is AddonReplayableEvent.UpdateAdvertisingConfiguration -> {
                    if (addon is AdvertisingConfigAddon) {
                        addon.updateAdvertisingConfiguration(event.strategy, event.ssaiConfiguration)
                    }
                }
                is AddonReplayableEvent.AddonError -> addon.onAddonError(event.error)
                is AddonReplayableEvent.AddonErrorResolved -> addon.onAddonErrorResolved(event.error)
                else -> Unit
            }
        }
    }

    // Runs the block while holding the session lock. While it runs, forEachAddon dispatches
    // events asynchronously on the IO scope instead of on the calling thread.
    private fun initializationBlock(block: () -> Unit) {
        try {
            // The flag is raised before the lock is taken, so dispatches issued while this thread
            // waits for the lock are also sent to ioScope.
            isInitBlockRunning = true
            synchronized(currentSession) {
                block()
            }
        } finally {
            // Cleared in finally, so an exception from the block cannot leave every later dispatch
            // stuck on the asynchronous path.
            isInitBlockRunning = false
        }
    }

    /**
     * afterAllBlock runs under the same lock once every addon has been called, so changes it makes
     * to the addon list never happen in the middle of an iteration. Nothing is returned, and a
     * launched dispatch is not awaited.
     */
    private fun forEachAddon(afterAllBlock: () -> Unit = {}, block: (Addon) -> (Unit)) {
        val executeBlock = {
            synchronized(currentSession) {
                currentSession.addons.forEach { block(it) }
                afterAllBlock()
            }
        }

        // A launched dispatch waits for the session lock in ioScope, so the caller returns before
        // addons see the event, and nothing here orders several launched dispatches against each
        // other.
        if (isInitBlockRunning) {
            ioScope.launch { executeBlock() }
        } else {
            executeBlock()
        }
    }

    /**
     * Unlike forEachAddon, this neither takes the session lock nor checks the initialisation flag,
     * so ad listener events always run on the calling thread.
     */
    private fun forEachAdListenerAddon(block: (AdListener) -> (Unit)) {
        getAddons<AdListener>().forEach { block(it) }
    }

    /**
     * Because this goes through getAddons, an addon wrapped in a mediator counts as occupying its
     * slot.
     */
    private fun isAddonSlotOccupied(addon: Addon): Boolean {
        return when (addon) {
            is ServerSideAdInsertion -> getAddon<ServerSideAdInsertion>() != null
            is AdvertisingAddon -> getAddon<AdvertisingAddon>() != null
            is AdBreakPolicyAddon -> getAddon<AdBreakPolicyAddon>() != null
            else -> false
        }
    }

    /**
     * Returns the first match in the order addons were added, or null when there is none.
     */
    private inline fun <reified T> getAddon(): T? = getAddons<T>().firstOrNull()

    // An addon with metadata sits in the session wrapped in its mediator: it is found through it.
    private inline fun <reified T> getAddons(): Sequence<T> =
        currentSession.addons.asSequence().mapNotNull { (it as? T) ?: (it as? AddonMetadataMediator)?.addon as? T }

    /**
     * Looks through only one level of mediator wrapping.
     */
    private fun Addon.implements(kclass: KClass<*>): Boolean = when {
        kclass.isInstance(this) -> true
        this is AddonMetadataMediator -> kclass.isInstance(addon)
        else -> false
    }

    /**
     * sessionDidRetry uses this to leave both advertising and ad break policy addons out of the
     * retry notification, whether or not they are wrapped.
     */
    internal fun isAdvertAddon(addon: Addon): Boolean =
        addon.implements(AdvertisingAddon::class) || addon.implements(AdBreakPolicyAddon::class)

    private fun isUpdatableDeviceContextAddon(addon: Addon): Boolean =
        addon.implements(UpdatableDeviceContextAddon::class)

    /**
     * The unchecked cast lets the mediator work with any metadata type by treating the addon's
     * type parameters as Any.
     */
    @Suppress("UNCHECKED_CAST")
    private fun withMetadataMediation(addon: Addon): Addon = when (addon) {
        is AddonWithMetadata<*, *> -> AddonMetadataMediator(addon as AddonWithMetadata<Any, AddonMetadataAdapter<Any>>)
        else -> addon
    }

    // region ##################################### Dispatchable addon behaviour #####################################

    override fun bitrateChanged(bitrate: Int) {
        forEachAddon { it.bitrateChanged(bitrate) }
    }

    override fun frameRateChanged(frameRate: Float) {
        forEachAddon { it.frameRateChanged(frameRate) }
    }

    /**
     * With no ad break policy addon, both enforcement queries return an empty list, meaning that
     * no break is enforced.
     */
    override fun getEnforcedBreaksForPlaybackStart(
        startTimeMs: Long,
        adBreaks: List<AdBreakData>
    ): List<AdBreakData> =
        getAddon<AdBreakPolicyAddon>()?.getEnforcedBreaksForPlaybackStart(startTimeMs, adBreaks) ?: emptyList()

    override fun getEnforcedBreaksForSeeking(
        seekStartMs: Long,
        seekEndMs: Long,
        adBreaks: List<AdBreakData>
    ): List<AdBreakData> =
        getAddon<AdBreakPolicyAddon>()?.getEnforcedBreaksForSeeking(seekStartMs, seekEndMs, adBreaks) ?: emptyList()

    /**
     * Both of these always return an empty list in this class.
     */
    override fun getExpectedTimedID3Tags(): List<String> = emptyList()

    override fun getSSAIAdverts(): List<AdBreakData> = emptyList()

    override fun liveEdgeDeltaUpdated(liveEdgeDelta: Long) {
        forEachAddon(block = AddonManagerImplLiveEdgeDeltaUpdatedClosure(liveEdgeDelta))
    }

    override fun nativePlayerDidError(playerError: CommonPlayerError) {
        forEachAddon { it.nativePlayerDidError(playerError) }
    }

    override fun nativePlayerDidSeek(mediaTimeMS: Long) {
        forEachAddon { it.nativePlayerDidSeek(mediaTimeMS) }
    }

    override fun nativePlayerDidSetAudioTrack(audioTrack: CommonAudioTrackMetadata) {
        forEachAddon { it.nativePlayerDidSetAudioTrack(audioTrack) }
    }

    override fun nativePlayerDidSetTextTrack(metadata: CommonTextTrackMetadata?) {
        forEachAddon { it.nativePlayerDidSetTextTrack(metadata) }
    }

    override fun nativePlayerDidWarning(playerWarning: CommonPlayerWarning) {
        forEachAddon { it.nativePlayerDidWarning(playerWarning) }
    }

    override fun nativePlayerIsBuffering() {
        forEachAddon { it.nativePlayerIsBuffering() }
    }

    override fun nativePlayerVolumeDidChange(volume: Float) {
        forEachAddon { it.nativePlayerVolumeDidChange(volume) }
    }

    override fun nativePlayerWillPause() {
        forEachAddon { it.nativePlayerWillPause() }
    }

    override fun nativePlayerWillPlay() {
        forEachAddon { it.nativePlayerWillPlay() }
    }

    override fun nativePlayerWillSeek(mediaTimeMS: Long) {
        forEachAddon { it.nativePlayerWillSeek(mediaTimeMS) }
    }

    override fun nativePlayerWillSetAudioTrack() {
        forEachAddon { it.nativePlayerWillSetAudioTrack() }
    }

    override fun nativePlayerWillStop() {
        // The flag is raised before the addons are told, and it is raised even when that dispatch
        // is deferred to ioScope.
        receivedNativePlayerWillStop = true
        forEachAddon { it.nativePlayerWillStop() }
    }

    override fun onScreenStateChanged(screenState: ScreenState) {
        forEachAddon { it.onScreenStateChanged(screenState) }
    }

    override fun onDeviceHealthUpdate(deviceHealth: DeviceHealth) {
        forEachAddon { it.onDeviceHealthUpdate(deviceHealth) }
    }

    override fun notifyAdvertisingWasDisabled(reason: AdvertisingDisabledReason) {
        forEachAddon { it.notifyAdvertisingWasDisabled(reason) }
    }

    /**
     * Ad events from here on go only to addons that implement AdListener, found directly or
     * through a mediator.
     */
    override fun onAdBreakDataReceived(adBreaks: List<AdBreakData>) = forEachAdListenerAddon {
        it.onAdBreakDataReceived(adBreaks = adBreaks)
    }

    override fun onAdBreakEnded(adBreak: AdBreakData) = forEachAdListenerAddon {
        it.onAdBreakEnded(adBreak)
    }

    /**
     * Listeners always receive the break start; the report call is gated by maybeReportAdEvent,
     * while calling onReportAdBreakStarted directly skips that gate.
     */
    override fun onAdBreakStarted(adBreak: AdBreakData) {
        forEachAdListenerAddon { it.onAdBreakStarted(adBreak) }
        maybeReportAdEvent(adBreak) { onReportAdBreakStarted(adBreak) }
    }

    override fun onAdCueProcessed(adCue: AdCue) {
        forEachAddon { it.onAdCueProcessed(adCue) }
    }

    /**
     * The completion event fires only if onAdStarted created a dispatcher. Dropping it afterwards
     * stops later position updates from reaching it, and the listeners are told only after the
     * completion event.
     */
    override fun onAdEnded(adData: AdData, adBreak: AdBreakData) {
        adQuartileEventDispatcher?.dispatchCompletionEvent(AddonManagerImplOnAdEndedClosure(this), adData, adBreak)
        adQuartileEventDispatcher = null
        forEachAdListenerAddon { it.onAdEnded(adData, adBreak) }
    }

    override fun onAdPositionUpdate(
        mediaTimeCurrentMs: Long,
        mediaTimeTotalMs: Long,
        adData: AdData,
        adBreak: AdBreakData
    ) {
        // Position updates reach the quartile dispatcher only while an ad is active; afterwards
        // every ad listener still receives the raw position.
        adQuartileEventDispatcher?.dispatchEventOnce(
            mediaTimeCurrentMs,
            AddonManagerImplOnAdPositionUpdateClosure(this),
            adData,
            adBreak
        )

        forEachAdListenerAddon { it.onAdPositionUpdate(mediaTimeCurrentMs, mediaTimeTotalMs, adData, adBreak) }
    }

    override fun onAdSkipped(adData: AdData, adBreak: AdBreakData) {
        forEachAdListenerAddon { it.onAdSkipped(adData, adBreak) }
    }

    override fun onAdStarted(adData: AdData, adBreak: AdBreakData) {
        // A new dispatcher sized from the ad's duration replaces any earlier one, and the earlier
        // one gets no completion event.
        adQuartileEventDispatcher = AdQuartileEventDispatcher(adData.duration)
        forEachAdListenerAddon { it.onAdStarted(adData, adBreak) }
        maybeReportAdEvent(adBreak) { onReportAdStarted(adData, adBreak) }
    }

    override fun onAdError(error: CommonPlayerError, adData: AdData?, adBreak: AdBreakData) = forEachAdListenerAddon {
        it.onAdError(error, adData, adBreak)
    }

    override fun onAdaptiveTrackSelectionInfoChanged(info: CommonAdaptiveTrackSelectionInfo) {
        forEachAddon { it.onAdaptiveTrackSelectionInfoChanged(info) }
    }

    override fun onAddonError(error: AddonError) {
        // The error is buffered before it is dispatched, so addons initialised later still receive
        // it through replayEvents; the same holds for resolved errors below.
        replayBuffer.enqueue(AddonReplayableEvent.AddonError(error = error))
        forEachAddon { it.onAddonError(error) }
    }

    override fun onAddonErrorResolved(error: AddonError) {
        replayBuffer.enqueue(AddonReplayableEvent.AddonErrorResolved(error = error))
        forEachAddon { it.onAddonErrorResolved(error) }
    }

    override fun onBookmarkSet(positionInMs: Long?) {
        forEachAddon { it.onBookmarkSet(positionInMs) }
    }

    override fun onCdnSwitched(failoverUrl: String, failoverCdn: String, error: CommonPlayerError) {
        forEachAddon { it.onCdnSwitched(failoverUrl, failoverCdn, error) }
    }

    override fun onCompanionAdBreakEnded(companionAdBreakData: CompanionAdBreakData) {
        forEachAddon { it.onCompanionAdBreakEnded(companionAdBreakData) }
    }

    override fun onCompanionAdBreakStarted(companionAdBreakData: CompanionAdBreakData) {
        forEachAddon { it.onCompanionAdBreakStarted(companionAdBreakData) }
    }

    override fun onCompanionAdBreakShown(companionAdBreakData: CompanionAdBreakData) {
        forEachAddon { it.onCompanionAdBreakShown(companionAdBreakData) }
    }

    override fun onCompanionAdBreakCurrentTimeChanged(
        mediaTimeCurrentTimeMs: Long,
        mediaTimeTotalTimeMs: Long,
        companionAdData: CompanionAdData,
        companionAdBreakData: CompanionAdBreakData
    ) = forEachAdListenerAddon(
        AddonManagerImplOnCompanionAdBreakCurrentTimeChangedClosure(
            mediaTimeCurrentTimeMs, mediaTimeTotalTimeMs, companionAdData, companionAdBreakData
        )
    )

    /**
     * Mirrors onAdEnded for companion ads, using the shared dispatcher field, so it also ends
     * quartile tracking for whatever ad started last.
     */
    override fun onCompanionAdEnded(adData: CompanionAdData, adBreak: CompanionAdBreakData) {
        adQuartileEventDispatcher?.dispatchCompanionCompletionEvent(
            AddonManagerImplOnCompanionAdEndedClosure(this),
            adData,
            adBreak
        )
        adQuartileEventDispatcher = null
        forEachAdListenerAddon { it.onCompanionAdEnded(adData, adBreak) }
    }

    override fun onCompanionAdStarted(adData: CompanionAdData, adBreak: CompanionAdBreakData) {
        // The companion ad's duration in seconds is converted to Long before it sizes the
        // dispatcher, whereas linear ads pass their duration as it is.
        adQuartileEventDispatcher = AdQuartileEventDispatcher(adData.durationInSeconds.toLong())
        forEachAdListenerAddon { it.onCompanionAdStarted(adData, adBreak) }
    }

    override fun onDroppedFrames(droppedFrames: Int) {
        forEachAddon { it.onDroppedFrames(droppedFrames) }
    }

    override fun onEndOfEventMarkerReceived(mediaTimeMs: Long) {
        forEachAddon { it.onEndOfEventMarkerReceived(mediaTimeMs) }
    }

    override fun onExternalDisplayDetectedError(displayProperties: DisplayProperties) {
        forEachAddon { it.onExternalDisplayDetectedError(displayProperties) }
    }

    override fun onExternalPlaybackEnded(screen: ExternalDisplayType) {
        forEachAddon { it.onExternalPlaybackEnded(screen) }
    }

    override fun onExternalPlaybackStarted(screen: ExternalDisplayType) {
        forEachAddon { it.onExternalPlaybackStarted(screen) }
    }

    override fun onNonLinearAdEnded(nonLinearAdData: NonLinearAdData) {
        forEachAddon { it.onNonLinearAdEnded(nonLinearAdData) }
    }

    override fun onNonLinearAdShown(nonLinearAdData: NonLinearAdData) {
        forEachAddon { it.onNonLinearAdShown(nonLinearAdData) }
    }

    override fun onNonLinearAdStarted(nonLinearAdData: NonLinearAdData) {
        forEachAddon { it.onNonLinearAdStarted(nonLinearAdData) }
    }

    override fun onPinDecisionHandled() {
        forEachAddon(block = AddonManagerImplOnPinDecisionHandledClosure)
    }

    override fun onPinDecisionRequired() {
        forEachAddon(block = AddonManagerImplOnPinDecisionRequiredClosure)
    }

    override fun onPositionDiscontinuity(reason: String?) {
        forEachAddon { it.onPositionDiscontinuity(reason) }
    }

    /**
     * This public entry point reports to every ad listener without the advertising or VAM preroll
     * check that onAdBreakStarted applies.
     */
    override fun onReportAdBreakStarted(adBreak: AdBreakData) =
        forEachAdListenerAddon { addon -> addon.onReportAdBreakStarted(adBreak = adBreak) }

    /**
     * Goes to every AdQuartileListener with no reporting gate, unlike dispatchOnQuartileReached.
     */
    override fun onReportAdQuartileReached(quartile: Quartile, adData: AdData, adBreak: AdBreakData) {
        getAddons<AdQuartileListener>()
            .forEach { it.onReportQuartileReached(quartile, adData, adBreak) }
    }

    override fun onReportAdStarted(adData: AdData, adBreak: AdBreakData) = forEachAdListenerAddon {
        it.onReportAdStarted(adData, adBreak = adBreak)
    }

    /**
     * Each of these three session endings goes through sessionDidEnd, so all of them also clear
     * addon errors and cancel ioScope.
     */
    override fun onSessionEndAfterContentFinished() {
        sessionDidEnd { it.onSessionEndAfterContentFinished() }
    }

    override fun onSessionErrored() {
        sessionDidEnd { it.onSessionErrored() }
    }

    override fun onSessionKilled() {
        sessionDidEnd { it.onSessionKilled() }
    }

    override fun onSessionVideoStartUpTimeGathered(times: List<VideoStartUpTime>) {
        forEachAddon { it.onSessionVideoStartUpTimeGathered(times) }
    }

    override fun onSSAISessionReleased() {
        forEachAddon { it.onSSAISessionReleased() }
    }

    override fun onStartupMilestone(milestone: StartupMilestone) {
        forEachAddon {
            it.onStartupMilestone(milestone)
        }
    }

    override fun onStartupOptionsChanged(options: Map<String, Any>) {
        forEachAddon { it.onStartupOptionsChanged(options) }
    }

    /**
     * Only addons that implement UpdatableDeviceContextAddon, directly or through a mediator,
     * receive the new context; the cast unwraps the mediator to reach the addon.
     */
    override fun onUpdateDeviceContext(deviceContext: DeviceContext) {
        forEachAddon {
            if (isUpdatableDeviceContextAddon(it)) {
                ((it as? UpdatableDeviceContextAddon) ?: (it as? AddonMetadataMediator)?.addon as? UpdatableDeviceContextAddon)
                    ?.updateDeviceContext(deviceContext)
            }
        }
    }

    override fun onTimedMetaData(timedMetaData: CommonTimedMetaData) {
        forEachAddon { it.onTimedMetaData(timedMetaData) }
    }

    override fun onVideoQualityCapApplied(cap: VideoQualityCapEvent) {
        forEachAddon { it.onVideoQualityCapApplied(cap) }
    }

    override fun onVideoQualityCapRequested(cap: VideoQualityCapEvent) {
        forEachAddon { it.onVideoQualityCapRequested(cap) }
    }

    override fun playbackCurrentTimeChanged(
        currentTimeInMillis: Long,
        currentTimeWithoutSSAIinMillis: Long?
    ) {
        forEachAddon(block = AddonManagerImplPlaybackCurrentTimeChangedClosure(currentTimeWithoutSSAIinMillis, currentTimeInMillis))
    }

    override fun playbackDurationChanged(durationMs: Long) {
        forEachAddon(block = AddonManagerImplPlaybackDurationChangedClosure(durationMs))
    }

    override fun playbackSeekableRangeChanged(rangeInMilliseconds: ClosedRange<Long>) {
        forEachAddon(block = AddonManagerImplPlaybackSeekableRangeChangedClosure(rangeInMilliseconds))
    }

    override fun reportPlayerNetworkAccessEvent(reportedMetrics: Map<String, Any>) {
        forEachAddon { it.reportPlayerNetworkAccessEvent(reportedMetrics) }
    }

    /**
     * After this, addons initialised later receive no buffered session start, configuration or
     * error events.
     */
    override fun resetPrefetchBuffers() {
        replayBuffer.reset()
    }

    override fun handleManifestAdsData(mtManifestAds: List<ManifestAdData>?) {
        // A null list is sent to addons as an empty list.
        forEachAddon(block = AddonManagerImplHandleManifestAdsDataClosure(mtManifestAds.orEmpty()))
    }

    override fun sessionDidRetry(
        playoutResponseData: CommonPlayoutResponseData,
        metadata: AssetMetadata?,
        mode: RetryMode
    ) {
        // Advertising and ad break policy addons do not receive a retry notification.
        forEachAddon { if (!isAdvertAddon(it)) it.sessionDidRetry(playoutResponseData, metadata, mode) }
    }

    /**
     * Clears the ended flag, settles the content start time, then in ioScope lets an SSAI addon
     * start its session before the start is buffered and dispatched. The Deferred completes with
     * the playout data that was actually dispatched.
     */
    override fun sessionDidStart(
        playoutResponseData: CommonPlayoutResponseData,
        assetMetadata: AssetMetadata,
        sessionOptions: CommonSessionOptions,
        isRetry: Boolean
    ): Deferred<CommonPlayoutResponseData> {
        sessionEnded = false

        // Without an explicit start position, fall back to the bookmark position.
        contentStartTimeMs = if (sessionOptions.startPositionInMilliseconds == null) {
            // Example: with no start position and a bookmark of 90000, the value becomes 90000;
            // with no bookmark it becomes 0; with an explicit start position, the value stored by
            // initialiseSession is kept.
            playoutResponseData.bookmark?.positionMS ?: 0
        } else {
            contentStartTimeMs
        }

        return ioScope.async {
            // The SSAI addon's result replaces the playout data unless it is null; any Throwable
            // from it falls back to the original data, so playback can still start without SSAI.
            val outputPlayoutResponseData = getAddon<ServerSideAdInsertion>()?.let { ssaiAddon ->
                try {
                    ssaiAddon.startSessionAndGetSSAIStreamCdnAsync(playoutResponseData).await() ?: playoutResponseData
                } catch (e: Throwable) {
                    playoutResponseData
                }
            } ?: playoutResponseData

            // Thrown when the session ended while this coroutine waited on the SSAI addon, which
            // cancels the Deferred before anything is buffered or dispatched.
            if (sessionEnded) {
                throw CancellationException("Job was cancelled")
            }

            // The buffer stores the playout data as it was passed in, while the addons below
            // receive the SSAI output.
            replayBuffer.enqueue(AddonReplayableEvent.SessionDidStart(playoutResponseData, assetMetadata))
            forEachAddon(
                block = AddonManagerImplSessionDidStartClosure1x1(isRetry, this@AddonManagerImpl, outputPlayoutResponseData, assetMetadata)
            )

            outputPlayoutResponseData
        }
    }

    override fun sessionFailedToRetry(error: CommonPlayerError) {
        forEachAddon { it.sessionFailedToRetry(error) }
    }

    override fun sessionWillEnd() {
        forEachAddon { it.sessionWillEnd() }
    }

    override fun sessionWillRetry(error: CommonPlayerError) {
        // Every addon is told about the retry first, and then, still under the lock, addons
        // matching the removal closure are taken out of the session.
        forEachAddon(
            afterAllBlock = { currentSession.addons.removeAll(AddonManagerImplSessionWillRetryClosure1x1(this)) },
            block = AddonManagerImplSessionWillRetryClosure2(error)
        )
    }

    /**
     * The closure fills the list during dispatch, so it is complete on return only when dispatch
     * ran on the calling thread; while an initialisation block is running, the list comes back
     * before the launched dispatch has filled it.
     */
    override fun sessionWillStart(assetMetadata: AssetMetadata?): List<AddonSessionCreationError> {
        val errorList = arrayListOf<AddonSessionCreationError>()
        forEachAddon(block = AddonManagerImplSessionWillStartClosure(assetMetadata, this, errorList))
        return errorList
    }

    /**
     * Without an ad break policy addon, watched breaks are never skipped.
     */
    override fun shouldSkipWatchedAdBreaks(): Boolean =
        getAddon<AdBreakPolicyAddon>()?.shouldSkipWatchedAdBreaks() ?: false

    override fun userAgentDidChange(userAgent: String) {
        forEachAddon { it.userAgentDidChange(userAgent) }
    }

    override fun userInputWaitEnded() {
        forEachAddon { it.userInputWaitEnded() }
    }

    override fun userInputWaitStarted() {
        forEachAddon { it.userInputWaitStarted() }
    }

    override fun videoSizeChanged(
        screenWidth: Int,
        screenHeight: Int
    ) {
        forEachAddon { it.videoSizeChanged(screenWidth, screenHeight) }
    }

    /**
     * With no advertising addon the result is an empty holder. When a client-side insertion addon
     * exists, the fetched breaks are also filtered through the ad break policy and sent to addons
     * for playback start.
     */
    override suspend fun fetchAds(vac: VideoAdsConfigurationResponse): AdBreakDataHolder {
        val advertisingAddon = getAddon<AdvertisingAddon>()
        val adBreaks = advertisingAddon?.fetchAds(vac) ?: AdBreakDataHolder.empty()

        if (getAddon<ClientSideAdInsertion>() != null) {
            dispatchAdBreaksForPlaybackStart(adBreaks = adBreaks.adBreaks)
        }

        return adBreaks
    }

    override suspend fun fetchAds(
        userMetadata: UserMetadata?,
        sessionData: SessionData?,
        assetMetadata: AssetMetadata?,
        playoutResponse: CommonPlayoutResponseData,
        assetId: String,
        isPrefetch: Boolean
    ): Flow<AddonManager.AdsFetchProgress> {
        // User metadata is passed to addons as soon as this is called, although the returned flow
        // is cold and fetches nothing until it is collected.
        userMetadata?.let { forEachAddon(block = AddonManagerImplFetchAdsClosure2x1(it)) }
        val adBreakResponse = AdBreakResponse(playoutResponse, AdBreakDataHolder.empty())
        // Each Ready progress is inspected as it is collected; its ad breaks are sent for playback
        // start only when a client-side insertion addon is present.
        return flow(
            AddonManagerImplFetchAdsClosure3(
                playoutResponse, adBreakResponse, userMetadata, sessionData, this, assetMetadata, assetId, isPrefetch
            )
        ).onEach { progress ->
            if (progress is AddonManager.AdsFetchProgress.Ready && getAddon<ClientSideAdInsertion>() != null) {
                dispatchAdBreaksForPlaybackStart(progress.adBreakResponse.adBreakDataHolder.adBreaks)
            }
        }
    }

    override fun fetchAds(
        userMetadata: UserMetadata,
        sessionData: SessionData,
        assetMetadata: AssetMetadata,
        playoutResponse: CommonPlayoutResponseData,
        assetId: String,
        isPrefetch: Boolean,
        onSuccess: (AdBreakResponse) -> Unit,
        onError: (AdBreakRequestError) -> Unit
    ) {
        // Collects only until the first Ready progress, so onSuccess runs at most once. Upstream
        // failures go to the catch handler built from onError, and if the flow ends without a
        // Ready item, onSuccess is not called.
        ioScope.launch {
            fetchAds(
                userMetadata,
                sessionData,
                assetMetadata,
                playoutResponse,
                assetId,
                isPrefetch
            )
                .filterIsInstance<AddonManager.AdsFetchProgress.Ready>()
                .catch(AddonManagerImplFetchAdsClosure5x1(onError))
                .map { it.adBreakResponse }
                .firstOrNull()
                ?.let { onSuccess(it) }
        }
    }

    override suspend fun getInstreamCSAIAds(params: LiveAdRequestParameters): AdBreakDataHolder =
        withContext(ioScope.coroutineContext) {
            // Runs in ioScope's context and returns an empty holder when no client-side insertion
            // addon exists.
            getAddon<ClientSideAdInsertion>()?.getInstreamCSAIAds(params) ?: AdBreakDataHolder.empty()
        }

    override fun getInstreamCSAIAds(
        params: LiveAdRequestParameters,
        onSuccess: (AdBreakDataHolder) -> Unit,
        onError: (AdBreakRequestError) -> Unit
    ) {
        // Only AdBreakRequestError reaches onError; other exceptions end this launched coroutine,
        // and the supervisor job keeps them from cancelling sibling coroutines. A missing addon
        // counts as success with an empty holder.
        ioScope.launch {
            getAddon<ClientSideAdInsertion>()?.let { csaiAddon ->
                try {
                    onSuccess(csaiAddon.getInstreamCSAIAds(params))
                } catch (e: AdBreakRequestError) {
                    onError(e)
                }
            } ?: onSuccess(AdBreakDataHolder.empty())
        }
    }

    override fun shouldSkipWatchedAdBreaks(playbackType: CommonPlaybackType): Boolean =
        getAddon<AdBreakPolicyAddon>()?.shouldSkipWatchedAdBreaks(playbackType) ?: false

    //endregion

    internal fun dispatchOnQuartileReached(
        quartile: Quartile,
        adData: AdData,
        adBreakData: AdBreakData
    ) {
        // Each quartile listener first receives the quartile itself and then, only when
        // maybeReportAdEvent allows, the report call.
        getAddons<AdQuartileListener>().forEach {
            it.onQuartileReached(quartile, adData, adBreakData)
            maybeReportAdEvent(adBreakData) {
                it.onReportQuartileReached(quartile, adData, adBreakData)
            }
        }
    }

    // Runs the block only when an advertising addon is present or the break is a VAM preroll.
    private fun maybeReportAdEvent(
        adBreakData: AdBreakData,
        block: () -> Unit
    ) {

        if (getAddon<AdvertisingAddon>() != null || adBreakData.isVamPreroll()) {
            block()
        }
    }

    internal fun dispatchCompanionOnQuartileReached(
        quartile: Quartile,
        companionAdData: CompanionAdData,
        companionAdBreakData: CompanionAdBreakData
    ) {
        // Companion quartiles have no report step and no advertising check.
        getAddons<AdQuartileListener>().forEach {
            it.onCompanionQuartileReached(quartile, companionAdData, companionAdBreakData)
        }
    }

    override fun updateAssetMetadata(assetMetadata: AssetMetadata) {
        forEachAddon { it.updateAssetMetadata(assetMetadata) }
    }

    override fun updatePrefetchStage(prefetchStage: PrefetchStage) {
        forEachAddon(block = AddonManagerImplUpdatePrefetchStageClosure(prefetchStage))
    }

    override fun skipCurrentAdBreak() {
        forEachAddon { it.skipCurrentAdBreak() }
    }

    /**
     * Order matters: addons hear the ending first, then addon errors are cleared, then ioScope is
     * cancelled, and only then is the session marked ended. A dispatch deferred to ioScope that
     * has not started yet is cancelled with the scope and may never reach addons.
     */
    private fun sessionDidEnd(block: (Addon) -> Unit) {
        forEachAddon { block(it) }
        addonErrorDispatcher.clear()
        // After this, async initialisation, session starts and callback-based fetches on this
        // instance are cancelled immediately, because the scope is not rebuilt.
        ioScope.cancel()
        sessionEnded = true
    }

    /**
     * Enforcement is computed separately for each addon, inside the dispatch, using the start time
     * held at that moment. Example: with no ad break policy addon, every addon receives an empty
     * list, whatever breaks were fetched.
     */
    private fun dispatchAdBreaksForPlaybackStart(adBreaks: List<AdBreakData>): Unit = forEachAddon {
        val currentContentStartTime = contentStartTimeMs
        val enforcedBreaksForPlaybackStart: List<AdBreakData> =
            getEnforcedBreaksForPlaybackStart(currentContentStartTime, adBreaks)
        it.onAdBreaksForPlaybackStartReceived(enforcedBreaksForPlaybackStart)
    }
}
