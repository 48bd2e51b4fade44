/*
 * Builds a heartbeat wrapper for one playback. It creates an Adobe Media tracker configured with
 * the provider's channel and the downloaded-content flag. It then wraps that tracker together with
 * the provider and the resume flag.
 */
package com.sky.core.player.sdk.addon.adobe

import com.adobe.marketing.mobile.Media

class AdobeMediaHeartbeatFactoryImpl : AdobeMediaHeartbeatFactory {

    override fun makeAdobeMediaHeartbeat(
        analyticsProvider: AdobeMediaHeartbeatAnalyticsProvider,
        configuration: AdobeMediaConfiguration,
        isDownloadedContent: Boolean,
        resumePlay: Boolean,
    ): AdobeMediaHeartbeatWrapper {

        // A new tracker is created on every call, so each wrapper gets its own.
        val newAdobeMediaTracker = Media.createTracker(
            hashMapOf<String, Any>(
                "config.channel" to analyticsProvider.channel,
                "config.downloadedcontent" to isDownloadedContent,
            ),
        )

        return AdobeMediaHeartbeatWrapperImpl(
            analyticsProvider = analyticsProvider,
            adobeMediaHeartbeat = newAdobeMediaTracker,
            resumed = resumePlay,
        )
    }
}
