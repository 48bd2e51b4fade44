package com.solroria.hlsparserj

import com.solroria.hlsparserj.tags.UnparsedTag
import com.solroria.hlsparserj.v12.MasterPlaylistV12
import com.solroria.hlsparserj.v12.MediaPlaylistV12
import java.io.InputStream

/**
 * Reads playlist text into a MasterPlaylist (when it has EXT-X-STREAM-INF or EXT-X-MEDIA tags) or
 * a MediaPlaylist. Text that does not start with #EXTM3U, or a null stream, gives null.
 */
object PlaylistFactory {

    private val MASTER_TAGS = setOf("EXT-X-STREAM-INF", "EXT-X-MEDIA", "EXT-X-I-FRAME-STREAM-INF")

    fun parsePlaylist(version: PlaylistVersion, stream: InputStream?): Playlist? =
        stream?.use { parsePlaylist(version, it.bufferedReader().readText()) }

    fun parsePlaylist(version: PlaylistVersion, text: String): Playlist? {
        val lines = text.lines().map { it.trim() }.filter { it.isNotEmpty() }
        if (lines.firstOrNull() != "#EXTM3U") {
            return null
        }
        val tags = mutableListOf<UnparsedTag>()
        for (line in lines) {
            when {
                line.startsWith("#EXT") -> tags.add(UnparsedTag(line))
                line.startsWith("#") -> Unit // comment
                else -> tags.lastOrNull()?.let { if (it.uri == null) it.uri = line }
            }
        }
        return when (version) {
            PlaylistVersion.TWELVE ->
                if (tags.any { it.tagName in MASTER_TAGS }) MasterPlaylistV12(tags) else MediaPlaylistV12(tags)
        }
    }
}
