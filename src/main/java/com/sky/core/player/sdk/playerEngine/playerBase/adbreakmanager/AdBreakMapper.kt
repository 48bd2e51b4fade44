package com.sky.core.player.sdk.playerEngine.playerBase.adbreakmanager

import com.comcast.helio.ads.AdBreak
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData

/**
 * Maps abstracted [AdBreakData] to common [AdBreak]s.
 */
interface AdBreakMapper {
    /**
     * Maps a list of [AdBreakData] to a list of [Pair] contain [AdBreak]s and corresponding original [AdBreakData].
     * @property signal optional parameter indicating the start time of chunk the [AdBreakData] were obtained from.
     */
    fun mapAdBreaksToHelioAdBreaks(adBreaks: List<AdBreakData>, signal: Pair<Long, String>? = null): List<Pair<AdBreak, AdBreakData>>

    /**
     * Function used to signal an error that occur during the creation of [AdBreak]s.
     */
    var onHelioAdBreakCreationError: (AdBreakData, Exception) -> Unit

    /**
     * Function used to signal an error that occur during the creation of [Ad]s.
     */
    var onHelioAdCreationError: (AdBreakData, AdData, Exception) -> Unit
}
