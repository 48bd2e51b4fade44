package com.solroria.hlsparserj

import com.solroria.hlsparserj.tags.UnparsedTag

/**
 * A master playlist: its variant streams (EXT-X-STREAM-INF) and alternate renditions
 * (EXT-X-MEDIA).
 */
interface MasterPlaylist : Playlist {
    val variantStreams: List<UnparsedTag>?
    val alternateRenditions: List<UnparsedTag>?
    override val isMasterPlaylist: Boolean
        get() = true
}
