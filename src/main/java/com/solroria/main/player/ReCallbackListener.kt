/*
 * Turns player callbacks into redux actions, outbound bus events and QoS listener calls. The class
 * subscribes to the store when it is built, and newState keeps cached copies of the player state,
 * the live flag and the resolved ad cues. Ad callbacks use the cached cues to find the cue by
 * break id and the ad inside it, and events are posted only when both are found. The timestamp
 * stored on an INITIALIZING status is what renderedFirstFrame later subtracts, and the reason from
 * seekStartedReason is what seekStarted reports, so each of those calls depends on the earlier
 * one.
 */
package com.solroria.main.player

import com.solroria.adinsertion.PlayerCallbackListener
import com.solroria.adinsertion.PlayerStatus
import com.solroria.adinsertion.SeekingReason
import com.solroria.adinsertion.exoplayer.model.SeekableRange
import com.solroria.adinsertion.models.MediaOption
import com.solroria.adinsertion.qos.QosPanel
import com.solroria.common.time.CurrentContentTime
import com.solroria.common.time.MilliSeconds
import com.solroria.common.time.ReTime
import com.solroria.main.OutboundBus
import com.solroria.main.ads.adapters.VideoViewManagerDelegate
import com.solroria.main.ads.models.ResolvedAdCue
import com.solroria.main.events.AdBreakCompleteEvent
import com.solroria.main.events.AdBreakStartedEvent
import com.solroria.main.events.AdClickedEvent
import com.solroria.main.events.AdCompletedEvent
import com.solroria.main.events.AdErrorEvent
import com.solroria.main.events.AdStartedEvent
import com.solroria.main.events.CurrentTimeEvent
import com.solroria.main.events.PlaybackStateChangedEvent
import com.solroria.main.events.PlayerClosedEvent
import com.solroria.main.events.PlayBackErrorEvent
import com.solroria.main.events.PlayerStatusEvent
import com.solroria.main.events.SeekEnd
import com.solroria.main.events.SeekEvent
import com.solroria.main.events.SeekableRangeChangedEvent
import com.solroria.main.events.StalledEvent
import com.solroria.main.qos.QosListener
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.actions.ActiveAudioLanguageUpdatedAction
import com.solroria.main.redux.actions.ActiveClosedCaptionLanguageAction
import com.solroria.main.redux.actions.AdBreakIdUpdatedAction
import com.solroria.main.redux.actions.AdClickedAction
import com.solroria.main.redux.actions.AdCueFinishedAction
import com.solroria.main.redux.actions.AdCueStartedAction
import com.solroria.main.redux.actions.AdErrorUpdatedAction
import com.solroria.main.redux.actions.AdIdUpdatedAction
import com.solroria.main.redux.actions.AvailableAudioLanguagesUpdatedAction
import com.solroria.main.redux.actions.AvailableClosedCaptionLanguagesUpdatedAction
import com.solroria.main.redux.actions.BufferCountUpdatedAction
import com.solroria.main.redux.actions.BufferUpdatedAction
import com.solroria.main.redux.actions.BufferingUpdatedAction
import com.solroria.main.redux.actions.CurrentTimeUpdatedAction
import com.solroria.main.redux.actions.DroppedFramesUpdatedAction
import com.solroria.main.redux.actions.DurationUpdatedAction
import com.solroria.main.redux.actions.FramerateUpdatedAction
import com.solroria.main.redux.actions.FullscreenUpdatedAction
import com.solroria.main.redux.actions.MasterPlaylistUrlUpdatedAction
import com.solroria.main.redux.actions.MediaPlaylistUrlUpdatedAction
import com.solroria.main.redux.actions.PlayerDimensionsUpdatedAction
import com.solroria.main.redux.actions.PlayerStatusUpdatedAction
import com.solroria.main.redux.actions.QosPanelToggledAction
import com.solroria.main.redux.actions.RestartPlayerAction
import com.solroria.main.redux.actions.SeekableRangeUpdatedAction
import com.solroria.main.redux.actions.StartupTimeUpdatedAction
import com.solroria.main.redux.actions.VolumeUpdatedAction
import com.solroria.main.redux.state.AppState
import com.solroria.main.redux.state.PlayerState
import com.solroria.videoadvertising.vast.constants.VastErrorCode
import com.solroria.videoadvertising.vast.models.VastAd
import com.solroria.videoadvertising.vast.models.VastWrapper

import org.rekotlin.StoreSubscriber

internal class ReCallbackListener(
    private val videoViewManagerDelegate: VideoViewManagerDelegate,
    private val qosListener: QosListener
) : PlayerCallbackListener, StoreSubscriber<AppState> {

    /**
     * Wall-clock milliseconds stamped when the INITIALIZING status arrives; it stays 0 until then.
     */
    private var initializingTime: Long = 0
    /**
     * Cached from the ad sub-state; while null, every cue lookup yields null and the ad callbacks
     * post nothing.
     */
    private var resolvedAdCues: List<ResolvedAdCue>? = null
    /**
     * Not reset after a seek, so a later seek reports the last reason set until seekStartedReason
     * is called again.
     */
    private var seekingReason: SeekingReason = SeekingReason.USER_INITIATED
    /**
     * Last player snapshot from the store, read only for its buffer count.
     */
    private var currentPlayerState: PlayerState? = null
    private var qosPanel: QosPanel? = null
    /**
     * Derived as the negation of isLive; it stays false until a player state arrives, so earlier
     * ad break events report non-VOD.
     */
    private var isVod: Boolean = false

    init {
        // Subscribing here lets newState keep the cached fields current for every callback below.
        ReStore.store.subscribe(this)
    }

    override fun adBreakCompleted(breakId: String, preroll: Boolean) {
        // Break id, cue and ad id are cleared before the lookup, so store state resets even when
        // no cached cue matches.
        ReStore.dispatchMain(AdBreakIdUpdatedAction(null))
        ReStore.dispatchMain(AdCueFinishedAction())
        ReStore.dispatchMain(AdIdUpdatedAction(null))
        // For a preroll, breakId is ignored and the first cue flagged preroll wins; with cues [A
        // preroll, B id "mid1"], adBreakCompleted("x", true) picks A, while ("mid1", false) picks
        // B.
        val cue : ResolvedAdCue? = resolvedAdCues?.firstOrNull {
            if (preroll) {
                it.preroll
            } else {
                it.id == breakId
            }
        }

        cue?.let {
            // A preroll cue starts tracking only once the preroll ends; resumeTracking then undoes
            // the pause made in adBreakStarted.
            if (cue.preroll) {
                videoViewManagerDelegate.beginTracking(cue)
            }
            videoViewManagerDelegate.resumeTracking()
            OutboundBus.outboundBus.post(AdBreakCompleteEvent(cue, isVod))
            qosListener?.onAdBreakCompleteEvent()
        }
    }

    override fun adBreakStarted(breakId: String) {

        val adCue = resolvedAdCues?.firstOrNull {it.id == breakId }

        adCue?.let { cue ->
            val totalAdBreaks = resolvedAdCues?.let { it.count() } ?: return

            // Tracking stays paused for the whole break until adBreakCompleted resumes it.
            videoViewManagerDelegate.pauseTracking()
            val event = AdBreakStartedEvent(cue, isVod, totalAdBreaks)
            OutboundBus.outboundBus.post(event)
            ReStore.dispatchMain(AdCueStartedAction(cue))
            ReStore.dispatchMain(AdBreakIdUpdatedAction(breakId))
            // QoS hears of the break only when the cue has an adsInBreak list, and the sequence is
            // taken from the event just built.
            cue.adsInBreak?.let { adsInBreak ->
                qosListener?.onAdBreakStartedEvent(adsInBreak.count(), totalAdBreaks, event.sequence)
            }
        }

    }

    override fun adClick(breakId: String, id: String) {
        // The click is recorded in the store before the lookup, so it is stored even when the ad
        // is not found.
        ReStore.dispatchMain(AdClickedAction(id))

        val adCue : ResolvedAdCue? = resolvedAdCues?.firstOrNull { it.id == breakId }

        val ad : VastAd? = adCue?.getAd(id)

        ad?.let { vastAd ->
            OutboundBus.outboundBus.post(AdClickedEvent(vastAd))
        }
    }

    override fun adCompleted(breakId: String, id: String) {
        val adCue : ResolvedAdCue? = resolvedAdCues?.firstOrNull { it.id == breakId }

        val ad : VastAd? = adCue?.getAd(id)

        // The array holds either the ad's single wrapper or nothing.
        val wrappers : Array<VastWrapper> = when {
            ad?.wrapper != null -> arrayOf(ad.wrapper!!)
            else -> arrayOf()
        }

        ad?.let { vastAd ->
            OutboundBus.outboundBus.post(AdCompletedEvent(vastAd, wrappers))
        }
    }

    override fun adError(breakId: String, id: String, error: String) {
        // The stored code is the same general linear error whatever the error string says, and it
        // is set before the lookup.
        ReStore.dispatchMain(AdErrorUpdatedAction(VastErrorCode.GeneralLinearError))

        val adCue : ResolvedAdCue? = resolvedAdCues?.firstOrNull { it.id == breakId }

        val ad : VastAd? = adCue?.getAd(id)

        ad?.let { vastAd ->
            OutboundBus.outboundBus.post(AdErrorEvent(vastAd, error))
            // QoS receives the numeric code only when the ad was found.
            qosListener?.onErrorCode(VastErrorCode.GeneralLinearError.code)
        }
    }

    override fun adStarted(breakId: String, id: String) {
        // The new ad id is set and any earlier ad error is cleared before the lookup runs.
        ReStore.dispatchMain(AdIdUpdatedAction(id))
        ReStore.dispatchMain(AdErrorUpdatedAction(null))

        val adCue : ResolvedAdCue? = resolvedAdCues?.firstOrNull { it.id == breakId }

        // Lacking any of the ad, its duration or its media file URL, the method returns without an
        // event or a QoS call.
        val ad = adCue?.getAd(id) ?: return
        val duration = adCue?.getAdDuration(id) ?: return
        val url = adCue?.getMediaFileUrl(id) ?: return

        val wrappers : Array<VastWrapper> = when {
            ad?.wrapper != null -> arrayOf(ad.wrapper!!)
            else -> arrayOf()
        }

        val event = AdStartedEvent(ad, duration, wrappers, url)
        OutboundBus.outboundBus.post(event)
        // A null sequence skips the QoS call; otherwise it is passed as an Int together with the
        // media URL.
        ad.sequence?.let { sequence ->
            qosListener?.onAdStartedEvent(sequence.toInt(), url)
        }
    }

    override fun audioLanguageChange(media: MediaOption) {
        ReStore.dispatchMain(ActiveAudioLanguageUpdatedAction(media))
    }

    override fun availableAudioLanguagesChange(options: List<MediaOption>) {
        ReStore.dispatchMain(AvailableAudioLanguagesUpdatedAction(options))
    }

    override fun availableClosedCaptionLanguagesChange(options: List<MediaOption>) {
        ReStore.dispatchMain(AvailableClosedCaptionLanguagesUpdatedAction(options))
    }

    override fun bitrateChange(bitrate: Int) {
        qosListener?.onBitrateChanged(bitrate)
    }

    override fun bufferChange(buffer: ReTime) {
        // The store keeps the buffer length in milliseconds.
        ReStore.dispatchMain(BufferUpdatedAction(buffer.asMilliSeconds()))
    }

    override fun bufferingChange(isBuffering: Boolean) {
        // Starts from the cached count, or 0 with no snapshot yet.
        var bufferCount = 0
        currentPlayerState?.let {
            bufferCount = it.bufferCount
        }
        ReStore.dispatchMain(BufferingUpdatedAction(isBuffering))
        // The count rises only when buffering begins, so a cached count of 2 with isBuffering true
        // dispatches 3, while false leaves it at 2.
        if (isBuffering) { ReStore.dispatchMain(BufferCountUpdatedAction(++bufferCount)) }
    }

    override fun closedCaptionLanguageChange(media: MediaOption?) {
        ReStore.dispatchMain(ActiveClosedCaptionLanguageAction(media))
    }

    override fun discontinuityCount() {
        qosListener?.onDiscontinuityCountedEvent()
    }

    override fun droppedFramesChange(droppedFrames: Int) {
        ReStore.dispatchMain(DroppedFramesUpdatedAction(droppedFrames))
    }

    override fun durationChange(duration: ReTime) {
        ReStore.dispatchMain(DurationUpdatedAction(duration))
        qosListener?.onDurationChanged(duration)
    }

    override fun framerateChange(framerate: Float) {
        ReStore.dispatchMain(FramerateUpdatedAction(framerate))
    }

    override fun fullscreenChange(fullscreen: Boolean) {
        ReStore.dispatchMain(FullscreenUpdatedAction(fullscreen))
    }

    override fun initializeQosPanel(qos: QosPanel) {
        qosListener?.initializeQosPanel(qos)
        qosPanel = qos
    }

    override fun masterPlaylistUrlChange(url: String) {
        ReStore.dispatchMain(MasterPlaylistUrlUpdatedAction(url))
    }

    override fun mediaPlaylistUrlChange(url: String) {
        ReStore.dispatchMain(MediaPlaylistUrlUpdatedAction(url))
    }

    override fun renderedFirstFrame() {
        // Startup time is measured from the INITIALIZING stamp; with a stamp of 1000 and a current
        // time of 3500 it comes to 2500 ms.
        val startupTime = System.currentTimeMillis() - initializingTime
        ReStore.dispatchMain(StartupTimeUpdatedAction(startupTime))
        qosListener?.onStartTimeUpdated(MilliSeconds(startupTime))
    }

    override fun restartPlayer() {
        ReStore.dispatchMain(RestartPlayerAction(true))
    }

    override fun seekCompleted(time: ReTime) {
        // The delegate receives the final playhead before listeners are told the seek ended.
        videoViewManagerDelegate.seekComplete(playhead = time)
        OutboundBus.outboundBus.post(SeekEnd())
    }

    override fun seekStarted(time: ReTime) {
        videoViewManagerDelegate.seekStarted()
        // The position is sent in seconds, with whichever reason seekStartedReason last stored.
        OutboundBus.outboundBus.post(SeekEvent.createSuccessEvent(time.asSeconds(), seekingReason))
    }

    override fun seekStartedReason(seekingReason: SeekingReason) {
        this.seekingReason = seekingReason
    }

    override fun seekableRangeChange(seekableRange: SeekableRange) {
        // The store is updated before the changed event is posted.
        ReStore.dispatchMain(SeekableRangeUpdatedAction(seekableRange))
        val event = SeekableRangeChangedEvent.createChangedEvent(seekableRange)
        OutboundBus.post(event)
    }

    override fun stallDetected() {
        OutboundBus.outboundBus.post(StalledEvent())
    }

    override fun statusChange(status: PlayerStatus) {
        // Every status reaches the store first, before any event for it is posted.
        ReStore.dispatchMain(PlayerStatusUpdatedAction(status))

        when (status) {
            is PlayerStatus.INITIALIZING -> {
                // Stamps the start that renderedFirstFrame measures against.
                initializingTime = System.currentTimeMillis()
                val event = PlayerStatusEvent.create(status.value)
                OutboundBus.post(event)
            }
            is PlayerStatus.READY -> {
                val event = PlayerStatusEvent.create(status.value)
                OutboundBus.post(event)

                // READY, COMPLETE, IDLE and BUFFERING each post a status event and then a playback
                // state change carrying the status code.
                val event1 = PlaybackStateChangedEvent.createSuccessEvent(status.code)
                OutboundBus.post(event1)

            }
            is PlayerStatus.COMPLETE -> {
                val event = com.solroria.main.events.PlayerStatusEvent.create(status.value)
                OutboundBus.post(event)

                val event1 = PlaybackStateChangedEvent.createSuccessEvent(status.code)
                OutboundBus.post(event1)

            }

            is PlayerStatus.IDLE -> {
                val event = PlayerStatusEvent.create(status.value)
                OutboundBus.post(event)

                val event1 = PlaybackStateChangedEvent.createSuccessEvent(status.code)
                OutboundBus.post(event1)
            }

            is PlayerStatus.BUFFERING -> {
                val event = PlayerStatusEvent.create(status.value)
                OutboundBus.post(event)

                val event1 = PlaybackStateChangedEvent.createSuccessEvent(status.code)
                OutboundBus.post(event1)
            }

            is PlayerStatus.ERRORED -> {
                val event = PlayerStatusEvent.create(status.value)
                OutboundBus.post(event)

                // ERRORED posts an error event named after the error, but no playback state
                // change.
                val event1 = PlayBackErrorEvent.create("Player error: " + status.error.name)

                OutboundBus.post(event1)
            }

            is PlayerStatus.TERMINATED -> {
                val event = PlayerStatusEvent.create(status.value)
                OutboundBus.post(event)
                // TERMINATED follows its status event with a closed event.
                OutboundBus.post(PlayerClosedEvent())
            }

            is PlayerStatus.FATALLY_ERRORED ->{
                // A fatal error posts the error event first, then the status, then a playback
                // state change fixed to ENDED rather than the status code.
                val event = PlayBackErrorEvent.create("Player error: " + status.error.name)
                OutboundBus.post(event)

                val event1 = PlayerStatusEvent.create(status.value)
                OutboundBus.post(event1)

                val event2 = PlaybackStateChangedEvent.createSuccessEvent(PlaybackStateChangedEvent.ENDED)
                OutboundBus.post(event2)
            }

            else -> {
                // Any other status posts only its status event.
                val event = PlayerStatusEvent.create(status.value)
                OutboundBus.post(event)
            }
        }
    }

    override fun timeChange(currentTime: ReTime, prevTime: ReTime) {
        // Content time equals current time here; the event gets decimal seconds, while the store
        // and QoS receive the ReTime itself.
        val time = CurrentContentTime(
            previousPlayhead = prevTime.convertToDecimalSeconds(),
            currentTime = currentTime.convertToDecimalSeconds(),
            contentTime = currentTime.convertToDecimalSeconds()
        )
        ReStore.dispatchMain(CurrentTimeUpdatedAction(currentTime))
        val event = CurrentTimeEvent.create(time)
        OutboundBus.post(event)
        qosListener?.onCurrentTimeChanged(currentTime)
    }

    override fun toggleQosPanel(show: Boolean) {
        // The QoS panel is shown or hidden before the toggle is recorded in the store.
        if(show) { qosListener.showPanel() } else { qosListener.hidePanel() }
        ReStore.dispatchMain(QosPanelToggledAction(show))
    }

    override fun videoSizeChange(width: Int, height: Int) {
        ReStore.dispatchMain(PlayerDimensionsUpdatedAction(width, height))
    }

    override fun volumeChange(volume: Float) {
        ReStore.dispatchMain(VolumeUpdatedAction(volume))
    }

    override fun newState(state: AppState) {
        // A cache is replaced only when its sub-state is non-null, so a state without one keeps
        // the previous snapshot.
        state.playerState?.let { playerState ->
            currentPlayerState = playerState
            isVod = !playerState.isLive
        }
        state.adState?.let { adState ->
            resolvedAdCues = adState.resolvedAdCues
        }
    }
}
