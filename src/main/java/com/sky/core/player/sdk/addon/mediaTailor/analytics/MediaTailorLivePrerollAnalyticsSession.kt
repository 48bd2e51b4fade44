package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.ads.AdListener
import com.sky.core.player.addon.common.ads.AdQuartileListener
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak

/**
 * Session that receives ad break and quartile notifications for MediaTailor live prerolls.
 */
interface MediaTailorLivePrerollAnalyticsSession: AdQuartileListener, AdListener {

    /**
     * Reports whether this session's state should be cleared.
     */
    fun shouldClearSession(): Boolean

    /**
     * Gives the VMAP breaks known to this session.
     */
    fun obtainLivePrerollAdBreaks(): List<VmapAdBreak>
}
