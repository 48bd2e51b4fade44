/*
 * Turns ExoPlayer's Player.Listener events into PlayerCallbackListener calls. A playback-state
 * change reports buffering first, then the status. Playing and paused come from a separate event.
 * That event also drives the onPlayingChanged hook. A tracks change refreshes the selected tracks
 * before the audio and caption lists are sent out.
 */
package com.solroria.adinsertion.exoplayer.callbacks

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.solroria.adinsertion.PlayerCallbackListener
import com.solroria.adinsertion.PlayerError
import com.solroria.adinsertion.PlayerStatus
import com.solroria.adinsertion.exoplayer.lang.CaptionAudioUtils
import com.solroria.adinsertion.models.MediaType

/**
 * Reports the player's state to the callback listener: its playback state (with ExoPlayer's state
 * code) and buffering, playing or paused, errors, and the audio and caption tracks when they change;
 * [onPlayingChanged] is told whenever the player starts or stops playing.
 */
internal class PlaybackListener(
    private val callbackListener: PlayerCallbackListener,
    private val captionAudioUtils: CaptionAudioUtils,
    private val onPlayingChanged: (Boolean) -> Unit
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Sent on every state change, so leaving BUFFERING always reports false before the new
        // status.
        callbackListener.bufferingChange(playbackState == Player.STATE_BUFFERING)
        // States other than these four are not reported as a status.
        when (playbackState) {
            Player.STATE_IDLE -> callbackListener.statusChange(PlayerStatus.IDLE(playbackState))
            Player.STATE_BUFFERING -> callbackListener.statusChange(PlayerStatus.BUFFERING(playbackState))
            Player.STATE_READY -> callbackListener.statusChange(PlayerStatus.READY(playbackState))
            Player.STATE_ENDED -> callbackListener.statusChange(PlayerStatus.COMPLETE(playbackState))
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // This comes from isPlaying, not from the playback state, so a READY player can be
        // reported PAUSED.
        callbackListener.statusChange(if (isPlaying) PlayerStatus.PLAYING else PlayerStatus.PAUSED)
        onPlayingChanged(isPlaying)
    }

    override fun onPlayerError(error: PlaybackException) {
        // Reported as ERRORED, not FATALLY_ERRORED. ExoPlayer moves to STATE_IDLE after an error,
        // which onPlaybackStateChanged then reports as IDLE.
        callbackListener.statusChange(PlayerStatus.ERRORED(error.toPlayerError()))
    }

    override fun onEvents(player: Player, events: Player.Events) {
        // onEvents receives batched events; only a tracks change is acted on here, and only for an
        // ExoPlayer.
        if (events.contains(Player.EVENT_TRACKS_CHANGED) && player is ExoPlayer) {
            // The selections are recorded first, so the options listed next reflect the tracks now
            // selected.
            captionAudioUtils.checkForSelectedTracks(player.currentTrackSelections)
            val options = captionAudioUtils.availableAudioAndClosedCaptions()
            callbackListener.availableAudioLanguagesChange(options.filter { it.type == MediaType.AUDIO })
            callbackListener.availableClosedCaptionLanguagesChange(options.filter { it.type == MediaType.CLOSED_CAPTION })
        }
    }

    private fun PlaybackException.toPlayerError(): PlayerError = when {
        // until leaves out the upper bound, so every IO error code maps to NETWORK, and
        // ERROR_CODE_PARSING_CONTAINER_MALFORMED and the codes above it do not.
        errorCode in PlaybackException.ERROR_CODE_IO_UNSPECIFIED until PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED -> PlayerError.NETWORK
        // The walk starts at the cause, not the exception itself. Because the first branch wins,
        // an IO error caused by running out of memory is still NETWORK.
        generateSequence(cause as Throwable?) { it.cause }.any { it is OutOfMemoryError } -> PlayerError.OUT_OF_MEMORY
        else -> PlayerError.UNKNOWN
    }
}
