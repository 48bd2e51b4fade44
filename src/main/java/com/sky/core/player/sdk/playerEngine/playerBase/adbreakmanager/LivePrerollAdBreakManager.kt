package com.sky.core.player.sdk.playerEngine.playerBase.adbreakmanager

import com.comcast.helio.ads.livepreroll.HelioLivePrerollSetUpData
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData

/**
 * Tracks the live preroll ad breaks played before the main asset, and the break and ad currently
 * playing.
 */
internal interface LivePrerollAdBreakManager : MappingAdBreakManager {
    fun onMainAssetStarting()
    fun onLivePrerollItemTransition(adBreakId: String, adId: String)
    fun onLivePrerollError()
    /**
     * Returns the [HelioLivePrerollSetUpData] to start playback with, which contains:
     * - a list of mapped Helio Ad Breaks.
     * - after an error, the last errored ad data.
     */
    fun generateHelioLivePrerollSetUpDataPrePlayback(): HelioLivePrerollSetUpData
    /**
     * A null argument clears the current break and ad. Unknown ids also clear them and return
     * null.
     */
    fun updateCurrentAdBreakAndAd(adBreakAndAdIds: Pair<String, String>?): Pair<AdBreakData, AdData>?
    fun obtainCurrentAdBreakAndAd(): Pair<AdBreakData, AdData>?
    fun obtainLivePrerollAdPosition(playerPosition: Long): LivePrerollAdPosition?
    fun playingLivePreroll(): Boolean
}
