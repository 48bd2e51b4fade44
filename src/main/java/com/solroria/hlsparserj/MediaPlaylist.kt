package com.solroria.hlsparserj

import com.solroria.hlsparserj.tags.media.ExtInf
import com.solroria.hlsparserj.tags.media.MediaSequence

/**
 * A media playlist: its segments, in order, and its media sequence number.
 */
interface MediaPlaylist : Playlist {
    val segments: List<ExtInf>
    val mediaSequence: MediaSequence?
    override val isMasterPlaylist: Boolean
        get() = false
}
