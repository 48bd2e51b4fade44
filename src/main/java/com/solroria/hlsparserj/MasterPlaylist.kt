package com.solroria.hlsparserj

import com.solroria.hlsparserj.tags.master.AlternateRendition
import com.solroria.hlsparserj.tags.master.VariantStream

/**
 * A master playlist: its variant streams (EXT-X-STREAM-INF) and alternate renditions
 * (EXT-X-MEDIA).
 */
interface MasterPlaylist : Playlist {
    val variantStreams: List<VariantStream>?
    val alternateRenditions: List<AlternateRendition>?
    override val isMasterPlaylist: Boolean
        get() = true
}
