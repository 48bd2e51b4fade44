/*
 * Turns media3 Player.Listener callbacks into calls to the four constructor functions, passing
 * each callback's arguments straight through. The timeline is wrapped in HelioTimeline first, and
 * position discontinuities are reduced to their reason code.
 */
package com.comcast.helio.player.wrappers

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline

/**
 * Forwards exo's Player.Listener callbacks to the given functions
 */
internal class ExoWrapperAddListenerClosure(
    private val onTimelineChangedFn: (HelioTimeline, Int) -> Unit,
    private val onPlaybackStateChanged: (Int) -> Unit,
    private val onPlayerErrorFn: (Exception) -> Unit,
    private val onPositionDiscontinuityFn: (Int) -> Unit) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        onPlaybackStateChanged.invoke(playbackState)
    }

    override fun onPlayerError(error: PlaybackException) {
        onPlayerErrorFn.invoke(error)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // Each timeline change builds a new HelioTimeline wrapper before the call.
        onTimelineChangedFn.invoke(HelioTimeline(timeline), reason)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int) {
        // Both PositionInfo values are dropped, so only the reason reaches the function.
        onPositionDiscontinuityFn.invoke(reason)
    }
}
