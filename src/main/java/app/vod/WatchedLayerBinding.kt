package app.vod

/**
 * Playable picked from a playlist by its machine name alone (no playlist id); the data-layer
 * counterpart of VodInputPlaylistImpl.
 */
data class WatchedLayerBinding(
    override val playlistMachineName: String
) : VodPlayable()
