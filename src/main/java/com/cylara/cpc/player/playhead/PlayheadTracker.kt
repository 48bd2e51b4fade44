package com.cylara.cpc.player.playhead

import com.google.android.exoplayer2.Player

/**
 * Tracks the playhead by receiving player events and reporting periodic position ticks.
 */
interface PlayheadTracker : Player.Listener {

    /**
     * A listener for tracking playhead position ticks.
     */
    interface Listener {

        /**
         * Called when a playhead position tick arrives.
         *
         * @param playheadStartTimeInMs the start time of the playhead's position
         * @param elapsedPlayheadTimeInMs the elapsed playhead position
         * @param currentPlayheadTimeInMs the current playhead position
         * @param currentUnixTimeInMs the current unix time
         */
        fun onPlayheadTick(
            playheadStartTimeInMs: Long,
            elapsedPlayheadTimeInMs: Long,
            currentPlayheadTimeInMs: Long,
            currentUnixTimeInMs: Long
        )
    }

    /**
     * Add a listener to notify when playhead positions are updated.
     *
     * @param listener the listener to be added
     *
     * @return true if the listener was added
     */
    fun addListener(listener: Listener): Boolean

    /**
     * Remove a listener.
     *
     * @param listener the listener to be removed
     *
     * @return true if the listener was removed
     */
    fun removeListener(listener: Listener): Boolean
}
