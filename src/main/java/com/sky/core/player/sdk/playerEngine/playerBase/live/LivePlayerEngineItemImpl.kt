/*
 * Specializes the base player engine item for live streams: it picks live preroll, client-side
 * (CSAI) or server-side (SSAI) ad handling, keeps the seekable window and live offset up to date,
 * and rewrites DASH manifest URIs for stream variants. The choice made in setUpAdBreakMappers
 * steers the rest: while a live preroll manager exists and reports it is playing, ticker updates,
 * ad events, player errors, the seekable range and ad break lookups go through it, otherwise the
 * CSAI or SSAI managers are used. CSAI ads start as SCTE-35 signals collected by handleScteSignals
 * and become ad breaks when Helio asks LinearAsyncAdProvider for alternate content. Listener calls
 * are launched on the main thread coroutine scope, and player reads made from the ticker switch to
 * that context first.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.playerEngine.playerBase.live

import android.net.Uri
import androidx.annotation.MainThread
import com.comcast.helio.ads.AdBreak
import com.comcast.helio.ads.AlternateContentStrategy
import com.comcast.helio.ads.AsyncAltContentProvider
import com.comcast.helio.ads.Scte35Signal
import com.comcast.helio.ads.livepreroll.HelioLivePrerollSetUpData
import com.comcast.helio.player.error.LivePrerollStalledException
import com.comcast.helio.source.dash.patch.DashManifestPatcher
import com.comcast.helio.source.dash.patch.NoOpDashManifestPatcherImpl
import com.comcast.helio.subscription.AdCompleteEvent
import com.comcast.helio.subscription.AdStartedEvent
import com.comcast.helio.subscription.LivePrerollCompleteEvent
import com.comcast.helio.subscription.PlayerErrorEvent
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.sdk.addon.networkLayer.NetworkApiException
import com.sky.core.player.sdk.common.ovp.PlaybackType
import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.data.Configuration
import com.sky.core.player.sdk.playerEngine.playerBase.PlayerEngineItemImpl
import com.sky.core.player.sdk.playerEngine.playerBase.PlayerEngineItemListener
import com.sky.core.player.sdk.playerEngine.playerBase.adbreakmanager.LivePrerollAdBreakManager
import com.sky.core.player.sdk.playerEngine.playerBase.adbreakmanager.LivePrerollAdBreakManagerImpl
import com.sky.core.player.sdk.playerEngine.playerBase.adbreakmanager.LivePrerollAdBreakMapperImpl
import com.sky.core.player.sdk.playerEngine.playerBase.csaiadprovider.LiveCSAIPlayerPositionProvider
import com.sky.core.player.sdk.playerEngine.playerBase.patch.LivePrerollDashManifestPatcher
import com.sky.core.player.sdk.playerEngine.playerBase.patch.MergerDashManifestPatcherImplArgs
import com.sky.core.player.sdk.playerEngine.playerBase.scte35.ScteSignalManager
import com.sky.core.player.sdk.time.SeekableTimeRange
import com.sky.core.player.sdk.ui.VideoPlayerView
import com.sky.core.player.sdk.util.Capabilities
import com.sky.core.player.sdk.util.UrlUtil
import events.InternalPlaybackEventListener
import variants.StreamVariantResolution
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance
import logging.Logger
import logging.LogPriority
import playhead.trigger.AdTriggerFactory
import playerutil.AdBreakValidator
import kotlin.properties.Delegates
import java.util.Locale

/**
 * Live variant of the player engine item; the shared player, ad break managers and listeners come
 * from PlayerEngineItemImpl.
 */
class LivePlayerEngineItemImpl(
    videoPlayerView: VideoPlayerView,
    capabilities: Capabilities,
    configuration: Configuration,
    playbackType: PlaybackType,
    internalPlaybackEventListener: InternalPlaybackEventListener?,
    kodein: DI,
) : PlayerEngineItemImpl(videoPlayerView, capabilities, configuration, playbackType, internalPlaybackEventListener, kodein) {

    /**
     * Holds the SCTE-35 signals extracted from the stream; processAllSignals and processNewSignals
     * both read from it and getAdBreaksForSeek empties it.
     */
    private val scteSignalManager: ScteSignalManager by kodein.instance()

    /**
     * Set only by setUpAdBreakMappers when the ad data is a live preroll; while null,
     * isPlayingOrWillPlayLivePreroll is false and every preroll branch is skipped.
     */
    private var livePrerollAdBreakManager: LivePrerollAdBreakManager? = null

    /**
     * Latest live offset read from the player on each main content tick; may be null when the
     * player has none.
     */
    private var lastKnownLiveEdgeDelta: Long? by Delegates.observable<Long?>(null) { _, _, _ -> } // Live edge delta currently
    /**
     * Assigning a non-null value that differs from the previous one calls reportLiveOffset;
     * assigning the same value or null sends nothing. Only reportLiveOffsetIfChanged writes it.
     */
    private var lastKnownReportedLiveEdgeDelta: Long? by Delegates.observable<Long?>(null) { _, oldValue, newValue ->
        if (newValue != null && newValue != oldValue) reportLiveOffset(newValue)
    } // Last reported live edge delta
    /**
     * Starts at 0L, so before any update the trigger ranges below begin at 0 and the position
     * getter falls back to 0.
     */
    override var lastKnownPlayhead: Long? by Delegates.observable<Long?>(0L) { _, _, _ -> }
    /**
     * Clock time of the last live offset report; starting at 0 lets the first non-null offset
     * through the 60 s throttle straight away.
     */
    private var lastLiveOffsetReportTime: Long = 0

    private val liveCSAIPlayerPositionProvider: LiveCSAIPlayerPositionProvider = kodein.direct.instance()

    /**
     * Live SSAI break data goes straight to the SSAI manager, whatever mode setUpAdBreakMappers
     * chose.
     */
    override fun onLiveSsaiAdBreakDataReceived(adBreaks: List<AdBreakData>) {
        ssaiAdBreakManager.onAdBreaksReceived(adBreaks)
    }

    /**
     * Whether a preroll is active is passed on, so the stall checker can treat preroll playback
     * differently from main content.
     */
    override fun canCheckPlayerIsStalled(): Boolean {
        return stallChecker.canCheckPlayerStalled(lastKnownPlayState, playoutResponse?.assetType, isPlayingOrWillPlayLivePreroll())
    }

    @MainThread
    override fun getCurrentPositionInMilliseconds(): Long {
        // Falls back to the last stored playhead and then to 0 when there is no player, for
        // example while preroll recovery replaces it.
        return player?.playbackPositionMs() ?: lastKnownPlayhead ?: 0L
    }

    override fun maybeSeekToBeginningOfWindow(currentPlayhead: Long) {
        if (!isPlayerReleased) {
            // Allows 30 s of slack: with a window start of 120000 the threshold is 90000, so a
            // playhead of 80000 after playback has started seeks to 120000, while 100000 does not.
            val seekableWindowStart = currentSeekableTimeRange.start - 30000L
            if (stateHistory.hasStartedPlaying() && currentPlayhead < seekableWindowStart) {
                seek(currentSeekableTimeRange.start)
            }
        }
    }

    override fun notifyCustomTriggersDuringAd(playhead: Long) {
        // Fires cue triggers between the previous tick's playhead and this one, both ends
        // included: last 5000, now 6000 gives 5000..6000. If the playhead moved backwards the
        // range is empty.
        lastKnownPlayhead?.let {
            cvCueTriggerController.notifyTriggersInPlayheadRange(LongRange(it, playhead))
        }
    }

    override fun notifyCustomTriggersDuringMainContent(playhead: Long, position: Long) {
        // Same range as during ads; position is not used for live content.
        lastKnownPlayhead?.let {
            cvCueTriggerController.notifyTriggersInPlayheadRange(LongRange(it, playhead))
        }
    }

    /**
     * Returns no breaks when no listener is registered. First sends stub breaks for every signal
     * in the seekable window to the CSAI manager, then builds Helio ad breaks only for signals
     * just ahead of the player.
     */
    private suspend fun processLiveCSAIAdBreaks(playerPosition: Long): List<AdBreak> {
        val eventConsumer = eventConsumer.firstOrNull() ?: return emptyList()
        val signalsReceived = processAllSignals(eventConsumer, playerPosition)
        csaiAdBreakManager.onLiveCSAIStubAdBreaksReceived(signalsReceived)
        return processNewSignals(eventConsumer, playerPosition) ?: emptyList()
    }

    private suspend fun processAllSignals(eventConsumer: PlayerEngineItemListener, playerPosition: Long): List<AdBreakData> {
        // Each signal in the current seekable range is turned into ad break data by the first
        // listener, with the third argument false. A network failure on one signal is reported and
        // adds nothing, so the other signals still go through.
        return scteSignalManager.getAllSignals(Pair(currentSeekableTimeRange.start, currentSeekableTimeRange.end)).flatMap { scteSignal ->
            try {
                eventConsumer.getCSAIAdsFromScte35(scteSignal, playerPosition, false)
            } catch (exception: NetworkApiException) {
                // An unknown asset type is reported as Linear.
                eventConsumer.onFetchCsaiAdsFailure(exception, playoutResponse?.assetType ?: PlaybackType.Linear, TAG)
                emptyList()
            }
        }
    }

    private suspend fun processNewSignals(eventConsumer: PlayerEngineItemListener, currentPlayhead: Long): List<AdBreak> {
        // Looks from the playhead up to the live edge tolerance ahead: a playhead of 50000 with a
        // tolerance of 3000 covers 50000..53000.
        return scteSignalManager.getNewSignals(
            Pair(
                currentPlayhead,
                currentPlayhead + sessionOptions.liveEdgeToleranceMilliseconds
            )
        ).flatMap { scteSignal ->
            val matchingAdBreaks = try {
                eventConsumer.getCSAIAdsFromScte35(scteSignal, currentPlayhead)
            } catch (exception: NetworkApiException) {
                eventConsumer.onFetchCsaiAdsFailure(exception, playoutResponse?.assetType ?: PlaybackType.Linear, TAG)
                emptyList()
            }
            // After each signal's breaks are merged, playhead triggers are rebuilt from the CSAI
            // manager's full break list; clearing first keeps earlier triggers from piling up.
            csaiAdBreakManager.processLiveCSAIHelioAdBreaks(matchingAdBreaks, scteSignal).also {
                playheadTriggerController.apply {
                    clearTriggers()
                    addAll(
                        AdTriggerFactory.createTriggers(
                            PlaybackType.isLive(playoutResponse?.assetType),
                            this@LivePlayerEngineItemImpl.eventConsumer,
                            csaiAdBreakManager.obtainAdBreaks()
                        )
                    )
                }
            }
        }
    }

    override fun obtainMappedAdBreak(adBreakId: String): AdBreakData? {
        // During a preroll, ids resolve only against the preroll manager.
        return if (isPlayingOrWillPlayLivePreroll()) {
            livePrerollAdBreakManager?.obtainMappedAdBreak(adBreakId)
        } else {
            csaiAdBreakManager.obtainMappedAdBreak(adBreakId)
        }
    }

    override fun getAdBreaksForSeek(): List<AdBreakData> {
        // A seek drops the CSAI breaks and stored signals so they are built again around the new
        // position; CSAI then returns its stub breaks and SSAI returns its own breaks.
        csaiAdBreakManager.clearAdBreaks()
        scteSignalManager.clearSignals()
        return if (enableCSAI) {
            csaiAdBreakManager.obtainLiveCSAIStubAdBreaks()
        } else {
            ssaiAdBreakManager.obtainAdBreaks()
        }
    }

    /**
     * Live listeners get the live edge time, not the playhead.
     */
    override fun obtainPlaybackTimeEventDuringMainContent(liveEdgeTime: Long, playhead: Long): (PlayerEngineItemListener) -> Unit =
        { listener -> listener.onPlaybackTimeChanged(liveEdgeTime) }

    override fun obtainPlaybackTimeEventDuringAd(liveEdgeTime: Long, playhead: Long): (PlayerEngineItemListener) -> Unit =
        { listener -> listener.onAdPlaybackTimeChanged(liveEdgeTime) }

    override fun handleScteSignals(signal: Scte35Signal) {
        // The raw signal data also goes to the stuck subtitle remover before new signals are
        // extracted; the log is raised to DEBUG only when something new was found.
        stuckSubtitleRemover.processExtractedSignals(signal.data)
        val signals = scteSignalManager.extractNewSignals(signal.data)
        Logger.dispatch(if (signals.isEmpty()) LogPriority.VERBOSE else LogPriority.DEBUG, TAG) { "Extracted SCTE-35 signals: $signals" }
    }

    override fun createCSAIAdvertProvider(): AsyncAltContentProvider {
        return LinearAsyncAdProvider()
    }

    override fun handleAdStartedEvent(event: AdStartedEvent) {
        // During a preroll the base handler is skipped; ad-hoc listeners fire here and the preroll
        // manager maps the ids.
        if (isPlayingOrWillPlayLivePreroll()) {
            fireAdHocListeners(event)
            handleLivePrerollAdStarted(event)
        } else {
            super.handleAdStartedEvent(event)
        }
    }

    /**
     * Must run on the main thread because it reads and may seek the player. During a preroll the
     * range is built from the player's duration alone.
     */
    @MainThread
    private fun calcSeekableTimeRange(): SeekableTimeRange {
        if (isPlayingOrWillPlayLivePreroll()) {
            return SeekableTimeRange(player?.durationMs ?: 0L)
        }
        val activeSeekableTimeRange = player?.seekableTimeRange
        return if (activeSeekableTimeRange != null) {

            // The resumed position falls beyond the newly available window, so the player is repositioned
            if (currentSeekableTimeRange.duration() == 0L
                && activeSeekableTimeRange.duration() > 0L
                && (positionResumedOnStartMs > 0L)
                && (activeSeekableTimeRange.start + positionResumedOnStartMs > activeSeekableTimeRange.end)
            ) {
                player?.seekTo(-10L)
            }

            // The start is moved 60 s forward, away from the oldest edge of the window, unless the
            // window is shorter than that: 0..300000 gives a start of 60000, while 0..40000 keeps
            // 0.
            var start = activeSeekableTimeRange.start
            val end = activeSeekableTimeRange.end
            if (start + 60000L > end) {
                start
            } else if (start > end) {
                end - 1
            } else {
                start + 60000L
            }.let {
                SeekableTimeRange(
                    start = it,
                    end = end,
                    streamStartTimeMs = activeSeekableTimeRange.streamStartTimeMs
                )
            }
        } else {
            // Without a range from the player the current one is kept.
            currentSeekableTimeRange
        }
    }

    override suspend fun runTicker() {
        // Nothing runs once the player is released; otherwise a tick goes down either the preroll
        // path or the main content path with live offset tracking.
        if (!isPlayerReleased) {
            if (isPlayingOrWillPlayLivePreroll()) {
                livePrerollPlaybackTimeChanged()
            } else {
                playbackTimeChanged()
                updateLiveOffset()
            }
        }
    }

    /**
     * Reports the playhead and the live preroll ad position to the listeners.
     * A stalled player is treated as a live preroll error.
     */
    private suspend fun livePrerollPlaybackTimeChanged() {

        if (isPlayerReleased) return

        // The player is read on the main thread; 0 is used when there is none.
        val actualPlayhead = withContext(mainThreadCoroutineScope.coroutineContext) { player?.playbackPositionMs() ?: 0L }

        // A stall is turned into a preroll error, which raises a fatal error, but this tick still
        // reports its position.
        if (canCheckPlayerIsStalled()) {
            if (isPlayerStalled(actualPlayhead)) {
                handleLivePrerollPlayerError(LivePrerollStalledException())
            }
        }

        // Actions are collected here and dispatched together on the main thread, so listeners get
        // the ad position before the playhead.
        val listOfActions = mutableListOf<(PlayerEngineItemListener) -> Unit>()

        livePrerollAdBreakManager?.obtainLivePrerollAdPosition(actualPlayhead)?.let { position ->
            listOfActions.add { listener -> listener.onLivePrerollAdPositionChanged(position) }
        }

        listOfActions.add { listener -> listener.onPlayheadChanged(actualPlayhead) }

        // Stored for the position getter and for the next tick's trigger range.
        lastKnownPlayhead = actualPlayhead

        mainThreadCoroutineScope.launch {
            listOfActions.forEach { action -> forEachListener(action) }
        }
    }

    override fun calcSeekableTimeRangeAndReportIfNew() {
        // Computed on the main thread, which calcSeekableTimeRange requires; listeners hear only
        // when the range differs from the stored one.
        mainThreadCoroutineScope.launch {
            val newSeekableTimeRange = calcSeekableTimeRange()
            if (newSeekableTimeRange != currentSeekableTimeRange) {
                currentSeekableTimeRange = newSeekableTimeRange
                forEachListener { listener -> listener.onSeekableTimeRangeChanged(currentSeekableTimeRange) }
            }
        }
    }

    override fun handleAdCompleteEvent(event: AdCompleteEvent) {
        super.handleAdCompleteEvent(event)
        // During a preroll, the manager's current ad break and ad are cleared once an ad finishes.
        if (isPlayingOrWillPlayLivePreroll()) {
            livePrerollAdBreakManager?.updateCurrentAdBreakAndAd(null)
        }
    }

    override fun handleLivePrerollCompleteEvent(event: LivePrerollCompleteEvent) {
        // The seekable range is recomputed after the manager is told, because the preroll range
        // came from the preroll's duration.
        livePrerollAdBreakManager?.onMainAssetStarting()
        forEachListener { listener -> listener.onLivePrerollCompleted() }
        calcSeekableTimeRangeAndReportIfNew()
    }


    override fun createDashManifestPatcherStrategy(response: PlayoutResponse): DashManifestPatcher {
        // Three cases: a live asset with variant resolution enabled gets the merger patcher,
        // wrapped in the preroll patcher if a preroll manager exists; anything else gets a patcher
        // that changes nothing. Only the manager's existence is checked here, not whether the
        // preroll is playing.
        val isLiveVariant = PlaybackType.isLive(response.assetType) && response.variantResolution.isEnabled
        return when {
            livePrerollAdBreakManager != null && isLiveVariant -> {
                LivePrerollDashManifestPatcher(createMergerDashManifestPatcher(response.variantResolution), response.variantResolution)
            }
            isLiveVariant -> {
                createMergerDashManifestPatcher(response.variantResolution)
            }

            else -> {
                NoOpDashManifestPatcherImpl()
            }
        }
    }

    /**
     * The merger patcher comes from DI with cue parsing on and manifest URIs resolved through
     * UriFragmentResolver.
     */
    private fun createMergerDashManifestPatcher(response: StreamVariantResolution): DashManifestPatcher =
        this.kodein.direct.instance<MergerDashManifestPatcherImplArgs, DashManifestPatcher>(
            arg = MergerDashManifestPatcherImplArgs(
                parseCues = true,
                resolveUri = LivePlayerEngineItemImpl.UriFragmentResolver(response, urlUtil)
            )
        )

    /**
     * Passed to the merger patcher as its URI resolver; it holds no state apart from the compiled
     * pattern.
     */
    private class UriFragmentResolver(private val variantResolution: StreamVariantResolution, private val urlUtil: UrlUtil) : Function2<Uri, Boolean, Uri> {
        // Group 1 captures the text between [[ and ]] after the marker, that is the original URL;
        // it cannot contain a closing bracket.
        private val fragmentRegex = Regex("""~inf_url_original=\[\[([^]]+)]]""")

        override fun invoke(uri: Uri, canBeParsedAsInt: Boolean): Uri = resolveUri(uri, canBeParsedAsInt)

        private fun resolveUri(uri: Uri, canBeParsedAsInt: Boolean): Uri {
            return when {
                // Only manifest URIs whose path ends in .mpd, compared case-insensitively, are
                // rewritten; a query or fragment does not count. Other URIs are returned unchanged.
                uri.path.orEmpty().lowercase(Locale.ROOT).endsWith(".mpd") -> {
                    resolveVariantUri(
                        canBeParsedAsInt,
                        uri.toString(),
                        variantResolution
                    )
                }

                else -> {
                    uri
                }
            }
        }

        /**
         * We want to be able to preserve the original Video URL that we receive from a [PlayoutResponse].
         * To do this, we embed it into the fragment section of the MPD URI - as seen above.
         */
        private fun resolveVariantUri(canBeParsedAsInt: Boolean, currentUri: String, variantResolution: StreamVariantResolution): Uri {
            var uri = urlUtil.uriParser(currentUri)
            val existingFragment = uri.fragment ?: ""
            val matchResult = fragmentRegex.find(existingFragment)

            // With canBeParsedAsInt, a fragment carrying the original URL is unwrapped back to it.
            // Otherwise an unmarked URI is swapped for the longest variant URL with the original
            // appended to its fragment: a.mpd resolving to b.mpd gives
            // b.mpd#~inf_url_original=[[a.mpd]]. An already marked URI is returned as parsed.
            when {
                canBeParsedAsInt -> if (matchResult != null) {
                    uri = urlUtil.uriParser(matchResult.groupValues[1])
                } //else return the uri as is
                else -> if (matchResult == null) {
                    variantResolution.resolve(currentUri)?.maxDurationVariantUrl?.let {
                        uri = urlUtil.uriParser(it)
                        uri = uri.buildUpon()
                            .fragment(uri.fragment.orEmpty() + "~inf_url_original=[[${currentUri}]]")
                            .build()
                    } ?: run {
                        // With no variant found, the original URI is kept.
                        uri = urlUtil.uriParser(currentUri)
                    }
                }
            }
            return uri
        }
    }

    override fun setUpAdBreakMappers(adBreakData: List<AdBreakData>, assetType: PlaybackType) {
        // Preroll-only VAM data wins over the CSAI flag, and each case feeds the data to exactly
        // one manager.
        when {
            AdBreakValidator.isLiveVamPreRollOnly(adBreakData, assetType) -> {
                Logger.debug(TAG) { "setUpAdBreakMappers | live preroll, will use livePrerollAdBreakManager" }
                // The lambdas read position and duration at call time, so they follow whichever
                // player is current, including one recreated by preroll recovery.
                val mapper = LivePrerollAdBreakManagerImpl(
                    mapper = LivePrerollAdBreakMapperImpl(
                        { getCurrentPositionInMilliseconds() },
                        { player?.durationMs ?: 0L }
                    )
                )
                mapper.onAdBreaksReceived(adBreakData)
                livePrerollAdBreakManager = mapper
            }
            enableCSAI -> {
                Logger.debug(TAG) { "setUpAdBreakMappers | CSAI: $enableCSAI, will use csaiAdBreakManager" }
                csaiAdBreakManager.onAdBreaksReceived(adBreakData)
            }
            else -> {
                Logger.debug(TAG) { "setUpAdBreakMappers | SSAI, will use ssaiAdBreakManager" }
                ssaiAdBreakManager.onAdBreaksReceived(adBreakData)
            }
        }
    }

    override fun setUpLivePrerollAdBreaks(): HelioLivePrerollSetUpData? {
        // Null when no preroll manager was set up.
        return livePrerollAdBreakManager?.generateHelioLivePrerollSetUpDataPrePlayback()
    }

    /**
     * Returning true means the error was handled here as a preroll error; false leaves it to the
     * base class.
     */
    override fun handlePlayerErrorSpecific(event: PlayerErrorEvent): Boolean {
        val exception = event.error.exception
        return if (isPlayingOrWillPlayLivePreroll()) {
            handleLivePrerollPlayerError(exception)
            true
        } else {
            false
        }
    }

    override fun attemptLivePrerollRecovery() {
        // Rebuilds the player in place: the volume is saved, playback stops, the item is marked
        // released before release so ticks skip the old player, and the preroll setup data is
        // taken again from the manager before play. Volume is restored on the new player; failures
        // are only logged.
        if (isPlayingOrWillPlayLivePreroll()) {
            mainThreadCoroutineScope.launch {
                try {
                    val volume: Float? = player?.volume

                    stop()

                    player?.run {
                        this@LivePlayerEngineItemImpl.isPlayerReleased = true
                        release()
                    }
                    player = null

                    videoEngineBuilder.setHelioLivePrerollSetUpData(setUpLivePrerollAdBreaks())

                    play()

                    volume?.let { player?.volume = it }
                } catch (e: Exception) {
                    // Log exception and continue as per normal
                    Logger.error(TAG, e) { "Live preroll recovery failed" }
                }
            }
        }
    }

    private fun handleLivePrerollAdStarted(event: AdStartedEvent) {
        // The seekable range is refreshed at each preroll ad start; listeners hear of the ad only
        // when the manager maps both ids.
        calcSeekableTimeRangeAndReportIfNew()
        livePrerollAdBreakManager?.updateCurrentAdBreakAndAd(Pair(event.adBreakId, event.adId))?.let { (adBreakData, adData) ->
            forEachListener { listener -> listener.onAdStarted(adData, adBreakData) }
        }
    }

    private fun handleLivePrerollPlayerError(exception: Exception) {
        Logger.debug(TAG) { "Live preroll player error: ${exception.message}" }
        // The manager is told of the error first, then the current ad is reported, and finally a
        // fatal error releases the player.
        livePrerollAdBreakManager?.run {
            onLivePrerollError()
            reportLivePrerollError(obtainCurrentAdBreakAndAd(), exception)
        }
        notifyPlayerFatalError(exception = exception, shouldReleasePlayer = true)
    }

    /**
     * False when there is no preroll manager.
     */
    private fun isPlayingOrWillPlayLivePreroll(): Boolean = livePrerollAdBreakManager?.playingLivePreroll() == true

    private suspend fun updateLiveOffset() {
        // Read on the main thread; a null offset leaves the report step with nothing to do.
        lastKnownLiveEdgeDelta = withContext(mainThreadCoroutineScope.coroutineContext) { player?.currentLiveOffsetMs }
        reportLiveOffsetIfChanged()
    }

    private fun reportLiveOffsetIfChanged() {
        // Throttled to one report per 60 s: after a report at 0 the next can go at 60000 or later.
        // The value passes through lastKnownReportedLiveEdgeDelta, which notifies only when it
        // changed.
        lastKnownLiveEdgeDelta?.run {
            val reportTimeMs = clock.currentTimeMillis()
            if (reportTimeMs - lastLiveOffsetReportTime >= 60000L) {
                lastLiveOffsetReportTime = reportTimeMs
                lastKnownReportedLiveEdgeDelta = this
            }
        }
    }

    private fun reportLiveOffset(liveEdgeDelta: Long) {
        mainThreadCoroutineScope.launch {
            forEachListener { listener -> listener.onLiveOffsetChanged(liveEdgeDelta) }
        }
    }

    private fun reportLivePrerollError(adPairData: Pair<AdBreakData, AdData>?, exception: Exception) {
        // Stalls use code LPS and a message naming the stall check type; anything else is IAD.
        // Nothing is sent when there is no current ad.
        val reasonCode = if (exception is LivePrerollStalledException) "LPS" else "IAD"
        val message = if (exception is LivePrerollStalledException) appendStallCheckType("Playback stalled") else "Invalid Ad received"
        adPairData?.run {
            val adBreakData = first
            val adData = second
            forEachListener { listener -> listener.onLivePrerollError(reasonCode, message, exception, adData, adBreakData) }
        }
    }

    /**
     * Inner class, so each call reads the outer item's current player and managers; the ads it
     * returns replace content.
     */
    inner class LinearAsyncAdProvider : AsyncAltContentProvider {
        override suspend fun getAltContent(): List<AdBreak> {
            return processLiveCSAIAdBreaks(liveCSAIPlayerPositionProvider.obtainPlayerPosition(player))
        }

        override fun getSupportedType(): AlternateContentStrategy {
            return AlternateContentStrategy.REPLACE
        }
    }


    /**
     * Tag used for every log line and for CSAI fetch failure reports in this class.
     */
    companion object {
        private const val TAG = "LivePlayerEngineItemImpl"
    }
}
