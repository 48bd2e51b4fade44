package com.cylara.cloudpathwrapper

/**
 * Playlist item with extra live-stream details; every value except all may be null.
 */
interface PlaylistEntry: BaseMediaItem {

    /**
     * A mutable list, so callers can change what it holds.
     */
    val all: MutableList<PlaylistEntry>

    val originXY: String?

    val liveEntitlement: String?

    val externalAdvertiserId: String?

    val ratingWithAdvisories: String?

    val alternateStream: Boolean?

    val callSign: String?

    val programTitle: String?

    val league: String?

    val sport: String?
}
