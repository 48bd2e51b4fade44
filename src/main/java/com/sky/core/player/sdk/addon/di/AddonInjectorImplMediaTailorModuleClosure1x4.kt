/*
 * Body of a factory binding keyed by the proxy endpoint string. Each invocation builds a new
 * session factory for that endpoint and takes its network service, async scope, named logger and
 * tracking dispatcher factory from the binding's container.
 */
package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorAdTrackingDispatcherFactory
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorAnalyticsSessionFactoryImpl
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorMainAssetAdRepository
import com.sky.core.player.sdk.addon.mediaTailor.network.MediaTailorNetworkService
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance
import org.kodein.di.provider

/**
 * Builds the analytics session factory for a proxy endpoint; each session it makes gets a new
 * main asset ad repository.
 */
internal object AddonInjectorImplMediaTailorModuleClosure1x4 :
    (BindingDI<Any>, String) -> MediaTailorAnalyticsSessionFactoryImpl {
    /**
     * Runs in the binding's context, so the lookups below resolve from the container the session
     * factory is bound in.
     */
    override fun invoke(binding: BindingDI<Any>, proxyEndpoint: String): MediaTailorAnalyticsSessionFactoryImpl =
        with(binding) {
            // repoFactory is a provider rather than an instance, so the session factory asks the
            // container again for every repository it needs instead of sharing one.
            MediaTailorAnalyticsSessionFactoryImpl(
                proxyEndpoint = proxyEndpoint,
                networkService = instance<MediaTailorNetworkService>(),
                repoFactory = provider<MediaTailorMainAssetAdRepository>(),
                scope = instance<CoroutineScope>(tag = "ASYNC_COROUTINE_SCOPE"),
                logger = instance<String, NativeLogger>(arg = "MediaTailorAnalyticsSession"),
                mediaTailorAdTrackingDispatcherFactory = instance<MediaTailorAdTrackingDispatcherFactory>(),
            )
        }
}
