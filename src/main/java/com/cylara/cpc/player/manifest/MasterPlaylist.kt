/*
 * Holds a multivariant playlist's media URLs as strings, its tags and its base URI.
 */
package com.cylara.cpc.player.manifest

public data class MasterPlaylist(
    val mediaPlaylistUrls: List<String>,
    val tags: List<String>,
    val baseUri: String
)
