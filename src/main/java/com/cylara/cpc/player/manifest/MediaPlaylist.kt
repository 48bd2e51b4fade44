/*
 * Holds one parsed media playlist as immutable values: its start and sequence numbers, target
 * duration, version, presence flags for several tags, base URI, raw tag lines, and its ordered
 * segments.
 */
package com.cylara.cpc.player.manifest

import java.util.Date

data class MediaPlaylist(
    val playlistType: String,
    val startOffsetMs: Long,
    val startTimeMs: Long,
    val startDate: Date,
    val mediaSequence: Long,
    val targetDurationMs: Long,
    val discontinuitySequence: Int,
    val version: Int,
    val hasDiscontinuitySequence: Boolean,
    val hasIndependentSegments: Boolean,
    val hasEndTag: Boolean,
    val hasProgramDateTime: Boolean,

    val baseUri: String,
    val tags: List<String>,
    val segments: List<MediaSegment>
)
