/*
 * Builds analytics sessions that share the network service, coroutine scope and logger given at
 * construction. Each session gets a fresh repository from repoFactory and its own tracking
 * dispatcher. createSession resolves the tracking URL first, then passes the flags through to
 * MediaTailorAnalyticsSessionImpl unchanged.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import kotlinx.coroutines.CoroutineScope
import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.addon.common.internal.util.URLComponents
import com.sky.core.player.sdk.addon.mediaTailor.network.MediaTailorNetworkService

internal class MediaTailorAnalyticsSessionFactoryImpl(
    private val proxyEndpoint: String,
    private val networkService: MediaTailorNetworkService,
    private val repoFactory: () -> MediaTailorMainAssetAdRepository,
    private val scope: CoroutineScope,
    private val logger: NativeLogger,
    private val mediaTailorAdTrackingDispatcherFactory: MediaTailorAdTrackingDispatcherFactory

    ) : MediaTailorAnalyticsSessionFactory {

    override fun createSession(
        trackingUrl: String,
        isAdsOnPauseEnabled: Boolean,
        isFrameAdsEnabled: Boolean,
        isInfiniteDvrWindow: Boolean,
        disablePreInit: Boolean,
        isPaginationEnabled: Boolean
    ): MediaTailorAnalyticsSession {
        val finalURL = if (URLComponents(trackingUrl).scheme == null) {
            "https://$proxyEndpoint$trackingUrl"
        } else trackingUrl
        // disablePreInit also goes to the dispatcher factory; every other flag reaches only the
        // session.
        return MediaTailorAnalyticsSessionImpl(
            analyticsUrl = finalURL,
            networkService = networkService,
            repo = repoFactory(),
            scope = scope,
            isAdsOnPauseEnabled = isAdsOnPauseEnabled,
            isFrameAdsEnabled = isFrameAdsEnabled,
            isInfiniteDvrWindow = isInfiniteDvrWindow,
            disablePreInit = disablePreInit,
            mediaTailorAdTrackingDispatcher = mediaTailorAdTrackingDispatcherFactory.createDispatcher(disablePreInit),
            logger = logger,
            isPaginationEnabled = isPaginationEnabled
        )
    }
}
