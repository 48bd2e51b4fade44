package com.sky.core.player.sdk.addon.adbreakpolicy

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.playout.CommonPlaybackType

/**
 * Ad break policy addon.
 */
interface AdBreakPolicyAddon : Addon {
    /**
     * Should skip watched ad breaks.
     *
     * @return `true` if watched ad breaks should be skipped, else `false`.
     */
    fun shouldSkipWatchedAdBreaks(): Boolean

    /**
     * Should skip watched ad breaks.
     *
     * @param playbackType The playback type [CommonPlaybackType] for which we are determining whether to
     * skip watched ad breaks.
     * @return `true` if watched ad breaks should be skipped, else `false`.
     */
    fun shouldSkipWatchedAdBreaks(playbackType: CommonPlaybackType): Boolean

    /**
     * Gets enforced ad breaks for playback startTimeMS.
     *
     * @param startTimeMS The playback startTimeMS time (ms).
     * @param adBreaks The list of ad breaks.
     * @return The enforced list of ad breaks.
     */
    fun getEnforcedBreaksForPlaybackStart(
        startTimeMS: Long,
        adBreaks: List<AdBreakData>
    ): List<AdBreakData>

    /**
     * Returns either filtered list of ad breaks that would still play, taking into account that ad breaks
     * before the seek target don't need to play again or just the ad break that would play based on the start
     * point of the seek and the length of time watched.
     *
     * @param seekStartMs The start position of the seek (ms).
     * @param seekEndMS The end position of the seek (ms).
     * @param adBreaks The list of ad breaks.
     * @return The enforced list of ad breaks.
     */
    fun getEnforcedBreaksForSeeking(seekStartMs: Long, seekEndMS: Long, adBreaks: List<AdBreakData>): List<AdBreakData>
}
