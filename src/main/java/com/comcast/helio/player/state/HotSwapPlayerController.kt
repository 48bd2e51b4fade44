package com.comcast.helio.player.state

import com.comcast.helio.api.HelioVideoViewProvider
import com.comcast.helio.player.interfaces.SwappablePlayer

/**
 * This controller makes it possible to switch playback between two different players by moving the
 * video view from the active player to the next one.
 */
class HotSwapPlayerController internal constructor(
    videoViewProvider: HelioVideoViewProvider,
    override var activePlayer: SwappablePlayer
) : SwapPlayerController(activePlayer) {

    init {
        // Only the initial player is bound to a view here; later players receive the same view
        // during a swap.
        activePlayer.videoView = videoViewProvider.provideMainContentView()
    }

    /**
     * Sends [activePlayer] to the background, moves playback to [nextPlayer], updates the video view
     * and the related subtitle view.
     */
    override fun swapPlayer(nextPlayer: SwappablePlayer) {
        require(!isCurrentPlayer(nextPlayer)) {
            "PlayerSwapController must swap to a different player than what is currently set."
        }

        activePlayer.onSendToBackground()

        // Release current player mediaView from the player
        val currentMediaView = activePlayer.videoView!!
        // The surface is cleared before the view is handed to the next player, so the outgoing
        // player no longer renders into it.
        activePlayer.clearVideoSurface()

        val currentSubtitleView = activePlayer.subtitleView

        // Free the current subtitleView from current player
        activePlayer.removeSubtitleView(currentSubtitleView)

        // Reset subtitleView from cues of current player
        currentSubtitleView?.resetCues()

        // Assign current subtitleView to next player
        nextPlayer.addSubtitleView(currentSubtitleView)

        val volume = activePlayer.volume
        activePlayer.volume = 0f

        // The single view moves to the next player, so the two players never hold it at the same
        // time.
        nextPlayer.videoView = currentMediaView
        nextPlayer.volume = volume
        nextPlayer.playWhenReady = true
        activePlayer = nextPlayer
        activePlayer.onBringToForeground()
    }
}
