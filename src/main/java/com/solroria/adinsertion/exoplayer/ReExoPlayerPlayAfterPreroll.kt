package com.solroria.adinsertion.exoplayer

import com.google.android.exoplayer2.SimpleExoPlayer
import com.solroria.adinsertion.SeekingReason
import kotlinx.coroutines.CoroutineScope

/**
 * Instruct the PlayerView to switch players.
 * Tell ExoPlayer to seek to the beginning and play ASAP
 */
internal class ReExoPlayerPlayAfterPreroll(
    private val player: SimpleExoPlayer,
    private val reExoPlayer: ReExoPlayer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Report the preroll seek to the callback listener, then seek to the first window
        reExoPlayer.callbackListener.seekStartedReason(SeekingReason.PREROLL_INSERTION)
        // The seek is reported before it starts, so the listener can tell this seek apart from a
        // user seek.
        reExoPlayer.seekToWindowIndex(0)

        // The view switches to this player only after the seek is issued, and playback starts once
        // it is ready.
        reExoPlayer.playerView.player = player
        player.playWhenReady = true
    }
}
