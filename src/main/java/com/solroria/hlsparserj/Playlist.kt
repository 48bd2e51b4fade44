package com.solroria.hlsparserj

import com.solroria.hlsparserj.tags.UnparsedTag

/**
 * A parsed HLS playlist: its tags in order (URI lines are kept on the tag before them).
 */
interface Playlist {
    val tags: List<UnparsedTag>
    val isMasterPlaylist: Boolean
}
