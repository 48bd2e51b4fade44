package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.ads.SSAIAdBreakSource
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdBreakData
import com.sky.core.player.sdk.addon.freewheel.data.VmapNonLinearAdData

/**
 * Told by the main asset's ad repository when an update changed its ad breaks (written from its
 * callers).
 */
internal interface MediaTailorAdRepositoryListener {
    fun adBreakListDidChange(
        adBreakList: Collection<VmapAdBreak>,
        linearAdList: Collection<VmapNonLinearAdData>,
        companionAdBreakData: Collection<VmapCompanionAdBreakData>,
        adBreakSource: SSAIAdBreakSource,
    )
}
