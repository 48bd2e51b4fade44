package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.CompanionAdData
import com.sky.core.player.addon.common.ads.NonLinearAdData
import com.sky.core.player.addon.common.ads.SSAIAdBreakSource
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdBreakData
import com.sky.core.player.sdk.addon.freewheel.data.VmapNonLinearAdData
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorAvail
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorNonLinearAvail

import ow.PinListener

/**
 * MediaTailor repository extended to provide insight into the underlying ad structure for the
 * Stitched Asset.
 */
internal interface MediaTailorMainAssetAdRepository : MediaTailorAdRepository {
    /**
     * Holds the token from the latest update, if the implementation stores it there.
     */
    val nextToken: String

    /**
     * Obtains the [MediaTailorAdTimingEvent] at the given playhead position.
     */
    fun getAdPairAtPosition(positionInMs: Long): MediaTailorAdTimingEvent?

    /**
     * Finds the first matching [VmapAdBreak] that has started based on the current playhead
     * position.
     *
     * @return the matching [VmapAdBreak] or, in the case an ad break is not found, returns a
     * generated [VmapAdBreak] based on the current playhead position.
     */
    fun getEmptyAdBreakAtPosition(positionInMs: Long): VmapAdBreak

    /**
     * Provides a [VmapCompanionAdBreakData] dependent on the [companionAdBreakData] at the
     * current moment of the player session's position.
     */
    fun getVmapCompanionAdBreakData(
        companionAdBreakData: CompanionAdBreakData
    ): VmapCompanionAdBreakData

    /**
     * Provides a [VmapNonLinearAdData] dependent on the [nonLinearAdData] at the
     * current moment of the player session's position.
     */
    fun getVmapNonLinearAdData(nonLinearAdData: NonLinearAdData): VmapNonLinearAdData

    /**
     * Obtains a [MediaTailorCompanionAdTimingEvent] using the
     * provided [companionAdData] and [companionAdBreakData].
     */
    fun getCompanionAdTimingEventFor(
        companionAdData: CompanionAdData,
        companionAdBreakData: CompanionAdBreakData
    ): MediaTailorCompanionAdTimingEvent?

    /**
     * Registers the provided [MediaTailorAdRepositoryListener].
     */
    fun addListener(listener: MediaTailorAdRepositoryListener)

    /**
     * Removes a previously registered [MediaTailorAdRepositoryListener]
     */
    fun removeListener(listener: MediaTailorAdRepositoryListener)

    /**
     * Replaces or merges the repository's ad structure with the given avails. isFirstUpdate,
     * isLive, isPreroll and isRefresh select how the implementation treats the data. The source
     * defaults to MediaTailor tracking, and the token is optional.
     */
    fun update(
        avails: List<MediaTailorAvail>,
        nonLinearAvails: List<MediaTailorNonLinearAvail>,
        pinListener: PinListener<Long>? = null,
        isFirstUpdate: Boolean,
        isLive: Boolean,
        isPreroll: Boolean,
        isRefresh: Boolean = false,
        source: SSAIAdBreakSource = SSAIAdBreakSource.MEDIA_TAILOR_TRACKING,
        token: String? = null
    )
}
