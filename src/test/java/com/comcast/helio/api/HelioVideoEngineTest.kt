/*
 * Builds HelioVideoEngineInternal around a FixedPlayer whose getters return constants (position 30
 * 000 ms, buffered to 42 000 ms, duration 100 000 ms) and which records every seek. The Events
 * manager hands each handled event to the subscriptions registered for its exact class. The
 * PerformanceMetricsCollector is given the same manager and player, so calling events.handleEvent
 * drives the metrics that engine.performanceMetricsData reports. The playback controller wraps the
 * same player, so relative seeks end up in its seeks list.
 */
package com.comcast.helio.api

import android.content.Context
import androidx.media3.common.MediaItem
import com.comcast.helio.api.player.BasePlayerComponentFactory
import com.comcast.helio.api.player.PlayerSettings
import com.comcast.helio.api.player.PlayerSettingsResolver
import com.comcast.helio.controllers.DefaultPlaybackControllerFactory
import com.comcast.helio.controllers.DefaultVolumeControllerFactory
import com.comcast.helio.performance.PerformanceMetricsCollector
import com.comcast.helio.player.interfaces.Player
import com.comcast.helio.player.model.SeekableTimeRange
import com.comcast.helio.subscription.BufferingEvent
import com.comcast.helio.subscription.DroppedFramesEvent
import com.comcast.helio.subscription.Event
import com.comcast.helio.subscription.EventSubscriptionManager
import com.comcast.helio.track.DefaultTrackProvider
import com.comcast.helio.track.Track
import com.comcast.helio.track.TrackInfoContainer
import com.comcast.helio.track.TrackProvider
import com.comcast.helio.track.TrackWrapper
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The engine's performance metrics as the player's events arrive: a stall is counted once however
 * often its start is reported, buffering while paused is no stall, dropped frames add up from the
 * first report, and the buffer length is what the player has buffered ahead of its position. Seeks
 * by an offset stay within the media: forward no further than its duration, backward no earlier
 * than its start.
 */
class HelioVideoEngineTest {

    private class Events : EventSubscriptionManager {
        val subscriptions = mutableListOf<Pair<Class<*>, (Event) -> Unit>>()
        @Suppress("UNCHECKED_CAST")
        override fun <T : Event> addEventSubscription(eventType: Class<T>, subscription: (T) -> Unit) {
            subscriptions += eventType to (subscription as (Event) -> Unit)
        }
        override fun <T : Event> removeEventSubscription(eventType: Class<T>, subscription: (T) -> Unit) {}
        override fun handleEvent(event: Event) {
            // Matching is by exact class, so a subclass of a subscribed event type would reach no
            // one; removal does nothing.
            subscriptions.filter { it.first == event.javaClass }.forEach { it.second(event) }
        }
        override fun release() {}
    }

    private class FixedPlayer : Player {
        override fun load() {}
        override fun refreshVideoView() {}
        override fun play() {}
        override fun pause() {}
        override fun stop() {}
        override fun retry(resetOnly: Boolean) {}
        override fun release() {}
        val seeks = mutableListOf<Long>()
        override fun seekTo(timeMs: Long, exact: Boolean?) {
            seeks += timeMs
        }
        override fun getDefaultPositionMs() = 0L
        override fun getBufferedPositionMs() = 42_000L
        override fun getDurationMs() = 100_000L
        override fun getRenderedFramesCount() = 0
        override fun getCurrentLiveOffsetMs(): Long? = null
        override fun getSeekableTimeRange() = SeekableTimeRange(0, 100_000)
        override fun getPlaybackState() = 3
        override fun setPlayWhenReady(playWhenReady: Boolean) {}
        override fun getPlayWhenReady() = true
        /**
         * Constant, so every relative seek below starts from 30 000 ms whatever was sought before.
         */
        override fun playbackPositionMs() = 30_000L
        override fun setVolume(value: Float) {}
        override fun getVolume() = 1f
    }

    private val events = Events()
    private val player = FixedPlayer()
    /**
     * Supplies only a settings resolver that has no live configuration and passes bitrates through
     * unchanged.
     */
    private val factory = object : BasePlayerComponentFactory(PlayerSettings()) {
        override fun init(applicationContext: Context) {}
        override fun createPlayerSettingsResolver() = object : PlayerSettingsResolver {
            override val liveConfiguration: MediaItem.LiveConfiguration? = null
            override fun shouldPreferLiveConfigurationFromManifest() = false
            override fun toInflatedBitrateEstimate(bitrate: Int) = bitrate.toLong()
        }
    }
    private val engine: HelioVideoEngine = HelioVideoEngineInternal(
        player = player,
        trackWrapper = object : TrackWrapper {
            // Track handling does nothing; only the metrics and the seeks are under test.
            override val trackProvider: TrackProvider = DefaultTrackProvider(TrackInfoContainer())
            override fun getCurrentBitrate() = 0
            override fun selectTrack(track: Track) {}
            override fun disableSubtitles(disabled: Boolean) {}
            override fun clearTrack(track: Track) {}
            override fun setMaxAudioChannelCount(maxAudioChannelCount: Int) {}
            override fun setPreferredAudioLanguages(preferredAudioLanguages: List<String>) {}
            override fun setPreferredTextLanguage(preferredTextLanguage: String?) {}
        },
        playbackController = DefaultPlaybackControllerFactory().create(player),
        volumeController = DefaultVolumeControllerFactory().create(player),
        eventSubscriptionManager = events,
        performanceMetricsCollector = PerformanceMetricsCollector(events, player, factory),
    )

    @Test
    fun stallsAreCountedOnceAndOnlyWhilePlaying() {
        // Before any event the count reads -1, not 0.
        assertEquals(-1L, engine.performanceMetricsData.emptyBufferCount)

        events.handleEvent(BufferingEvent(isBuffering = true, playWhenReady = false, playbackState = 2))
        // Buffering while paused (playWhenReady false) leaves the count at -1.
        assertEquals(-1L, engine.performanceMetricsData.emptyBufferCount)

        events.handleEvent(BufferingEvent(isBuffering = true, playWhenReady = true, playbackState = 2))
        events.handleEvent(BufferingEvent(isBuffering = true, playWhenReady = true, playbackState = 2))
        events.handleEvent(BufferingEvent(isBuffering = false, playWhenReady = true, playbackState = 3))
        // Two buffering reports and their end make one stall.
        assertEquals(1L, engine.performanceMetricsData.emptyBufferCount)
        // Buffering time depends on the real clock, so only its sign is checked.
        assertEquals(true, engine.performanceMetricsData.totalBufferingTime >= 0L)

        events.handleEvent(DroppedFramesEvent(droppedFrames = 3, elapsedMs = 1000L))
        events.handleEvent(DroppedFramesEvent(droppedFrames = 4, elapsedMs = 1000L))
        // 3 + 4 frames; elapsedMs plays no part in the sum.
        assertEquals(7L, engine.performanceMetricsData.droppedFrameCount)

        // 42 000 buffered minus the 30 000 position.
        assertEquals(12_000L, engine.performanceMetricsData.bufferLength)
        assertEquals(15_000L, engine.performanceMetricsData.bufferTime)
    }

    @Test
    fun relativeSeeksStayWithinTheMedia() {
        // 30 000 + 90 000 = 120 000, held to the 100 000 duration.
        engine.seekForward(90_000L)
        // 30 000 - 40 000 = -10 000, held to 0.
        engine.seekBackward(40_000)
        // 30 000 + 5 000 = 35 000, since the position never moves.
        engine.seekForward(5_000L)

        assertEquals(listOf(100_000L, 0L, 35_000L), player.seeks)
    }
}
