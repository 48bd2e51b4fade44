package com.cylara.cpc.player.bionic.manifest.segment

import com.cylara.cpc.player.manifest.MediaPlaylist
import com.cylara.cpc.player.manifest.MediaSegment

import java.util.ArrayList

/**
 * Extract a [MediaSegment]-related tags from a specific index in the [MediaPlaylist] tags list.
 *
 * @param segmentIndex MediaPlaylist: [MediaSegment] index in the playlist
 * @param segment the media segment
 * @return if available, the complete set of segment associated tags
 */
internal fun MediaPlaylist.extractMediaSegmentTags(
    segmentIndex: Int,
    segment: MediaSegment,
): List<String> {
    var currentSegmentIndex = 0
    val segmentTags: MutableList<String> = mutableListOf()

    tags.forEach { tag ->
        if (!tag.isMediaSegmentTag()) return@forEach

        // Tags before a segment's #EXTINF are buffered so they travel with that segment; #EXTINF
        // closes the group.
        if (!tag.startsWith("#EXTINF")) {
            segmentTags.add(tag)
            return@forEach
        }

        segmentTags.add(tag)

        if (segmentIndex == currentSegmentIndex) {
            // A copy is returned because segmentTags is cleared for later groups. Example:
            // segmentIndex 1 returns the tags after the first #EXTINF up to and including the
            // second.
            return ArrayList(segmentTags)
        }

        segmentTags.clear()
        currentSegmentIndex++
    }

    // Reached when segmentIndex is negative or exceeds the #EXTINF count; segment is never read.
    return emptyList()
}

private fun String.isMediaSegmentTag() =
    startsWith("#EXTINF")
        || startsWith("#EXT-X-BYTERANGE")
        || startsWith("#EXT-X-DISCONTINUITY")
        || startsWith("#EXT-X-KEY")
        || startsWith("#EXT-X-MAP")
        || startsWith("#EXT-X-PROGRAM-DATE-TIME")
        || startsWith("#EXT-X-DATERANGE")
