/*
 * Forwards position and playback parameters to whichever renderer was last attached, falling back
 * to position 0 and speed 1.0 when none is. It also keeps the last parameters set so it can apply
 * them to the next renderer attached.
 */
package com.comcast.helio.player.multiview

import androidx.media3.common.PlaybackParameters
import androidx.media3.exoplayer.MediaClock
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer

/**
 * [MediaClock] instance that tracks the playback state of a [MediaCodecAudioRenderer].
 *
 * It allows synchronizing multiple renderers while playing a single audio track at a time.
 */
class SharedMediaClock : MediaClock {

    private companion object {
        val DEAFULT_PLAYBACK_PARAMETERS = PlaybackParameters(1.0f)
    }

    private var attachedRenderer: MediaCodecAudioRenderer? = null
    /**
     * Stored even when no renderer is attached, so a later attach still receives the speed.
     */
    private var attachedPlaybackParameters: PlaybackParameters? = null

    internal fun isRendererAttached(renderer: MediaCodecAudioRenderer) = attachedRenderer == renderer

    internal fun attachRenderer(rendererToAttach: MediaCodecAudioRenderer) {
        attachedPlaybackParameters?.let {
            rendererToAttach.playbackParameters = it
        }

        // Replaces any previous renderer, and the old one is not notified.
        attachedRenderer = rendererToAttach
    }

    override fun getPositionUs(): Long {
        return attachedRenderer?.positionUs ?: 0L
    }

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        attachedRenderer?.playbackParameters = playbackParameters
        attachedPlaybackParameters = playbackParameters
    }

    override fun getPlaybackParameters(): PlaybackParameters {
        // Reads the attached renderer's current parameters rather than the stored copy.
        return attachedRenderer?.playbackParameters ?: DEAFULT_PLAYBACK_PARAMETERS
    }
}
