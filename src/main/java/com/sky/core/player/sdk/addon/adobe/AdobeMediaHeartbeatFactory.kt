package com.sky.core.player.sdk.addon.adobe

/**
 * Makes the Adobe Media session wrapper of one playback.
 */
interface AdobeMediaHeartbeatFactory {
    fun makeAdobeMediaHeartbeat(
        analyticsProvider: AdobeMediaHeartbeatAnalyticsProvider,
        configuration: AdobeMediaConfiguration,
        isDownloadedContent: Boolean,
        resumePlay: Boolean,
    ): AdobeMediaHeartbeatWrapper
}
