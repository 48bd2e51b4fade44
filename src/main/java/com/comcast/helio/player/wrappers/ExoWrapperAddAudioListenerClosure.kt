package com.comcast.helio.player.wrappers

import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.comcast.helio.playback.AudioListener

/**
 * Forwards volume changes from exo's AnalyticsListener to an AudioListener
 */
internal class ExoWrapperAddAudioListenerClosure(private val listener: AudioListener) : AnalyticsListener {
    /**
     * The event time is dropped, so the AudioListener receives only the new volume.
     */
    override fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Float) {
        listener.onVolumeChanged(volume)
    }
}
