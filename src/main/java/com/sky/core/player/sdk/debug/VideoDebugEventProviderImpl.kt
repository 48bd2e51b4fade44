/*
 * Subscribes to the video engine's playback events at construction, turns each event into a
 * notification callable, and fans it out to the registered debug listeners. Every handler builds a
 * string key and calls notifyListeners. That method invokes the notification on each current
 * listener, then stores it under the key, replacing any earlier one. A listener registered later
 * gets the latest stored notification for each key at once, so it starts from the current state
 * rather than waiting for fresh events. Quality limits come in through the provider's own override
 * methods and take the same route.
 */
package com.sky.core.player.sdk.debug

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes

import com.comcast.helio.api.HelioVideoEngineBuilder
import com.comcast.helio.api.player.MemoryLimiterInPlaceException
import com.comcast.helio.api.player.MemoryLimiterRestoredException
import com.comcast.helio.subscription.AllocationEvent
import com.comcast.helio.subscription.BitrateChangedEvent
import com.comcast.helio.subscription.BufferHealthChangedEvent
import com.comcast.helio.subscription.DrmInfoEvent
import com.comcast.helio.subscription.DroppedFramesEvent
import com.comcast.helio.subscription.DurationChangedEvent
import com.comcast.helio.subscription.EstimatedBandwidthChangedEvent
import com.comcast.helio.subscription.PlayStateChangedEvent
import com.comcast.helio.subscription.PlaybackSpeedChangedEvent
import com.comcast.helio.subscription.PlayerState
import com.comcast.helio.subscription.SurfaceSizeChangedEvent
import com.comcast.helio.subscription.TracksChangedEvent
import com.comcast.helio.subscription.VideoFramesPerSecondChangedEvent
import com.comcast.helio.subscription.VideoSizeChangedEvent
import com.comcast.helio.subscription.WarningEvent

class VideoDebugEventProviderImpl(videoEngineBuilder: HelioVideoEngineBuilder) : VideoDebugEventProvider {

    /**
     * Listeners in registration order: one added twice is stored twice and gets every notification
     * twice, and remove drops only the first copy.
     */
    private val videoDebugEventListeners = mutableListOf<VideoDebugEventListener>()

    //Use last events to immediately notify newly registered listeners
    private val lastEvents = mutableMapOf<String, (VideoDebugEventListener) -> Unit>()

    /**
     * Each handler is passed as a bound method reference, so the engine calls back into this
     * instance. All fourteen subscriptions go onto the builder during construction, before any
     * listener can exist, so early events are only cached.
     */
    init {
        with(videoEngineBuilder) {
            addEventSubscription(BitrateChangedEvent::class.java, ::handleBitrateChangedEvent)
            addEventSubscription(EstimatedBandwidthChangedEvent::class.java, ::handleBandwidthChangedEvent)
            addEventSubscription(DrmInfoEvent::class.java, ::handleDrmInfoChangedEvent)
            addEventSubscription(DroppedFramesEvent::class.java, ::handleDroppedFramesEvent)
            addEventSubscription(DurationChangedEvent::class.java, ::handleDurationChangedEvent)
            addEventSubscription(VideoFramesPerSecondChangedEvent::class.java, ::handleVideoFramesPerSecondChangedEvent)
            addEventSubscription(AllocationEvent::class.java, ::handleAllocationEvent)
            addEventSubscription(PlayStateChangedEvent::class.java, ::handlePlayStateChangedEvent)
            addEventSubscription(SurfaceSizeChangedEvent::class.java, ::handleSurfaceSizeChangedEvent)
            addEventSubscription(TracksChangedEvent::class.java, ::handleTracksChangedEvent)
            addEventSubscription(VideoSizeChangedEvent::class.java, ::handleVideoSizeChangedEvent)
            addEventSubscription(WarningEvent::class.java, ::handleWarningEvent)
            addEventSubscription(PlaybackSpeedChangedEvent::class.java, ::handlePlaybackSpeedChangedEvent)
            addEventSubscription(BufferHealthChangedEvent::class.java, ::handleBufferHealthChangedEvent)
        }
    }

    private fun handleBitrateChangedEvent(event: BitrateChangedEvent) {
        // Only video and audio bitrate changes pass, because other engine track types map to null
        // and are dropped. The key carries the type, e.g. BitrateChangedEvent-0 for video, so
        // video and audio are cached apart.
        event.trackType.toTrackType()?.also { trackType ->
            val eventKey = "${BitrateChangedEvent::class.java.simpleName}-$trackType"
            notifyListeners(eventKey, BitrateChangedDispatch(event, trackType))
        }
    }

    private fun handleBandwidthChangedEvent(event: EstimatedBandwidthChangedEvent) {
        // The key is the simple name of the runtime class, so each newer estimate replaces the
        // cached one; the single-key handlers below follow the same pattern.
        val eventKey = event::class.java.simpleName
        notifyListeners(eventKey, EstimatedBandwidthDispatch(event))
    }

    private fun handleDrmInfoChangedEvent(event: DrmInfoEvent) {
        val eventKey = event::class.java.simpleName
        notifyListeners(eventKey, DrmInfoDispatch(event))
    }

    private fun handleDroppedFramesEvent(event: DroppedFramesEvent) {
        val eventKey = event::class.java.simpleName
        notifyListeners(eventKey, DroppedFramesDispatch(event))
    }

    private fun handleDurationChangedEvent(event: DurationChangedEvent) {
        val eventKey = event::class.java.simpleName
        notifyListeners(eventKey, DurationDispatch(event))
    }

    private fun handleSurfaceSizeChangedEvent(event: SurfaceSizeChangedEvent) {
        val eventKey = event::class.java.simpleName
        notifyListeners(eventKey, SurfaceSizeDispatch(event))
    }

    private fun handleAllocationEvent(event: AllocationEvent) {
        val eventKey = event::class.java.simpleName
        notifyListeners(eventKey, AllocationNotification(event))
    }

    private fun handlePlaybackSpeedChangedEvent(event: PlaybackSpeedChangedEvent) {
        val eventKey = event::class.java.simpleName
        notifyListeners(eventKey, PlaybackSpeedDispatch(event))
    }

    private fun handlePlayStateChangedEvent(event: PlayStateChangedEvent) {
        // Maps the engine's states onto the SDK's PlayerState, and READY splits on playWhenReady.
        // For example, READY with playWhenReady false becomes PAUSED, and BUFFERING is reported as
        // REBUFFERING.
        val playerState = when (event.newPlaybackState) {
            PlayerState.IDLE -> com.sky.core.player.sdk.common.PlayerState.STOPPED
            PlayerState.BUFFERING -> com.sky.core.player.sdk.common.PlayerState.REBUFFERING
            PlayerState.READY -> {
                when (event.playWhenReady) {
                    true -> com.sky.core.player.sdk.common.PlayerState.PLAYING

                    false -> com.sky.core.player.sdk.common.PlayerState.PAUSED
                }
            }
            PlayerState.ENDED -> com.sky.core.player.sdk.common.PlayerState.FINISHED
        }
        // Uses the class literal rather than event::class, so the key stays fixed even for a
        // subclass instance.
        val eventKey = PlayStateChangedEvent::class.java.simpleName
        notifyListeners(eventKey, PlayerStateDispatch(playerState))
    }

    private fun handleTracksChangedEvent(event: TracksChangedEvent) {
        // Walks every track of every group and reports each selected one. If several selected
        // tracks of one type exist, each is sent in turn, and only the last stays cached under its
        // key.
        event.tracks.groups.forEach { trackGroup ->
            for (i in 0 until trackGroup.length) {
                if (trackGroup.isTrackSelected(i)) {
                    val trackFormat = trackGroup.getTrackFormat(i)
                    // Classification uses the Format extension below, not the engine's track-type
                    // code, and formats that are neither video nor audio are skipped.
                    when (trackFormat.toTrackType()) {
                        0 -> {
                            // The key includes the track type, so only the latest selected
                            // format of each type is kept for replay.
                            val eventKey = "${TracksChangedEvent::class.java.simpleName}-0"
                            notifyListeners(eventKey, TrackSelectionDispatch(0, trackFormat))
                        }
                        1 -> {
                            val eventKey = "${TracksChangedEvent::class.java.simpleName}-1"
                            // Audio selections go through a different dispatch class from video
                            // ones, though both receive the numeric type and the Format.
                            notifyListeners(eventKey, TrackSelectionWithAudioDispatch(1, trackFormat))
                        }
                        else -> {
                            // Ignore
                        }
                    }
                }
            }
        }
    }

    private fun handleVideoSizeChangedEvent(event: VideoSizeChangedEvent) {
        val eventKey = event::class.java.simpleName
        notifyListeners(eventKey, VideoSizeChangedNotification(event))
    }

    private fun handleVideoFramesPerSecondChangedEvent(event: VideoFramesPerSecondChangedEvent) {
        val eventKey = event::class.java.simpleName
        notifyListeners(eventKey, VideoFpsChangedNotification(event))
    }

    private fun handleWarningEvent(event: WarningEvent) {
        // Only the two memory-limiter causes are forwarded; any other warning cause matches no
        // branch and is neither delivered nor cached. In-place and restored use different keys, so
        // both can stay cached, and a new listener gets both, in the order each key was first
        // stored.
        when (val cause = event.cause) {
            is MemoryLimiterInPlaceException -> {
                val eventKey = cause::class.java.simpleName
                notifyListeners(eventKey, MemoryLimiterInPlaceNotification(cause))
            }
            is MemoryLimiterRestoredException -> {
                val eventKey = cause::class.java.simpleName
                notifyListeners(eventKey, MemoryLimiterRestoredNotification(cause))
            }
        }
    }

    private fun handleBufferHealthChangedEvent(event: BufferHealthChangedEvent) {
        val eventKey = event::class.java.simpleName
        notifyListeners(eventKey, BufferHealthDispatch(event))
    }

    /**
     * Delivers to the current listeners first and caches afterwards. The stored entry replaces any
     * earlier one under the same key but keeps that key's original place in the map's insertion
     * order.
     */
    private fun notifyListeners(key: String, notification: (VideoDebugEventListener) -> Unit) {
        videoDebugEventListeners.forEach {
            notification.invoke(it)
        }
        lastEvents[key] = notification
    }

    // Track type codes used for debug events: 0 = video, 1 = audio
    private fun Format.toTrackType(): Int? {
        // Classifies by sampleMimeType or containerMimeType; null or unrecognised types give null.
        return when {
            // Video is tested first, so a format with an audio sample type but a video container
            // type is classed as video (0).
            MimeTypes.isVideo(sampleMimeType) || MimeTypes.isVideo(containerMimeType) -> 0
            MimeTypes.isAudio(sampleMimeType) || MimeTypes.isAudio(containerMimeType) -> 1
            else -> null
        }
    }

    /**
     * Maps the engine's Media3 track-type constants onto the same 0/1 codes as the Format version
     * and gives null for every other type.
     */
    private fun Int.toTrackType(): Int? {
        return when (this) {
            C.TRACK_TYPE_VIDEO -> 0
            C.TRACK_TYPE_AUDIO -> 1
            else -> null
        }
    }

    /**
     * Fixed string keys keep the newest max and min quality values cached apart from engine
     * events, and null max arguments are passed on as they are.
     */
    override fun onMaxVideoQualityChanged(maxVideoBitrate: Int?, maxBitrateCap: Int?) {
        notifyListeners("MaxVideoQualityChange", MaxVideoQualityNotification(maxVideoBitrate, maxBitrateCap))
    }

    override fun onMinVideoQualityChanged(bitrate: Int) {
        notifyListeners("MinVideoQualityChange", MinVideoQualityNotification(bitrate))
    }

    /**
     * Replays every cached notification to the new listener right after adding it, in map order;
     * if nothing is cached yet, the listener only joins the list.
     */
    override fun registerVideoDebugEventListener(listener: VideoDebugEventListener) {
        videoDebugEventListeners.add(listener)
        lastEvents.forEach { entry ->
            entry.value.invoke(listener)
        }
    }

    /**
     * Only removes the listener, and cached notifications stay, so registering it again replays
     * them. Removing a listener that is not in the list does nothing.
     */
    override fun unregisterVideoDebugEventListener(listener: VideoDebugEventListener) {
        videoDebugEventListeners.remove(listener)
    }
}
