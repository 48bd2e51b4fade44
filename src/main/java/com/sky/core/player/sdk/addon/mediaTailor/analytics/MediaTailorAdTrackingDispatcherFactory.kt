package com.sky.core.player.sdk.addon.mediaTailor.analytics

/**
 * Builds a session's tracking dispatcher; with caching, events without beacons yet are held back
 * (written from its callers).
 */
internal interface MediaTailorAdTrackingDispatcherFactory {
    fun createDispatcher(enableCaching: Boolean): MediaTailorAdTrackingDispatcher
}
