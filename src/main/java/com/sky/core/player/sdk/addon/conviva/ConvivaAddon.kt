/*
 * Forwards player, session, ad and error callbacks to a ConvivaAnalyticsWrapper, taking most
 * payloads from the adapter-backed `metadata` rather than from the callback arguments.
 * sessionWillStart must run first, because it creates the Conviva session and starts video and ad
 * analytics; release happens in the kill, error and content-finished callbacks. Ad callbacks share
 * four flags (isInsideAdBreak, isInsideAd, isPlayingAd, currentAdPos), which gate when ad start,
 * ad error and warning events are sent. Player state changes go through dispatchState, which also
 * notifies the audio-track buffering workaround, while loadingState decides how the first pause
 * before playback is reported.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.addon.conviva

import com.sky.core.player.addon.common.VideoQualityCapEvent
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.data.CommonAdaptiveTrackSelectionInfo
import com.sky.core.player.addon.common.data.RetryMode
import com.sky.core.player.addon.common.data.StartupMilestone
import com.sky.core.player.addon.common.data.track.CommonAudioTrackMetadata
import com.sky.core.player.addon.common.data.track.CommonTextTrackMetadata
import com.sky.core.player.addon.common.data.track.CommonTrackMetadata
import com.sky.core.player.addon.common.error.AddonError
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.error.CommonPlayerWarning
import com.sky.core.player.addon.common.internal.data.CommonPlayerState
import com.sky.core.player.addon.common.internal.util.toHMSMS
import com.sky.core.player.addon.common.logging.VideoStartUpTime
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.playout.CommonTimedMetaData
import com.sky.core.player.addon.common.playout.DeviceHealth
import com.sky.core.player.addon.common.playout.DisplayProperties
import com.sky.core.player.addon.common.playout.ExternalDisplayType
import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse
import com.sky.core.player.addon.common.scte35Parser.data.AdCue
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.PrefetchStage
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.sdk.addon.conviva.data.ConvivaMetadata
import com.sky.core.player.sdk.addon.metadata.AddonMetadataAdapter
import com.sky.core.player.sdk.addon.metadata.AddonWithMetadata

/**
 * Addon that wraps Conviva Analytics and ensures that the correct methods are called at specific points in the session.
 */
class ConvivaAddon internal constructor(
    internal val convivaAnalytics: ConvivaAnalyticsWrapper,
    private val audioTrackChangeInducedBufferingWorkaround: AudioTrackChangeInducedBufferingWorkaround,
    metadataAdapter: AddonMetadataAdapter<ConvivaMetadata>,
    private val shouldReportTimedMetadata: Boolean,
) : AddonWithMetadata<ConvivaMetadata, AddonMetadataAdapter<ConvivaMetadata>>(metadataAdapter) {

    // State Properties
    // Tracks whether playback was paused before it first started playing.
    private enum class LoadingState { Loading, AutoPaused, Loaded }
    /**
     * Moves from Loading to AutoPaused on a pause before any play, and from either of those to
     * Loaded on the first play; no shown code moves it back.
     */
    private var loadingState = LoadingState.Loading
    /**
     * Last track metadata map passed to setTrackMetadata, kept so an identical map is not pushed
     * to Conviva twice.
     */
    private var trackMetadata: Map<String, Any?>? = null

    private var isSeeking = false

    /**
     * isInsideAd is set when an ad is reported as started; isPlayingAd is set only once that ad's
     * position has moved, so adStarted is sent at most once per ad.
     */
    private var isPlayingAd = false
    private var isInsideAd = false
    private var isInsideAdBreak = false
    /**
     * Position last seen while inside an ad; null means no position has arrived yet for the
     * current ad.
     */
    private var currentAdPos: Long? = null
    private var currentPositionMs: Long = 0

    /**
     * Starts false, and every read and write goes through the delegate, which is also given this
     * addon.
     */
    private var isWaitingForUserInput by ConvivaAddonSpecialInlinedObservableClosure(false, this)

    override fun initialiseAddon(
        sessionItem: CommonSessionItem,
        sessionOptions: CommonSessionOptions?,
        userMetadata: UserMetadata?,
        sessionMetadata: SessionMetadata,
    ): Boolean {
        // Always accepts the session; the Conviva session is created later, in sessionWillStart.
        return true
    }

    override fun updatePrefetchStage(prefetchStage: PrefetchStage) {
        // Ignores the stage itself and pushes the current content metadata again.
        convivaAnalytics.updateMetadata(metadata.contentMetadata)
    }

    override fun onUserMetadataReceived(userMetadata: UserMetadata) {
        convivaAnalytics.updateMetadata(metadata.contentMetadata)
    }

    override fun onExternalDisplayDetectedError(displayProperties: DisplayProperties) {
        // Sends the display's name, state and flags under a fixed event name defined in the
        // companion object.
        convivaAnalytics.reportPlaybackEvent(EVENT_TYPE_EXTERNAL_DISPLAY_DETECTED_ERROR, mapOf(
            "name" to displayProperties.name,
            "state" to displayProperties.state,
            "flags" to displayProperties.flags
        ))
    }

    override fun onExternalPlaybackStarted(screen: ExternalDisplayType) {
        // Destructures the metadata pair into an event and its attributes; when the metadata is
        // null nothing is sent, and the start and end callbacks send the same pair.
        metadata.externalDisplayEventMetadata?.let { (event, attributes) ->
            convivaAnalytics.reportPlaybackEvent(event.convivaName, attributes)
        }
    }

    override fun onExternalPlaybackEnded(screen: ExternalDisplayType) {
        metadata.externalDisplayEventMetadata?.let { (event, attributes) ->
            convivaAnalytics.reportPlaybackEvent(event.convivaName, attributes)
        }
    }

    override fun onVideoAdConfigurationReceived(vacResponse: VideoAdsConfigurationResponse) {
        convivaAnalytics.reportAdConfigData(metadata.adConfigMetadata)
    }

    override fun onDroppedFrames(droppedFrames: Int) {
        convivaAnalytics.reportDroppedFrames(metadata.droppedFrames)
    }

    override fun userAgentDidChange(userAgent: String) {
        convivaAnalytics.reportPlaybackEvent(
            name = CustomEvent.UserAgentChanged.convivaName,
            params = mapOf("userAgent" to userAgent)
        )
    }

    override fun onTimedMetaData(timedMetaData: CommonTimedMetaData) {
        if (shouldReportTimedMetadata) {
            // The "text" entry is treated as the scheme id; null or blank values skip reporting
            // entirely.
            val schemeIdUri = timedMetaData.getString("text")
            if (schemeIdUri?.isNotBlank() == true) {
                // Reports when any listed id is missing from the scheme id; with the single listed
                // id, a scheme id containing it gives null here and nothing is sent, otherwise
                // every tag of the timed metadata is sent.
                NON_REPORTABLE_TIMED_METADATA_SCHEME_IDS.firstOrNull { !schemeIdUri.contains(it) }?.let {
                    convivaAnalytics.reportPlaybackEvent(
                        name = CustomEvent.TimedMetadata.convivaName,
                        params = buildMap {
                            this.putAll(timedMetaData.tags)
                        },
                    )
                }
            }
        }
    }

    override fun onAdPositionUpdate(positionMs: Long, durationMs: Long, adData: AdData, adBreak: AdBreakData) {
        // The ad is reported as started once the position moves on from the first reported ad position
        if (isInsideAd && !isPlayingAd && currentAdPos != null && currentAdPos != positionMs) {
            isPlayingAd = true
            convivaAnalytics.adStarted(metadata.adMetadata)
        }
        // Keep track of ad position
        if (isInsideAd) {
            currentAdPos = positionMs
        }
    }

    override fun onAdStarted(adData: AdData, adBreak: AdBreakData) {
        // NO-OP
    }

    override fun onAdError(error: CommonPlayerError, adData: AdData?, adBreak: AdBreakData) {
        // The ad error is sent only when player error metadata exists, but the tracking flags are
        // reset either way so the next ad starts fresh.
        metadata.playerErrorMetadata?.let {
            reportAdError(it)
        }
        resetAdTrackingState()
    }

    override fun onAdEnded(adData: AdData, adBreak: AdBreakData) {
        // Sent even when adStarted never fired because the ad position did not move.
        convivaAnalytics.adEnded()
        resetAdTrackingState()
    }

    override fun onReportAdBreakStarted(adBreak: AdBreakData) {
        resetAdTrackingState()
        isInsideAdBreak = true
        val adBreakEmpty = adBreak.ads.isEmpty()

        // A linear break with no ads reports break start and ad start together; a break with ads
        // reports only the break, leaving each ad to onReportAdStarted and position updates; a
        // non-linear empty break sends nothing though isInsideAdBreak is still set.
        when {
            metadata.playbackType.isLinear && adBreakEmpty -> {
                convivaAnalytics.adBreakStarted(adBreak)
                convivaAnalytics.adStarted(metadata.adMetadata)
            }
            adBreakEmpty.not() -> {
                convivaAnalytics.adBreakStarted(adBreak)
            }
        }
    }

    override fun onReportAdStarted(adData: AdData, adBreak: AdBreakData) {
        resetAdTrackingState()
        isInsideAd = true
        // Only adLoaded is sent here; adStarted waits for the position to move in
        // onAdPositionUpdate.
        convivaAnalytics.adLoaded(metadata.adMetadata)
    }

    override fun onAdBreakEnded(adBreak: AdBreakData) {
        resetAdTrackingState()
        isInsideAdBreak = false

        val adBreakEmpty = adBreak.ads.isEmpty()

        // Mirrors onReportAdBreakStarted: a linear empty break ends its ad before the break, a
        // break with ads ends only the break, and a non-linear empty break sends nothing.
        when {
            metadata.playbackType.isLinear && adBreakEmpty -> {
                convivaAnalytics.adEnded()
                convivaAnalytics.adBreakEnded(adBreak)
            }
            adBreakEmpty.not() -> {
                convivaAnalytics.adBreakEnded(adBreak)
            }
        }
    }

    override fun onEndOfEventMarkerReceived(position: Long) {
        // Gated by the same flag as onTimedMetaData, sending the end-of-event scheme id with the
        // position as given.
        if (shouldReportTimedMetadata) {
            convivaAnalytics.reportPlaybackEvent(
                name = CustomEvent.TimedMetadata.convivaName,
                params = mapOf(
                    "schemeId" to END_OF_EVENT_ID,
                    "position" to position,
                ),
            )
        }
    }

    override fun onAdBreakStarted(adBreak: AdBreakData) { /* NO-OP */ }

    override fun onAddonError(error: AddonError) {
        metadata.addonErrorMetadata?.let {
            // Addon errors are always reported as non-fatal; when no addon error metadata exists
            // nothing is sent.
            convivaAnalytics.reportPlaybackError(
                errorMessage = it.errorMsg,
                isFatal = false
            )

            if (it.adsFailoverMetadata.isNotEmpty()) {
                convivaAnalytics.updateMetadata(metadata = it.adsFailoverMetadata)
            }
        }
    }

    override fun onAddonErrorResolved(error: AddonError) {
        metadata.addonErrorMetadata?.let {
            // On resolution only the failover metadata is pushed again; no error report is made.
            if (it.adsFailoverMetadata.isNotEmpty()) {
                convivaAnalytics.updateMetadata(metadata = it.adsFailoverMetadata)
            }
        }
    }

    override fun onCdnSwitched(failoverUrl: String, failoverCdn: String, error: CommonPlayerError) {
        // A CDN switch is reported as a playback error through the mute check, using the player
        // error metadata rather than the failover arguments.
        metadata.playerErrorMetadata?.let {
            reportPlaybackErrorIfNotMuted(it)
        }
    }

    override fun onPositionDiscontinuity(reason: String?) {
        // A null reason gives an empty map, so the discontinuity event is still sent without
        // attributes.
        val attributes = buildMap {
            reason?.let { put("reason", it) }
        }

        convivaAnalytics.reportPlaybackEvent(
            name = CustomEvent.Discontinuity.convivaName,
            params = attributes
        )
    }

    override fun sessionWillStart(assetMetadata: AssetMetadata?) {
        // Order matters: the session exists before analytics start, and the main playback request
        // is reported last with the content metadata.
        convivaAnalytics.createSession()
        // Passed as a lambda, so playback metrics are read from metadata each time the wrapper
        // invokes it rather than once here.
        convivaAnalytics.initVideoAnalytics { metadata.playbackMetrics }
        convivaAnalytics.initAdAnalytics()
        convivaAnalytics.setPlayerInfo(metadata.playerInfo)
        convivaAnalytics.reportMainPlaybackRequest(metadata.contentMetadata)
    }

    override fun sessionDidStart(
        playoutResponseData: CommonPlayoutResponseData,
        assetMetadata: AssetMetadata?,
    ) {
        convivaAnalytics.updateMetadata(metadata.contentMetadata)
    }

    override fun sessionWillRetry(error: CommonPlayerError) {
        // nativePlayerDidError only reads isFatal for the ad-error branch, so the non-fatal copy
        // keeps a retry from being reported as an ad error; the playback error's fatality still
        // comes from the error metadata.
        val fakeFatalError = error.copy(isFatal = false)
        nativePlayerDidError(fakeFatalError)
        convivaAnalytics.reportPlaybackEvent(
            name = "RetryStarted",
            params = mapOf(
                "error"  to fakeFatalError.code,
            )
        )
    }

    override fun sessionDidRetry(
        playoutResponseData: CommonPlayoutResponseData,
        assetMetadata: AssetMetadata?,
        mode: RetryMode,
    ) {
        convivaAnalytics.updateMetadata(metadata.contentMetadata)
        convivaAnalytics.reportPlaybackEvent(name = "RetrySucceeded", params = mapOf())
    }

    override fun sessionWillEnd() {
        // Marks the end of main playback only; the wrapper is released in the three terminal
        // callbacks below.
        convivaAnalytics.reportMainPlaybackEnded()
    }

    override fun onSessionKilled() {
        convivaAnalytics.release()
    }

    override fun onSessionErrored() {
        convivaAnalytics.release()
    }

    override fun onSessionEndAfterContentFinished() {
        convivaAnalytics.release()
    }

    override fun onStartupOptionsChanged(options: Map<String, Any>) {
        convivaAnalytics.reportPlaybackEvent(CustomEvent.StartUpOptions.convivaName, options)
    }

    override fun onSessionVideoStartUpTimeGathered(times: List<VideoStartUpTime>) {
        convivaAnalytics.reportPlaybackEvent(
            CustomEvent.VideoStartUpTime.convivaName,
            buildMap(times.size.coerceAtLeast(16)) {
                for (time in times) {
                    put(time.group, time.duration.toHMSMS())
                }
            },
        )
    }

    override fun onBookmarkSet(positionInMs: Long?) {
        // A null position becomes the string "null", as Kotlin's toString on a nullable value
        // does.
        convivaAnalytics.reportPlaybackEvent(
            name = CustomEvent.Bookmark.convivaName,
            params = mapOf(
                "position" to positionInMs.toString()
            )
        )
    }

    override fun onLiveEdgeDeltaUpdated(delta: Long) {
        convivaAnalytics.reportPlaybackEvent(CustomEvent.LiveOffset.convivaName, mapOf("LiveOffset" to delta))
    }

    override fun onStartupMilestone(milestone: StartupMilestone) {
        // Each milestone type maps to its own custom event, with the milestone message as the only
        // parameter.
        val metricEvent = when (milestone) {
            is StartupMilestone.PlayoutRequest -> CustomEvent.PlayoutRequested
            is StartupMilestone.Ads -> CustomEvent.FetchedAds
            is StartupMilestone.Player -> CustomEvent.PlayerInitialized
            is StartupMilestone.DRM -> CustomEvent.DRM
        }
        convivaAnalytics.reportPlaybackEvent(metricEvent.convivaName, mapOf("message" to milestone.message))
    }

    override fun onDeviceHealthUpdate(deviceHealth: DeviceHealth) {
        // Nothing is sent when the metadata has no device health map.
        metadata.deviceHealthMetadata?.let {
            convivaAnalytics.reportPlaybackEvent(CustomEvent.DeviceHealth.convivaName, it)
        }
    }

    override fun onAdCueProcessed(adCue: AdCue) {
        convivaAnalytics.reportPlaybackEvent(CustomEvent.AdCue.convivaName, buildMap {
            put("position", adCue.placementPosition)
            put("type", adCue.messageType.name)
            put("cue", adCue.cue)
            put("id", adCue.id)
            put("duration", adCue.duration)
            // A missing break number is sent as -1.
            put("number", adCue.adBreakNumber ?: -1)
            put("valid", adCue.isValid)
        })
    }

    override fun onAdaptiveTrackSelectionInfoChanged(info: CommonAdaptiveTrackSelectionInfo) {
        convivaAnalytics.reportPlaybackEvent(
            CustomEvent.AdaptiveTrackSelectionChanged.convivaName,
            metadata.adaptiveTrackSelectionMetadata,
        )
    }

    override fun onVideoQualityCapRequested(event: VideoQualityCapEvent) {
        convivaAnalytics.reportPlaybackEvent(
            CustomEvent.BitrateCapRequested.convivaName,
            buildMap {
                put("value", event.capValue)
                put("reason", event.capReason)
            }
        )
    }

    override fun onVideoQualityCapApplied(event: VideoQualityCapEvent) {
        convivaAnalytics.reportPlaybackEvent(
            CustomEvent.BitrateCapApplied.convivaName,
            buildMap {
                put("value", event.capValue)
                put("reason", event.capReason)
            }
        )
    }

    override fun nativePlayerWillSeek(positionMs: Long) {
        // Seek start and end each forward the position they were given.
        isSeeking = true
        convivaAnalytics.reportSeekStarted(positionMs)
    }

    override fun nativePlayerDidSeek(positionMs: Long) {
        isSeeking = false
        convivaAnalytics.reportSeekEnded(positionMs)
    }

    override fun reportPlayerNetworkAccessEvent(reportedMetrics: Map<String, Any>) {
        convivaAnalytics.reportPlaybackEvent(
            CustomEvent.PlayerNetworkAccessEvent.convivaName,
            reportedMetrics,
        )
    }

    override fun nativePlayerWillPlay() {
        // Runs only until the first play; an auto-pause outside an ad break had set the waiting
        // flag, so it is cleared here before marking Loaded.
        if (loadingState != LoadingState.Loaded) {
            if (loadingState == LoadingState.AutoPaused && !isInsideAdBreak) {
                isWaitingForUserInput = false
            }
            loadingState = LoadingState.Loaded
        }
        // PLAYING is dispatched on every play call, including the first.
        dispatchState(CommonPlayerState.PLAYING)
    }

    override fun nativePlayerWillPause() {
        // Only the first pause before playback is special: inside an ad break it sends PLAYING
        // then PAUSED, outside it marks the user-input wait instead of a pause.
        if (loadingState == LoadingState.Loading) {
            if (isInsideAdBreak) {
                dispatchState(CommonPlayerState.PLAYING)
                dispatchState(CommonPlayerState.PAUSED)
            } else {
                isWaitingForUserInput = true
            }
            loadingState = LoadingState.AutoPaused
        } else {
            // Any later pause, including a second one while still AutoPaused, is reported as
            // PAUSED.
            dispatchState(CommonPlayerState.PAUSED)
        }
    }

    override fun nativePlayerIsBuffering() {
        dispatchState(CommonPlayerState.BUFFERING)
    }

    override fun userInputWaitStarted() {
        isWaitingForUserInput = true
    }

    override fun userInputWaitEnded() {
        isWaitingForUserInput = false
    }

    /*
    Tells the audio track workaround that the native player is about to set an audio track.
     */
    override fun nativePlayerWillSetAudioTrack() {
        audioTrackChangeInducedBufferingWorkaround.onNativePlayerWillSetAudioTrack()
    }

    override fun nativePlayerDidSetAudioTrack(audioTrack: CommonTrackMetadata) {
        // Track metadata is pushed first, and only when changed, before the track change event.
        setTrackMetadata(metadata.trackMetadata)
        didSetTrack(audioTrack)
    }

    override fun nativePlayerDidSetTextTrack(track: CommonTrackMetadata?) {
        setTrackMetadata(metadata.trackMetadata)
        // A null text track is reported as subtitles being disabled.
        if (track == null) {
            didDisableSubtitles()
        } else {
            didSetTrack(track)
        }
    }

    override fun nativePlayerDidError(error: CommonPlayerError) {
        // Without player error metadata nothing is reported at all.
        val errorMetadata = metadata.playerErrorMetadata ?: return

        // A fatal error during an ad break is sent as an ad error as well, before the playback
        // error.
        if (isInsideAdBreak && error.isFatal) reportAdError(errorMetadata)

        reportPlaybackErrorIfNotMuted(errorMetadata)
    }

    override fun nativePlayerDidWarning(warning: CommonPlayerWarning) {
        val isInsideAdBreak = isInsideAdBreak
        // The cause's stack trace text, or "N/A" when there is no cause.
        val stack = warning.cause?.stackTraceToString() ?: "N/A"
        // Inside an ad break the warning goes to ad analytics, otherwise to content analytics,
        // with the same parameters.
        if (isInsideAdBreak) {
            convivaAnalytics.reportAdPlaybackEvent(
                name = CustomEvent.Warning.convivaName,
                params = mapOf(
                    "message" to warning.message,
                    "stack" to stack
                )
            )
        } else {
            convivaAnalytics.reportPlaybackEvent(
                name = CustomEvent.Warning.convivaName,
                params = mapOf(
                    "message" to warning.message,
                    "stack" to stack
                )
            )
        }
    }

    override fun nativePlayerWillStop() {
        dispatchState(CommonPlayerState.STOPPED)
    }

    override fun durationChanged(duration: Long) {
        convivaAnalytics.updateMetadata(metadata.durationChangedMetadata)
    }

    override fun playbackCurrentTimeChanged(currentPositionMs: Long) {
        this.currentPositionMs = currentPositionMs
        // The workaround gets every position update too.
        audioTrackChangeInducedBufferingWorkaround.currentPositionMs = currentPositionMs
        // The head time sent comes from metadata, not from the argument.
        convivaAnalytics.reportMetric("Conviva.playback_head_time", metadata.playHeadTime)
    }

    override fun bitrateChanged(bitrate: Int) {
        // The bitrate sent comes from metadata, not from the argument.
        convivaAnalytics.reportBitrateChanged(metadata.currentBitrateKbps)
    }

    override fun frameRateChanged(frameRate: Float) {
        convivaAnalytics.reportMetric("Conviva.playback_frame_rate", metadata.renderedFrameRateFps)
    }

    override fun name(): String = "com.sky.core.player.sdk.addon.conviva"

    /**
     * Dispatches the current state of the player to Conviva.
     */
    private fun dispatchState(state: CommonPlayerState) {
        // The workaround sees each state before it is reported to Conviva.
        audioTrackChangeInducedBufferingWorkaround.onDispatchState(state)
        convivaAnalytics.reportPlayerState(state.toConvivaPlayerState())
    }

    /**
     * Discard metadata from the currently playing ad.
     */
    private fun resetAdTrackingState() {
        isPlayingAd = false
        isInsideAd = false
        currentAdPos = null
    }

    /**
     * Reports to Conviva that we have disabled subtitles.
     */
    private fun didDisableSubtitles() {
        convivaAnalytics.reportPlaybackEvent(
            name = CustomEvent.TextTrackChanged.convivaName,
            params = mapOf("disabled" to "true")
        )
    }

    /**
     * Reports a track change back to Conviva.
     */
    private fun didSetTrack(track: CommonTrackMetadata?) {
        // Nothing is reported for a null track.
        track ?: return

        // Text and audio track types each map to their own change event, whose parameters are the
        // track's serialized form.
        val metricEvent = when (track) {
            is CommonTextTrackMetadata -> CustomEvent.TextTrackChanged
            is CommonAudioTrackMetadata -> CustomEvent.AudioTrackChanged
        }
        convivaAnalytics.reportPlaybackEvent(metricEvent.convivaName, track.serialize())
    }

    /**
     * Report ad error to conviva. See metadata properties for custom params.
     */
    private fun reportAdError(playerError: ConvivaMetadata.PlayerErrorMetadata) {
        // Sends the error message together with the current ad's metadata.
        convivaAnalytics.reportAdError(
            playerError.errorMsg,
            metadata.adMetadata
        )
    }

    private fun reportPlaybackErrorIfNotMuted(playerError: ConvivaMetadata.PlayerErrorMetadata) {
        // A muted error sends nothing; otherwise the error metadata update, any diagnostics event
        // and then the error with its fatality are sent in that order.
        if(!playerError.isMuted) {
            convivaAnalytics.updateMetadata(playerError.errorMetadata)
            playerError.diagnostics?.let {
                convivaAnalytics.reportPlaybackEvent(
                    CustomEvent.Diagnostics.convivaName,
                    mapOf(
                        ERR_IS_TRANSIENT to it.isTransient,
                        ERR_IS_RECOVERABLE to it.isRecoverable,
                        ERR_DIAGNOSTIC_INFO to it.info
                    )
                )
            }

            convivaAnalytics.reportPlaybackError(
                errorMessage = playerError.errorMsg,
                isFatal = playerError.isFatal,
            )
        }
    }

    /**
     * Pushes new track metadata to Conviva when it is not empty and differs from the current one,
     * then stores it as the current one.
     */
    private fun setTrackMetadata(newValue: Map<String, Any?>?) {
        // Null or empty maps are never pushed, but they still replace the stored map; for example
        // stored {lang=en} and new {lang=en} are equal, so no update is sent.
        if (newValue.isNullOrEmpty().not() && newValue != trackMetadata) {
            convivaAnalytics.updateMetadata(
                metadata = requireNotNull(newValue)
            )
        }
        trackMetadata = newValue
    }

    internal companion object {
        /**
         * Keys used in the diagnostics event built in reportPlaybackErrorIfNotMuted.
         */
        const val ERR_IS_TRANSIENT = "isTransient"
        const val ERR_IS_RECOVERABLE = "isRecoverable"
        const val ERR_DIAGNOSTIC_INFO = "diagnosticInfo"

        /**
         * SchemeId reported for end of event markers.
         */
        private const val END_OF_EVENT_ID = "SLE-END"

        /**
         * List of TimedMetadata scheme ids that we should not report to Conviva.
         */
        private val NON_REPORTABLE_TIMED_METADATA_SCHEME_IDS = listOf("www.torvetia.com")

        /**
         * Event name used by onExternalDisplayDetectedError.
         */
        private const val EVENT_TYPE_EXTERNAL_DISPLAY_DETECTED_ERROR = "ExternalDisplayDetected"
    }
}
