package com.sky.core.player.sdk.addon.mediaTailor.analytics

/**
 * Builds the analytics session that follows one tracking URL (written from its callers).
 */
internal interface MediaTailorAnalyticsSessionFactory {
    fun createSession(
        ssaiTrackingUrl: String,
        isAdsOnPauseEnabled: Boolean,
        isFrameAdsEnabled: Boolean,
        isInfiniteDvrWindow: Boolean,
        isServerSideAds: Boolean,
        isPaginationEnabled: Boolean,
    ): MediaTailorAnalyticsSession
}
