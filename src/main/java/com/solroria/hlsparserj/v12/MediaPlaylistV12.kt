/*
 * Groups a media playlist's tags into segments in one pass when the playlist is constructed. Tags
 * are collected and their discontinuity, date-time, SCTE-35, asset id and cue details are
 * recorded. When a tag with a URI arrives after an EXTINF, all of this becomes one segment and is
 * then reset. The running start time and date-time carry across segments, and so do the pending
 * EXT-X-KEY tags.
 */
package com.solroria.hlsparserj.v12

import com.solroria.hlsparserj.MediaPlaylist
import com.solroria.hlsparserj.tags.TagInfo
import com.solroria.hlsparserj.tags.UnparsedTag
import com.solroria.hlsparserj.tags.media.Cue
import com.solroria.hlsparserj.tags.media.ExtInf
import com.solroria.hlsparserj.tags.media.MediaSequence
import com.solroria.hlsparserj.tags.media.SCTE35
import java.time.OffsetDateTime

/**
 * A media playlist (HLS version 12). Each EXTINF tag with its URI ends a segment; the tags since
 * the previous segment belong to it. EXT-X-KEY tags carry on to later segments.
 */
class MediaPlaylistV12(override val tags: List<UnparsedTag>) : MediaPlaylist {

    /**
     * Only the first EXT-X-MEDIA-SEQUENCE counts; a missing or non-integer value yields null
     * rather than an error.
     */
    override val mediaSequence: MediaSequence? =
        tags.firstOrNull { it.tagName == "EXT-X-MEDIA-SEQUENCE" }?.value?.trim()?.toIntOrNull()
            ?.let { MediaSequence(it) }

    override val segments: List<ExtInf> = buildSegments()

    private fun buildSegments(): List<ExtInf> {
        val segments = mutableListOf<ExtInf>()
        var pending = mutableListOf<TagInfo>()
        var discontinuity = false
        var pdt: Long? = null
        var startTime = 0f
        var scte35: SCTE35? = null
        var cue: Cue? = null
        var caid: String? = null
        var inf: UnparsedTag? = null
        for (tag in tags) {
            pending.add(TagInfo(tag))
            when (tag.tagName) {
                "EXT-X-DISCONTINUITY" -> discontinuity = true
                "EXT-X-PROGRAM-DATE-TIME" -> pdt = tag.value?.let { parseDateTime(it) } ?: pdt
                "EXT-X-SCTE35" -> scte35 = SCTE35(tag)
                "EXT-X-ASSET" -> caid = tag.attributes["CAID"]
                "EXT-X-KEY" -> pending.removeAll {
                    // Drops an earlier pending key with the same KEYFORMAT, where two absent
                    // formats count as equal, so at most one key per format stays pending. The
                    // identity check spares the tag just added.
                    it.tag?.tagName == "EXT-X-KEY" && it.tag !== tag &&
                        it.tag?.attributes?.get("KEYFORMAT") == tag.attributes["KEYFORMAT"]
                }
                "EXTINF" -> inf = tag
            }
            val extinf = inf
            // The URI may be on the EXTINF tag itself or on a later tag; any tags in between still
            // join this segment's pending list.
            if (extinf != null && tag.uri != null) {
                val info = extinf.value ?: ""
                // For an info of "9.009,Intro" the duration is 9.009 and the title is "Intro".
                // With "9.009" alone the title is null, and an unparseable duration gives null.
                val duration = info.substringBefore(',').trim().toFloatOrNull()
                val title = info.substringAfter(',', "").takeIf { it.isNotEmpty() }
                if (cue == null) {
                    // Takes the last cue tag among this segment's pending tags; carried-over keys
                    // are included in the search.
                    cue = pending.mapNotNull { it.tag?.let { t -> Cue.fromTag(t) } }.lastOrNull()
                }
                segments.add(
                    ExtInf(
                        duration, title, tag.uri, pending, discontinuity, pdt, startTime,
                        scte35, cue, cue?.elapsed, caid
                    )
                )
                // A null duration counts as zero, leaving start time and date-time unchanged. For
                // example, a 6.0 second segment adds 6.0 to startTime and 6000 ms to pdt.
                startTime += duration ?: 0f
                pdt = pdt?.plus(((duration ?: 0f) * 1000).toLong())
                // Keys stay in force for the segments that follow.
                pending = pending.filter { it.tag?.tagName == "EXT-X-KEY" }.toMutableList()
                discontinuity = false
                scte35 = null
                cue = null
                caid = null
                inf = null
            }
        }
        return segments
    }

    private fun parseDateTime(value: String): Long? =
        runCatching { OffsetDateTime.parse(value.trim()).toInstant().toEpochMilli() }.getOrNull()
}
