/*
 * Wraps a master playlist's tags. Variant and rendition views are rebuilt from the tags on each
 * read, and the tags are joined back into text.
 */
package com.solroria.hlsparserj.v12

import com.solroria.hlsparserj.MasterPlaylist
import com.solroria.hlsparserj.tags.UnparsedTag
import com.solroria.hlsparserj.tags.master.AlternateRendition
import com.solroria.hlsparserj.tags.master.VariantStream

/**
 * A master playlist (HLS version 12). toString writes the playlist text back from its tags.
 */
class MasterPlaylistV12(override val tags: List<UnparsedTag>) : MasterPlaylist {
    /**
     * Recomputed on every access and in tag order, so variants keep the order they have in the
     * playlist.
     */
    override val variantStreams: List<VariantStream>
        get() = tags.filter { it.tagName == "EXT-X-STREAM-INF" }.map { VariantStream(it) }

    override val alternateRenditions: List<AlternateRendition>
        get() = tags.filter { it.tagName == "EXT-X-MEDIA" }.map { AlternateRendition(it) }

    /**
     * Each tag's own text is followed by a newline, so the result ends with one; an empty tag list
     * gives an empty string.
     */
    override fun toString(): String = tags.joinToString("") { "$it\n" }
}
