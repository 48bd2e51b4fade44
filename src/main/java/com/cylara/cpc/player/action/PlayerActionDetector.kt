package com.cylara.cpc.player.action

interface PlayerActionDetector {

    // region Constants

    enum class PlayerAction {
        RESUME, PAUSE
    }

    // endregion Constants

    // region Nested type

    interface Listener {

        fun onPlayerAction(action: PlayerAction)
    }

    // endregion Nested type

    // region Public

    fun addListener(listener: Listener): Boolean

    /**
     * A pause that arrives while buffering is true is not reported.
     */
    fun onPlayerBufferingChanged(buffering: Boolean)

    fun onPlayerPlayingChanged(playing: Boolean)

    fun removeListener(listener: Listener): Boolean
    // endregion Public
}
