/*
 * Builds tracking dispatchers that share one network service, coroutine scope, replay buffer of
 * cached tracking events and logger, so only the caching flag differs between them.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics

import kotlinx.coroutines.CoroutineScope
import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.addon.common.util.ReplayBuffer
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorCachedTrackingEvent
import com.sky.core.player.sdk.addon.mediaTailor.network.MediaTailorNetworkService

internal class MediaTailorAdTrackingDispatcherFactoryImpl(
    private val networkService: MediaTailorNetworkService,
    private val scope: CoroutineScope,
    private val replayBuffer: ReplayBuffer<MediaTailorCachedTrackingEvent>,
    private val logger: NativeLogger,
) : MediaTailorAdTrackingDispatcherFactory {
    /**
     * Each call returns a new MediaTailorAdTrackingDispatcherImpl, but every dispatcher built here
     * receives the same replay buffer instance, not a copy.
     */
    override fun createDispatcher(enableCaching: Boolean): MediaTailorAdTrackingDispatcher {
        return MediaTailorAdTrackingDispatcherImpl(
            networkService = networkService,
            scope = scope,
            replayBuffer = replayBuffer,
            enableCaching = enableCaching,
            logger = logger,
        )
    }
}
