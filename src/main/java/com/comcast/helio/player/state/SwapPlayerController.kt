/*
 * Holds the player that currently receives playback and forwards playWhenReady, playbackState and
 * volume to it, so callers keep one handle while subclasses replace activePlayer inside
 * swapPlayer.
 */
package com.comcast.helio.player.state

import com.comcast.helio.player.interfaces.SwappablePlayer

abstract class SwapPlayerController constructor(activePlayer: SwappablePlayer) {

    protected open var activePlayer: SwappablePlayer = activePlayer
        set(value) {
            field = value
        }

    /**
     * @see SwappablePlayer.playWhenReady
     */
    var playWhenReady: Boolean
        get() = activePlayer.playWhenReady
        set(value) {
            activePlayer.playWhenReady = value
        }

    /**
     * @see SwappablePlayer.playbackState
     */
    val playbackState get() = activePlayer.playbackState

    /**
     * @see SwappablePlayer.volume
     */
    var volume: Float
        get() = activePlayer.volume
        set(value) {
            activePlayer.volume = value
        }

    /**
     * Compares by reference, so an equal but distinct player instance counts as different; both
     * swap implementations require this to be false before swapping.
     */
    internal fun isCurrentPlayer(comparedPlayer: SwappablePlayer) = this.activePlayer === comparedPlayer

    /**
     * Swaps playback to nextPlayer
     */
    internal abstract fun swapPlayer(nextPlayer: SwappablePlayer)
}
