/*
 * Builds MediaTailorAdvertService instances, each a MediaTailorAdvertServiceImpl. Dependencies
 * fixed when the factory is built (proxy endpoint, network service, analytics factory and
 * listener, coroutine scope, device context and logger) are passed to every service it creates.
 * The bootstrap parameters and feature flags are supplied on each call.
 */
package com.sky.core.player.sdk.addon.mediaTailor

import kotlinx.coroutines.CoroutineScope
import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorAnalyticsSessionFactory
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorAnalyticsSessionListener
import com.sky.core.player.sdk.addon.mediaTailor.bootstrap.MediaTailorBootstrapParameters
import com.sky.core.player.sdk.addon.mediaTailor.network.MediaTailorNetworkService

internal class MediaTailorAdvertServiceFactoryImpl(
    private val proxyEndpoint: String,
    private val networkService: MediaTailorNetworkService,
    private val analyticsSessionFactory: MediaTailorAnalyticsSessionFactory,
    private val analyticsSessionListener: MediaTailorAnalyticsSessionListener,
    private val scope: CoroutineScope,
    private val deviceContext: DeviceContext,
    private val logger: NativeLogger
) : MediaTailorAdvertServiceFactory
{
    // Each call constructs a new instance and nothing is cached, so two calls give separate
    // services that still share this factory's scope and network service.
    override fun createService(
        bootstrapParams: MediaTailorBootstrapParameters,
        isAdsOnPauseEnabled: Boolean,
        isFrameAdsEnabled: Boolean,
        isInfiniteDvrWindow: Boolean,
        disablePreInit: Boolean,
        isPaginationEnabled: Boolean
    ): MediaTailorAdvertService
    {
        // Named arguments keep the five Boolean flags tied to the right parameters; passed by
        // position, a swapped pair would still compile.
        return MediaTailorAdvertServiceImpl(
            bootstrapParams = bootstrapParams,
            proxyEndpoint = proxyEndpoint,
            networkService = networkService,
            analyticsSessionFactory = analyticsSessionFactory,
            analyticsSessionListener = analyticsSessionListener,
            isAdsOnPauseEnabled = isAdsOnPauseEnabled,
            isFrameAdsEnabled = isFrameAdsEnabled,
            isInfiniteDvrWindow = isInfiniteDvrWindow,
            disablePreInit = disablePreInit,
            scope = scope,
            deviceContext = deviceContext,
            logger = logger,
            isPaginationEnabled = isPaginationEnabled
        )
    }
}
