/*
 * States of a track change; DoneTrackChange carries whether captions ended enabled.
 */
package player.track

sealed class TrackChangeState {
    object Idle : TrackChangeState()
    object Initial : TrackChangeState()
    data class DoneTrackChange(val isEnabled: Boolean) : TrackChangeState()
    object Dismissed: TrackChangeState()
}
