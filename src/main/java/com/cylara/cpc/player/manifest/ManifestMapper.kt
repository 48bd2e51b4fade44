/*
 * Converts an ExoPlayer HlsManifest into the player's own Manifest model. The public extension
 * maps the media playlist and the multivariant playlist separately. Media segments are mapped one
 * by one, and each segment's initialization segment is mapped by the same function. Microsecond
 * times become milliseconds, and C.TIME_UNSET becomes -1 for the start offset, target duration,
 * segment relative start and segment duration. Tag lists are placed into new ArrayLists.
 */
package com.cylara.cpc.player.manifest

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import java.util.Date

public fun HlsManifest.mapToManifest(): Manifest {
    return Manifest(
        mapToMediaPlaylist(this.mediaPlaylist),
        mapToMasterPlaylist(this.multivariantPlaylist)
    )
}

private fun mapToMasterPlaylist(hlsMasterPlaylist: HlsMultivariantPlaylist): MasterPlaylist {
    return MasterPlaylist(
        mediaPlaylistUrls = hlsMasterPlaylist.mediaPlaylistUrls.map { it.toString() },
        tags = ArrayList(hlsMasterPlaylist.tags),
        baseUri = hlsMasterPlaylist.baseUri
    )
}

private fun mapToMediaPlaylist(hlsMediaPlaylist: HlsMediaPlaylist): MediaPlaylist {
    // Turns the integer playlist type constant into a name; any value other than the three listed
    // constants becomes "UNEXPECTED".
    val type = when (hlsMediaPlaylist.playlistType) {
        HlsMediaPlaylist.PLAYLIST_TYPE_UNKNOWN -> "UNKNOWN"
        HlsMediaPlaylist.PLAYLIST_TYPE_VOD -> "VOD"
        HlsMediaPlaylist.PLAYLIST_TYPE_EVENT -> "EVENT"
        else -> "UNEXPECTED"
    }

    // Segments keep the order they have in the source playlist.
    val segments = hlsMediaPlaylist.segments.map(::mapToSegment)
    // An unset start offset is reported as -1; a set one, such as 2500000 µs, becomes 2500 ms.
    val startOffsetMs = if (hlsMediaPlaylist.startOffsetUs == C.TIME_UNSET) {
        -1L
    } else {
        C.usToMs(hlsMediaPlaylist.startOffsetUs)
    }
    val startTimeMs = C.usToMs(hlsMediaPlaylist.startTimeUs)
    // The program date time is the playlist start with or without a start offset; the offset only
    // affects where playback begins, not the absolute time of segment starts.
    val programDateTimeMs = C.usToMs(hlsMediaPlaylist.startTimeUs)

    // The -1 convention for unset values matches the one used for segment fields in mapToSegment.
    return MediaPlaylist(
        playlistType = type,
        startOffsetMs = startOffsetMs,
        startTimeMs = startTimeMs,
        startDate = Date(programDateTimeMs),
        mediaSequence = hlsMediaPlaylist.mediaSequence,
        targetDurationMs = if (hlsMediaPlaylist.targetDurationUs == C.TIME_UNSET) {
            -1L
        } else {
            C.usToMs(hlsMediaPlaylist.targetDurationUs)
        },
        discontinuitySequence = hlsMediaPlaylist.discontinuitySequence,
        version = hlsMediaPlaylist.version,
        hasDiscontinuitySequence = hlsMediaPlaylist.hasDiscontinuitySequence,
        hasIndependentSegments = hlsMediaPlaylist.hasIndependentSegments,
        hasEndTag = hlsMediaPlaylist.hasEndTag,
        hasProgramDateTime = hlsMediaPlaylist.hasProgramDateTime,
        baseUri = hlsMediaPlaylist.baseUri,
        tags = ArrayList(hlsMediaPlaylist.tags),
        segments = segments
    )
}

/**
 * Maps one segment, recursing into its initialization segment; the recursion ends at a segment
 * that has none. An unset duration or relative start becomes -1, while a set one is converted, so
 * 6006000 µs becomes 6006 ms.
 */
private fun mapToSegment(src: HlsMediaPlaylist.Segment): MediaSegment {
    val initialization: MediaSegment?

    if (src.initializationSegment != null) {
        initialization = mapToSegment(src.initializationSegment!!)
    } else {
        initialization = null
    }

    return MediaSegment(
        title = src.title,
        relativeStartTimeMs = if (src.relativeStartTimeUs == C.TIME_UNSET) {
            -1L
        } else {
            C.usToMs(src.relativeStartTimeUs)
        },
        relativeDiscontinuitySequence = src.relativeDiscontinuitySequence,
        hasGapTag = src.hasGapTag,
        initializationSegment = initialization,
        durationMs = if (src.durationUs == C.TIME_UNSET) {
            -1L
        } else {
            C.usToMs(src.durationUs)
        },
        url = src.url,
        byterangeOffset = src.byteRangeOffset,
        byterangeLength = src.byteRangeLength,
        encryptionIV = src.encryptionIV
    )
}
