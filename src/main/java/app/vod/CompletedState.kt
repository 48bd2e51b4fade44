package app.vod

/**
 * Playback of the playable ran to its end.
 */
data class CompletedState(val playable: Playable) : VodPlayerStateBase()
