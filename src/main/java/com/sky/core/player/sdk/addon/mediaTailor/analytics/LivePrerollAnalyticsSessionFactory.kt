package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak

/**
 * Builds the analytics session of a live preroll's breaks (written from its callers).
 */
internal interface LivePrerollAnalyticsSessionFactory {
    fun createSession(adBreaks: List<VmapAdBreak>, disablePreInit: Boolean): MediaTailorLivePrerollAnalyticsSession
}

/**
 * Each session gets its own tracking dispatcher, caching as the main asset's session does when
 * pre-init is disabled.
 */
internal class LivePrerollAnalyticsSessionFactoryImpl(
    private val logger: NativeLogger,
    private val dispatcherFactory: MediaTailorAdTrackingDispatcherFactory,
) : LivePrerollAnalyticsSessionFactory {
    override fun createSession(adBreaks: List<VmapAdBreak>, disablePreInit: Boolean): MediaTailorLivePrerollAnalyticsSession =
        MediaTailorLivePrerollAnalyticsSessionImpl(
            livePrerollVmapBreaks = adBreaks,
            mediaTailorAdTrackingDispatcher = dispatcherFactory.createDispatcher(disablePreInit),
            logger = logger,
        )
}
