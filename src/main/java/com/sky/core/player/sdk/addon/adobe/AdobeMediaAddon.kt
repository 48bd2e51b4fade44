/*
 * Reports one playback session to Adobe media analytics by turning player, session and ad
 * callbacks into calls on an AdobeMediaHeartbeatWrapper. initialiseAddon decides whether this
 * session is reported and sets up the mobile core. AnalyticsProviderBuilder keeps user metadata
 * and session options until sessionDidStart, which builds the analytics provider, the wrapper and
 * a linear or VOD chapter tracker. After that, callbacks update shared flags (buffering, seeking,
 * ad break, current ad), the observable play state and the playhead, and send events through the
 * wrapper only once it exists. Session end is reported at most once, and ad breaks that arrive
 * before the session starts are held for the VOD chapter tracker.
 */
package com.sky.core.player.sdk.addon.adobe

import android.util.Log
import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.DateProvider
import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdListener
import com.sky.core.player.addon.common.ads.AdPositionType
import com.sky.core.player.addon.common.data.ObfuscatedPersonaId
import com.sky.core.player.addon.common.data.ObfuscatedProfileId
import com.sky.core.player.addon.common.data.RetryMode
import com.sky.core.player.addon.common.data.track.CommonTrackMetadata
import com.sky.core.player.addon.common.error.AddonError
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.factory.AppConfiguration
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.playout.ExternalDisplayType
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.sdk.addon.adobe.chapters.ChapterList
import com.sky.core.player.sdk.addon.adobe.chapters.ChapterTracker
import com.sky.core.player.sdk.addon.adobe.chapters.LinearChapterTracker
import com.sky.core.player.sdk.addon.adobe.chapters.VodChapterTracker
import com.sky.core.player.sdk.addon.adobe.oneapp.AdobeMediaAnalyticsOneAppProvider
import kotlin.properties.Delegates
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Acts as both the player addon and the ad listener, so player, session and ad events all change
 * the same state fields.
 */
@Suppress("TooManyFunctions", "LargeClass")
internal class AdobeMediaAddon(
    private val configuration: AdobeMediaConfiguration,
    playerName: String,
    private val proposition: AppConfiguration.Proposition,
    private val di: DIAware
) : Addon, AdListener {

    /**
     * Resolved eagerly through direct, while the wrapper factory and date provider below are
     * resolved lazily on first use.
     */
    private val mobileCore: MobileCoreInitializer = di.direct.instance()
    private val adobeMediaWrapperFactory: AdobeMediaHeartbeatFactory by di.instance()
    private val dateProvider: DateProvider by di.instance()
    /**
     * Holds user metadata and session options from the earlier callbacks so sessionDidStart can
     * build the provider from them.
     */
    private val analyticsProviderBuilder = AnalyticsProviderBuilder(playerName, proposition, di.di)

    /**
     * Stays null until sessionDidStart builds a provider, and every report goes through ?., so
     * events that come before that send nothing to Adobe.
     */
    private var adobeMediaWrapper: AdobeMediaHeartbeatWrapper? = null
    internal var analyticsProvider: AdobeMediaHeartbeatAnalyticsProvider? = null
    private var chapterTracker: ChapterTracker? = null
    /**
     * Together with isSeeking, keeps start and finish reports paired, so that a repeated start or
     * a finish with no start is not sent.
     */
    private var isBuffering: Boolean = false
    private var isSeeking: Boolean = false
    private var adBreakInProgress: Boolean = false
    private var currentAdData: AdData? = null
    private var currentAdBreak: AdBreakData? = null
    /**
     * Set by trackSessionEnd after the first end report so that later error, kill or completion
     * callbacks send nothing more.
     */
    private var sessionDidEnd: Boolean = false
    /**
     * Sends trackPlay or trackPause only when the state really changes, so two PLAYING assignments
     * in a row give a single trackPlay. The initial NONE is never sent.
     */
    private var adobePlayState: AdobePlayState by Delegates.observable(AdobePlayState.NONE) { _, oldState, newState ->
        if (oldState != newState) {
            sendStateToAdobe(newState)
        }
    }
    /**
     * Observable calls the handler on every assignment, even with the same value, so each playhead
     * update recomputes and reports the current position.
     */
    private var streamTypeAwarePlayheadTimeMs: Long by Delegates.observable(0L) { _, _, _ ->
        calcAndTrackCurrentPosition(analyticsProvider, streamTypeAwarePlayheadTimeMs)
    }

    /**
     * Filled only while there is no wrapper, and read when the chapter tracker is created, where
     * only VodChapterTracker receives it.
     */
    private var adBreaksReceivedDuringSessionStart: List<AdBreakData>? = null

    /**
     * The chapter tracker is always told, but Adobe gets only the first will-seek of a seek.
     * isSeeking is set only when a wrapper exists, because it is set inside apply.
     */
    override fun nativePlayerWillSeek(position: Long) {
        chapterTracker?.onNativePlayerWillSeek(position)
        if (!isSeeking) {
            adobeMediaWrapper?.apply {
                trackDidStartSeeking(position)
                isSeeking = true
            }
        }
    }

    /**
     * A finish is reported only if a start was reported before, whether here or in
     * nativePlayerIsBuffering.
     */
    override fun nativePlayerDidSeek(position: Long) {
        chapterTracker?.onNativePlayerDidSeek(position)
        if (isSeeking) {
            adobeMediaWrapper?.apply {
                trackDidFinishedSeeking(position)
                isSeeking = false
            }
        }
    }

    /**
     * Open buffering is closed before the state changes to PAUSED, which then sends trackPause
     * through the observable.
     */
    override fun nativePlayerWillPause() {
        chapterTracker?.onNativePlayerWillPause()
        if (isBuffering) {
            adobeMediaWrapper?.apply {
                trackDidFinishedBuffering()
                isBuffering = false
            }
        }
        adobePlayState = AdobePlayState.PAUSED
    }

    /**
     * Buffering is closed first, then PLAYING is set, which sends trackPlay if the state was
     * different, and the chapter tracker is told last.
     */
    override fun nativePlayerWillPlay() {
        if (isBuffering) {
            adobeMediaWrapper?.apply {
                trackDidFinishedBuffering()
                isBuffering = false
            }
        }
        adobePlayState = AdobePlayState.PLAYING
        chapterTracker?.onNativePlayerWillPlay()
    }

    /**
     * Buffering ends an open seek, using the last playhead stored in
     * streamTypeAwarePlayheadTimeMs, and only then starts buffering, so seek and buffer events do
     * not overlap.
     */
    override fun nativePlayerIsBuffering() {
        chapterTracker?.onNativePlayerIsBuffering()
        if (isSeeking) {
            adobeMediaWrapper?.apply {
                trackDidFinishedSeeking(streamTypeAwarePlayheadTimeMs)
                isSeeking = false
            }
        }
        if (!isBuffering) {
            adobeMediaWrapper?.apply {
                trackDidStartBuffering()
                isBuffering = true
            }
        }
    }

    /**
     * Player, addon and ad errors all go through trackError, where a null code is sent as an empty
     * string.
     */
    override fun nativePlayerDidError(error: CommonPlayerError) {
        trackError(error.code)
    }

    override fun nativePlayerDidSetAudioTrack(audioTrack: CommonTrackMetadata) {
        // Audio language is reported only for the OneApp proposition.
        if (proposition == AppConfiguration.Proposition.OneApp) adobeMediaWrapper?.trackAudioLanguage(audioTrack.language)
    }

    override fun name(): String = "adobe"

    override fun onAddonError(error: AddonError) {
        trackError(error.code)
    }

    override fun initialiseAddon(
        sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions?,
        userMetadata: UserMetadata?,
        sessionMetadata: SessionMetadata
    ): Boolean {
        // Downloads and auto-play trailers can be excluded by configuration. Every other playback
        // type is always initialised.
        val shouldInitialise =
            shouldInitialize(sessionItem.assetType, configuration, sessionMetadata.videoInitiate)
        if (shouldInitialise) {
            // A failed mobile core setup disables the addon for this session
            runCatching {
                mobileCore.initializeMobileCore(
                    configuration.adobeAppId,
                    di.direct.instance(),
                    di.direct.instance()
                )
            }.onFailure {
                // Logs the message, or the throwable itself when it has no message.
                Log.e(TAG, "${it.message ?: it}")
                // This return inside the inline onFailure lambda leaves initialiseAddon, so
                // session options are not stored and the addon reports false.
                return false
            }

            // Session options are stored only when the addon initialises, so a skipped session
            // keeps whatever options were stored before.
            analyticsProviderBuilder.onInitialiseAddon(sessionOptions)
        }
        return shouldInitialise
    }

    override fun onUserMetadataReceived(userMetadata: UserMetadata) {
        analyticsProviderBuilder.onUserMetadataReceived(userMetadata)
    }

    override fun sessionDidStart(
        playoutResponseData: CommonPlayoutResponseData,
        metadata: AssetMetadata?
    ) {
        // A new provider is built on each session start from the metadata and options gathered so
        // far.
        analyticsProvider = analyticsProviderBuilder.buildOnSessionDidStart(
            playoutResponseData, metadata
        )
        analyticsProvider?.also {
            // The two flags say whether this is download playback and whether playback resumes
            // from a start position greater than zero, for example 120000 ms gives true.
            val wrapper = adobeMediaWrapperFactory.makeAdobeMediaHeartbeat(
                it,
                configuration,
                playoutResponseData.playbackType == CommonPlaybackType.Download,
                it.playbackStartPos.inWholeMilliseconds > 0
            ).apply {
                // The Adobe session starts right away, before any play state or position is sent.
                trackSessionStart()
            }
            adobeMediaWrapper = wrapper
            // Linear playback types get a LinearChapterTracker, and all others get a
            // VodChapterTracker seeded with any ad breaks held before the session started.
            chapterTracker = createChapterTracker(
                isLinear = playoutResponseData.playbackType.isLinear,
                wrapper,
                it
            ).apply {
                onSessionDidStart(
                    playoutResponseData,
                    metadata,
                    analyticsProviderBuilder.sessionOptions
                )
            }
        }
    }

    @Suppress("ComplexMethod")
    override fun sessionDidRetry(
        playoutResponseData: CommonPlayoutResponseData,
        metadata: AssetMetadata?,
        mode: RetryMode
    ) {
        // The chapter tracker always hears about the retry, but session data is refreshed only
        // when new metadata is given.
        chapterTracker?.onSessionDidRetry(
            playoutResponseData = playoutResponseData,
            metadata = metadata,
            options = analyticsProviderBuilder.sessionOptions,
            mode = mode
        )
        metadata?.let { analyticsProvider?.updateSessionData(playoutResponseData, it) }
    }

    override fun playbackCurrentTimeChanged(position: Long) {
        // Positions that include SSAI ads are dropped for VOD-like stream types, so VOD playheads
        // come from the without-SSAI callback. With no provider or asset type, both callbacks feed
        // the playhead.
        position.takeUnless {
            analyticsProvider?.assetType?.isStreamedAsVod() == true
        }?.let {
            streamTypeAwarePlayheadTimeMs = it
        }
    }

    override fun playbackCurrentTimeChangedWithoutSSAI(position: Long) {
        // The mirror of playbackCurrentTimeChanged: linear-like types ignore this value and use
        // the SSAI-inclusive position, but the chapter tracker always gets it.
        position.takeUnless {
            analyticsProvider?.assetType?.isStreamedAsLinear() == true
        }?.let {
            streamTypeAwarePlayheadTimeMs = it
        }
        chapterTracker?.onPlaybackCurrentTimeChangedWithoutSSAI(position)
    }

    private fun obtainPlayheadTimeByDateProvider(analyticsProvider: AdobeMediaHeartbeatAnalyticsProvider): Double {
        // While paused the stored playhead stays the same, so a paused linear stream does not seem
        // to move with the clock.
        return if (adobePlayState == AdobePlayState.PAUSED) {
            analyticsProvider.currentPlaybackTimeInSeconds
        } else {
            calcPlayheadTimeByDateProvider()
        }
    }

    // Seconds elapsed within the current day
    private fun calcPlayheadTimeByDateProvider(): Double =
        dateProvider.currentDate.time
            .toDuration(DurationUnit.MILLISECONDS)
            .let {
                // Takes away whole days from the epoch time, for example 90,061,000 ms gives
                // 90061.0 s minus 86400 s, which is 3661.0 s. Fractions of a second are kept.
                it.toDouble(DurationUnit.SECONDS) - it.inWholeDays.toDuration(DurationUnit.DAYS)
                    .toDouble(DurationUnit.SECONDS)
            }

    override fun onDroppedFrames(count: Int) {
        // Each of the three quality callbacks updates one field and then sends all four metrics
        // again through updateBitrateData.
        analyticsProvider?.apply {
            currentDroppedFrames = count
            updateBitrateData(this)
        }
    }

    override fun bitrateChanged(bitrate: Int) {
        analyticsProvider?.apply {
            currentBitrateInBps = bitrate.toLong()
            updateBitrateData(this)
        }
    }

    override fun frameRateChanged(frameRate: Float) {
        analyticsProvider?.apply {
            currentFps = frameRate.toDouble()
            updateBitrateData(this)
        }
    }

    private fun updateBitrateData(analyticsProvider: AdobeMediaHeartbeatAnalyticsProvider) {
        // Startup time is cut to whole seconds by toLong, for example 2.9 s is sent as 2.
        adobeMediaWrapper?.trackBitrate(
            bitrate = analyticsProvider.currentBitrateInBps,
            dropRate = analyticsProvider.currentDroppedFrames.toDouble(),
            fps = analyticsProvider.currentFps,
            startupTime = analyticsProvider.startupTimeInSeconds.toLong()
        )
    }

    override fun onSessionErrored() {
        // Error, kill and completion all end the session through trackSessionEnd, so only the
        // first of them to run is reported.
        trackSessionEnd {
            it.trackError()
        }
    }

    override fun onSessionKilled() {
        trackSessionEnd {
            it.trackSessionAbort()
        }
    }

    override fun onSessionEndAfterContentFinished() {
        trackSessionEnd {
            // Order: the chapter tracker is told first, then completion is sent, then session end.
            chapterTracker?.onSessionEndAfterContentFinished()
            it.trackMediaWasViewedToCompletion()
            it.trackSessionDidEnd()
        }
    }

    override fun onSSAISessionReleased() {
        chapterTracker?.onSSAISessionReleased()
    }

    private fun createChapterTracker(
        isLinear: Boolean,
        adobeMediaWrapper: AdobeMediaHeartbeatWrapper,
        analyticsProvider: AdobeMediaHeartbeatAnalyticsProvider
    ): ChapterTracker {
        val chapterDataFactory = AdobeMediaChapterDataFactory(analyticsProvider)
        // Holds a Duration built from the asset duration in seconds, and it is given to
        // ChapterList only for non-linear playback. Linear playback gets null.
        val durationInMs = analyticsProvider.assetDurationInSeconds.toDuration(DurationUnit.SECONDS)

        val chapters =
            ChapterList(durationInMs.takeIf { !isLinear })

        return if (isLinear) {
            LinearChapterTracker(
                chapterList = chapters,
                adobeWrapper = adobeMediaWrapper,
                chapterDataFactory = chapterDataFactory
            )
        } else {
            VodChapterTracker(
                adBreaksReceivedDuringSessionStart = adBreaksReceivedDuringSessionStart,
                chapterList = chapters,
                adobeWrapper = adobeMediaWrapper,
                chapterDataFactory = chapterDataFactory,
            )
        }
    }

    override fun onAdBreakDataReceived(adBreaks: List<AdBreakData>) {
        val adobeMediaHeartbeatWrapper = adobeMediaWrapper
        // With a wrapper, the breaks go straight to the chapter tracker. Without one, they replace
        // any list held before.
        when (adobeMediaHeartbeatWrapper != null) {
            true -> chapterTracker?.onAdBreakDataReceived(adBreaks)

            // No session yet: keep the ad breaks for the chapter tracker created on session start
            false -> adBreaksReceivedDuringSessionStart = adBreaks
        }
    }

    override fun onAdBreakStarted(adBreak: AdBreakData) {
        // Ad breaks with no ads are ignored entirely, including by the chapter tracker and the ad
        // flags.
        if (adBreak.ads.isEmpty()) {
            return
        }
        val adobeMediaHeartbeatWrapper = adobeMediaWrapper
        // The chapter tracker and the break state are updated even with no wrapper, so later calls
        // still see the break as open.
        chapterTracker?.onAdBreakStarted(adBreak)
        adBreakInProgress = true
        currentAdBreak = adBreak
        if (adobeMediaHeartbeatWrapper != null) {
            // Before the break starts, the playhead is moved to the break start, for example
            // startTime 30000 ms is sent as 30.0 s.
            adobeMediaHeartbeatWrapper.trackCurrentPosition(
                adBreak.startTime.toDuration(
                    DurationUnit.MILLISECONDS
                ).toDouble(DurationUnit.SECONDS)
            )
            adobeMediaWrapper?.trackAdvertBreakStart(adBreak)
        }
    }

    override fun onAdBreakEnded(adBreak: AdBreakData) {
        if (adBreak.ads.isEmpty()) {
            return
        }
        val adobeMediaHeartbeatWrapper = adobeMediaWrapper
        chapterTracker?.onAdBreakEnded(adBreak)
        adBreakInProgress = false
        // A break is reported as ended only while one is recorded, which also covers a break that
        // updateAssetMetadata has already closed.
        if (currentAdBreak != null) {
            currentAdBreak = null
            if (adobeMediaHeartbeatWrapper != null) {
                adobeMediaWrapper?.trackAdvertBreakEnded(adBreak)
            }
        }
    }

    override fun onAdError(
        error: CommonPlayerError,
        adData: AdData?,
        adBreak: AdBreakData
    ) {
        trackError(error.code)
    }

    override fun onAdStarted(adData: AdData, adBreak: AdBreakData) {
        currentAdData = adData
        adobeMediaWrapper?.trackAdvertStart(adData, adBreak)
        // For a pre-roll while already PLAYING, assigning PLAYING again would not fire the
        // observable, so the first ad (index 0) calls trackPlay directly. Later ads make a no-op
        // assignment.
        if (adBreak.isPreRoll() && adobePlayState == AdobePlayState.PLAYING) {
            when (adData.positionWithinAdBreak?.index) {
                0 -> adobeMediaWrapper?.trackPlay()
                else -> adobePlayState = AdobePlayState.PLAYING
            }
        } else {
            // In all other cases, PLAYING is sent only if the state was different.
            adobePlayState = AdobePlayState.PLAYING
        }
    }

    override fun onAdEnded(adData: AdData, adBreak: AdBreakData) {
        // The ad end is sent only once per recorded ad, so ads that updateAssetMetadata has
        // already closed are not ended twice.
        if (currentAdData != null) {
            currentAdData = null
            adobeMediaWrapper?.trackAdvertEnded(adData, adBreak)
        }
    }

    override fun onAdSkipped(adData: AdData, adBreak: AdBreakData) {
        adobeMediaWrapper?.trackAdvertSkip(adData, adBreak)
    }

    private fun trackError(code: String?) {
        adobeMediaWrapper?.trackPlaybackError(code ?: "")
    }

    private fun trackSessionEnd(action: (AdobeMediaHeartbeatWrapper) -> Unit) {
        // The action runs, and the flag is set, only when a wrapper exists. An end that comes
        // before the session started leaves the flag false.
        if (!sessionDidEnd) {
            adobeMediaWrapper?.let {
                action(it)
                sessionDidEnd = true
            }
        }
    }

    private fun shouldInitialize(
        playbackType: CommonPlaybackType,
        configuration: AdobeMediaConfiguration,
        videoInitiate: String?
    ) =
        when (playbackType) {
            CommonPlaybackType.Download -> configuration.shouldReportDownloadPlayback
            // Preview is skipped only when the configuration disables auto-play trailers and
            // videoInitiate equals "Auto-Play", ignoring case. A null videoInitiate keeps
            // reporting on.
            CommonPlaybackType.Preview -> {
                val isNotAVodAutoPlayTrailer =
                    !(configuration.disabledForAutoPlayTrailers && videoInitiate.equals(
                        "Auto-Play", ignoreCase = true
                    ))
                isNotAVodAutoPlayTrailer
            }
            else -> true
        }

    @Suppress("LongMethod")
    override fun updateAssetMetadata(assetMetadata: AssetMetadata?) {
        // assetAdBreak holds the current ad data and assetAd holds the current ad break. Both are
        // cleared before reporting so that later ad-end callbacks send nothing.
        analyticsProvider?.let { _ ->
            val assetAdBreak = currentAdData
            val assetAd = currentAdBreak
            currentAdData = null
            currentAdBreak = null
            // The open ad is ended only when a break is recorded, and then the break is ended too.
            if (assetAd != null) {
                assetAdBreak?.also {
                    adobeMediaWrapper?.trackAdvertEnded(it, assetAd)
                }
                adobeMediaWrapper?.trackAdvertBreakEnded(assetAd)
            }
            val updatedMetaDataHandler = chapterTracker?.onUpdateAssetMetadata(assetMetadata = assetMetadata)

            assetMetadata?.let { analyticsProvider?.updateSessionData(metadata = it) }

            // Restarts the Adobe session for the new asset: completion closes the old one and
            // trackSessionStart opens another, with the handler's hooks on either side.
            adobeMediaWrapper?.let {
                updatedMetaDataHandler?.beforeAdobeSessionEnd()

                it.trackMediaWasViewedToCompletion()
                it.trackSessionStart()
            }
            // Sends the current play state again to the new session directly, because the
            // observable fires only on a change. NONE sends nothing.
            sendStateToAdobe(adobePlayState)
            updatedMetaDataHandler?.afterAdobeSessionStart()
            // Buffering that was in progress is started again in the new session. isBuffering is
            // left unchanged, so a later play or pause ends it as usual.
            if (isBuffering) {
                adobeMediaWrapper?.trackDidStartBuffering()
            }
        }
    }

    override fun onExternalPlaybackStarted(screen: ExternalDisplayType) {
        analyticsProvider?.screen = screen.toAdobeExternalDisplayType()
    }

    override fun onExternalPlaybackEnded(screen: ExternalDisplayType) {
        val screen = screen.toAdobeExternalDisplayType()
        // The screen goes back to None only when the ending display is the one recorded, so ending
        // some other display changes nothing.
        analyticsProvider?.takeIf { it.screen == screen }?.let { it.screen = AdobeExternalDisplayType.None }
    }

    private fun AdBreakData.isPreRoll() =
        positionWithinStream?.type?.let { it == AdPositionType.PreRoll } ?: (startTime == 0L)

    private fun AdobeMediaStreamType.isStreamedAsLinear() =
        setOf(
            AdobeMediaStreamType.Live,
            AdobeMediaStreamType.ExclusiveChannel,
            AdobeMediaStreamType.Linear
        ).contains(this)

    private fun AdobeMediaStreamType.isStreamedAsVod() =
        setOf(
            AdobeMediaStreamType.Vod,
            AdobeMediaStreamType.FullEventReplay,
            AdobeMediaStreamType.ShortForm,
            AdobeMediaStreamType.Movie,
            AdobeMediaStreamType.FullEpisodePlayer,
            AdobeMediaStreamType.Trailer
        ).contains(this)

    private fun sendStateToAdobe(state: AdobePlayState) {
        when (state) {
            AdobePlayState.PLAYING -> adobeMediaWrapper?.trackPlay()
            AdobePlayState.PAUSED -> adobeMediaWrapper?.trackPause()
            else -> { // ignore
            }
        }
    }

    private fun isPlayheadCalculatedByDateProvider(streamType: AdobeMediaStreamType?) =
        when (streamType) {
            AdobeMediaStreamType.Live,
            AdobeMediaStreamType.Linear,
            AdobeMediaStreamType.ExclusiveChannel -> true
            else -> false
        }

    /**
     * Called on every playhead assignment. It always sends trackCurrentPosition, even when the
     * value did not change.
     */
    private fun calcAndTrackCurrentPosition(
        analyticsProvider: AdobeMediaHeartbeatAnalyticsProvider?,
        currentPosition: Long
    ) {
        analyticsProvider?.apply {
            val playheadTimeInSeconds = when {
                // During an ad break the stored playhead stays the same, so linear time of day or
                // content time does not move while ads play.
                adBreakInProgress -> currentPlaybackTimeInSeconds
                isPlayheadCalculatedByDateProvider(assetType) -> obtainPlayheadTimeByDateProvider(this)
                else -> currentPosition.toDuration(DurationUnit.MILLISECONDS)
                    .toDouble(DurationUnit.SECONDS)
            }
            if (currentPlaybackTimeInSeconds != playheadTimeInSeconds) {
                currentPlaybackTimeInSeconds = playheadTimeInSeconds
            }
            adobeMediaWrapper?.trackCurrentPosition(currentPlaybackTimeInSeconds)
        }
    }

    /**
     * NONE is only the starting value, and sendStateToAdobe ignores it.
     */
    private enum class AdobePlayState {
        PLAYING,
        PAUSED,
        NONE
    }

    /**
     * Keeps the user metadata and session options received before session start, and builds the
     * analytics provider for the configured proposition.
     */
    private class AnalyticsProviderBuilder(
        val playerName: String,
        val proposition: AppConfiguration.Proposition,
        private val di: DI
    ) {
        private var userMetadata: UserMetadata? = null
        var sessionOptions: CommonSessionOptions? = null

        private val deviceContext: DeviceContext by di.instance()
        /**
         * Both ids are resolved lazily from DI with Adobe-specific tags. The persona id is set
         * after the build, and the profile id is passed to the constructor.
         */
        private val obfuscatedPersonaId: String by di.instance(tag = "OBFUSCATED_PERSONA_ID", arg = ObfuscatedPersonaId.Adobe)
        private val obfuscatedProfileId: String by di.instance(tag = "OBFUSCATED_PROFILE_ID", arg = ObfuscatedProfileId.Adobe)

        fun onUserMetadataReceived(userMetadata: UserMetadata) {
            this.userMetadata = userMetadata
        }

        fun onInitialiseAddon(
            sessionOptions: CommonSessionOptions?,
        ) {
            this.sessionOptions = sessionOptions
        }

        fun buildOnSessionDidStart(
            playoutResponseData: CommonPlayoutResponseData,
            assetMetadata: AssetMetadata?,
        ): AdobeMediaHeartbeatAnalyticsProvider {
            return createAdobeMediaAnalyticsProvider(
                proposition,
                playoutResponseData,
                assetMetadata,
                userMetadata,
                sessionOptions,
            ).also {
                it.obfuscatedPersonaId = obfuscatedPersonaId
            }
        }

        private fun createAdobeMediaAnalyticsProvider(
            proposition: AppConfiguration.Proposition,
            playoutResponseData: CommonPlayoutResponseData,
            assetMetadata: AssetMetadata?,
            userMetadata: UserMetadata?,
            sessionOptions: CommonSessionOptions?,
        ): AdobeMediaHeartbeatAnalyticsProvider {
            // The when covers the propositions: four of them share AdobeMediaAnalyticsProvider,
            // and OneApp gets its own provider class with the same arguments.
            return when (proposition) {
                AppConfiguration.Proposition.SkyShowtime,
                AppConfiguration.Proposition.Peacock,
                AppConfiguration.Proposition.Nowtv,
                AppConfiguration.Proposition.ShowMax -> {
                    AdobeMediaAnalyticsProvider(
                        assetMetadata,
                        playoutResponseData,
                        userMetadata,
                        sessionOptions,
                        playerName,
                        deviceContext,
                        obfuscatedProfileId,
                        di
                    )
                }

                AppConfiguration.Proposition.OneApp -> {
                    AdobeMediaAnalyticsOneAppProvider(
                        assetMetadata,
                        playoutResponseData,
                        userMetadata,
                        sessionOptions,
                        playerName,
                        deviceContext,
                        obfuscatedProfileId,
                        di
                    )
                }
            }
        }
    }

    companion object {
        private val TAG = AdobeMediaAddon::class.simpleName
    }
}
