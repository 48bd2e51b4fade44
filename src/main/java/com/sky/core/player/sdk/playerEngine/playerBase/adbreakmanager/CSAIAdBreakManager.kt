package com.sky.core.player.sdk.playerEngine.playerBase.adbreakmanager

import com.comcast.helio.ads.AdBreak
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData

/**
 * Specification of a manager handling [AdBreakData], their mapping, filtering for CSAI.
 * Only supports [AdBreakData.Original] wrapping [AdStreamType.Separate].
 */
interface CSAIAdBreakManager : MappingAdBreakManager {
    /**
     * Method to handle missed (or exited) [AdBreakData] by their id.
     */
    fun handleMissedOrExitedAdBreak(adBreakId: String): AdBreakData?

    /**
     * Marks AdData as watched.
     */
    fun markCsaiAdAsWatched(adBreakId: String, ad: AdData): AdData

    /**
     * Returns list of ad breaks created from all received playlists
     * (acts as "stub" for live to check if any adbreak starts earlier than current chunk is received)
     */
    fun obtainLiveCSAIStubAdBreaks(): List<AdBreakData>

    /**
     * Replaces the stored stub list wholesale rather than merging.
     */
    fun onLiveCSAIStubAdBreaksReceived(stubAdBreaks: List<AdBreakData>)

    /**
     * Saves received incoming [AdBreakData] as "stitched" (i.e. [AdBreakData.ads]
     * start with index 0 and subsequent start time based on previous + its duration).
     */
    fun processLiveCSAIHelioAdBreaks(adBreaks: List<AdBreakData>, signal: Pair<Long, String>): List<AdBreak>

    /**
     * Creates [AdBreak]s from the saved "stitched" [AdBreakData] (i.e. [AdBreakData.ads]
     * start with index 0 and subsequent start time based on previous + its duration)
     * converted to "separate".
     */
    fun processVodCSAIHelioAdBreaks(): List<AdBreak>
}
