package app.vod.input

/**
 * Sealed, so the playlist variants form a closed set and a when over them can be exhaustive.
 */
sealed class VodInputPlaylist : app.vod.input.VodInputDetails()
