package com.cylara.cloudpathwrapper

/**
 * Playlist item with extra live-stream details; every getter except getAll may return null.
 */
interface PlaylistEntry: BaseMediaItem {

    /**
     * Returns a mutable list, so callers can change what it holds.
     */
    fun getAll(): MutableList<PlaylistEntry>

    fun getOriginXY(): String?

    fun getLiveEntitlement(): String?

    fun getExternalAdvertiserId(): String?

    fun getRatingWithAdvisories(): String?

    fun getAlternateStream(): Boolean?

    fun getCallSign(): String?

    fun getProgramTitle(): String?
}
