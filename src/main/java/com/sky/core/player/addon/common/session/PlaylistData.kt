/*
 * Identifies a playlist and an item's position within it.
 */
package com.sky.core.player.addon.common.session

data class PlaylistData(
    val playlistIdentifier: String,
    val positionInPlaylist: Int
)
