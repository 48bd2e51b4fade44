package com.solroria.hlsparserj.v12

import com.solroria.hlsparserj.MasterPlaylist
import com.solroria.hlsparserj.tags.UnparsedTag

/**
 * A master playlist (HLS version 12). toString writes the playlist text back from its tags.
 */
class MasterPlaylistV12(override val tags: List<UnparsedTag>) : MasterPlaylist {
    override val variantStreams: List<UnparsedTag>
        get() = tags.filter { it.tagName == "EXT-X-STREAM-INF" }

    override val alternateRenditions: List<UnparsedTag>
        get() = tags.filter { it.tagName == "EXT-X-MEDIA" }

    override fun toString(): String = tags.joinToString("") { "$it\n" }
}
