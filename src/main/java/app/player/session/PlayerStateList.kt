package app.player.session

import com.sky.core.player.sdk.common.PlayerState

class PlayerStateList : MutableList<PlayerState> by mutableListOf<PlayerState>() {

    /**
     * Determines if playing has been started via: [PlayerState.PLAYING]
     * Note: This is done by a contains check on [PlayerState.PLAYING], so this also returns true for permanently paused playback or any state in between
     * @return true if the [PlayerState.PLAYING] is contained within the collected session states
     */
    fun isPlaying() = contains(PlayerState.PLAYING)

    /**
     * Determines if the latest state of the session is [PlayerState.PLAYING] or [PlayerState.PAUSED]
     */
    fun isPlayingOrPaused(): Boolean = lastOrNull() == PlayerState.PLAYING || lastOrNull() == PlayerState.PAUSED

    /**
     * Determines if the current player state represent playback that has recently seeked backwards
     * @param lastKnownPlayhead playhead position before start of seek operation
     * @param seekingToInMillis the start position for seek operation started
     * @return true if playhead is within the limits of a seek operation started to the past
     */
    fun isSeekingBackwards(lastKnownPlayhead: Long?, seekingToInMillis: Long?): Boolean {
        // With fewer than two states this falls back to the only state, if there is one. On an
        // empty list it is null, so the method returns false.
        val previousState = this.previousState ?: takeLast(1).firstOrNull()

        // It is true only when the state before the latest one is SEEKING and the target is behind
        // the playhead. For example, a playhead of 60000 seeking to 30000 gives true.
        return if (previousState != null &&
            lastKnownPlayhead != null &&
            seekingToInMillis != null &&
            previousState == PlayerState.SEEKING) {

        (seekingToInMillis < lastKnownPlayhead)
        } else {
            false
        }
    }

    // get the prior playback state's, prior to the  latest playback state
    // for instance: this could be useful to track if a user has started seeking backwards
    val previousState: PlayerState?
        get() =
            if (size >= 2) {
                // For the list [PLAYING, SEEKING, PLAYING] this yields SEEKING.
                takeLast(2).firstOrNull()
            } else {
                null
            }

    companion object {
        // Contains specialized buffering reasons, any one causing the playback to be in a buffering state
        private val BUFFERING_STATES = listOf(
            PlayerState.REBUFFERING,
            PlayerState.SEEKING,
            PlayerState.LOADING
        )
    }
}
