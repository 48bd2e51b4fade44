/*
 * Bundles one mapped media playlist with its multivariant (master) playlist.
 */
package com.cylara.cpc.player.manifest

public data class Manifest(
    val mediaPlaylist: MediaPlaylist,
    val masterPlaylist: MasterPlaylist
)
