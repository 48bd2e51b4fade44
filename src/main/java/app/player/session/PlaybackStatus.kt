package app.player.session

/**
 * This app-level status is distinct from the SDK's PlayerState.
 */
enum class PlaybackStatus {
    WAITING_FOR_CONTENT, // Waiting for content to be set
    KILLED, // Playback is stopped
    ERRORED, // Playback error occurred
    PLAYING, // Playback is playing
    PAUSED, // Playback is paused
    REBUFFERING, // Playback is not able to play (buffering)
    FINISHED, // Playback ended
    SEEKING, // User is manually navigating playback
    LOADING, // SDK is loading the asset
    ;

    /**
     * The empty companion lets other files add static-style extension functions.
     */
    companion object
}
