/*
 * Logs ExoPlayer listener callbacks at debug level under one shared tag, so a subclass overrides
 * only the callbacks it acts on and still gets a log line for the rest. Each method only formats
 * its arguments into a bracketed message naming the callback and changes no player state.
 */
package player

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import app.logging.Log2

/**
 * Abstract even though it gives a body to every method it declares, so it serves only as a base
 * class, such as the inner listener in ExoVideoPlayer.
 */
abstract class DefaultPlayerListener : Player.Listener {

    /**
     * The reason is ExoPlayer's integer constant and is logged as a raw number, not a name.
     */
    override fun onPositionDiscontinuity(reason: Int) {
        Log2.debug("StateChangedListener", "[onPositionDiscontinuity] reason %s", reason)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        Log2.debug("StateChangedListener", "[onLoadingChanged] isLoading: %s", isLoading)
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        Log2.debug(
            "StateChangedListener",
            "[onPlaybackParametersChanged] playbackParameters: %s",
            playbackParameters
        )
    }

    /**
     * Subclasses call super first so the error is logged before they map or publish it.
     */
    override fun onPlayerError(error: PlaybackException) {
        Log2.debug("StateChangedListener", "[onPlayerError] error: %s", error)
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        Log2.debug("StateChangedListener", "[onRepeatModeChanged] repeatMode %s", repeatMode)
    }

    fun onSeekProcessed() {
        Log2.debug("StateChangedListener", "[onSeekProcessed] no args")
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        Log2.debug(
            "StateChangedListener",
            "[onShuffleModeEnabledChanged] shuffleModeEnabled %s",
            shuffleModeEnabled
        )
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // The window count, not the timeline: a looping timeline's toString (its hashCode) walks its
        // windows without end.
        Log2.debug(
            "StateChangedListener",
            "[onTimelineChanged] windows: %s, reason: %s",
            timeline.windowCount,
            reason
        )
    }

    fun onTracksChanged(
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray
    ) {
        Log2.debug(
            "StateChangedListener",
            "[onTracksChanged] trackGroups: %s, trackSelections: %s",
            trackGroups,
            trackSelections
        )
    }
}
