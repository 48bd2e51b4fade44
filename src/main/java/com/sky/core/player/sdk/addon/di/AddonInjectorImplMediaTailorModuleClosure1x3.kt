/*
 * Called with the factory's arguments inside the binding's context, so each lookup here resolves
 * from the container the factory is bound in. The only exception is the analytics session
 * listener, which is resolved through the injector's direct container. The add-on is wrapped in a
 * WeakReference before it is handed to that listener lookup, so the listener's reference alone
 * does not keep the add-on reachable.
 */
package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.sdk.addon.mediaTailor.MediaTailorAdvertServiceFactoryArgs
import com.sky.core.player.sdk.addon.mediaTailor.MediaTailorAdvertServiceFactoryImpl
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorAnalyticsSessionFactory
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorAnalyticsSessionListener
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorAnalyticsSessionListenerArgs
import com.sky.core.player.sdk.addon.mediaTailor.network.MediaTailorNetworkService
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.bindings.BindingDI
import org.kodein.di.direct
import org.kodein.di.instance
import java.lang.ref.WeakReference

/**
 * Builds a MediaTailor add-on's advert service factory: its analytics sessions on the add-on's
 * proxy endpoint, their listener calling the add-on back; the listener is taken from the
 * injector, which also holds the add-on manager's delegate.
 */
internal class AddonInjectorImplMediaTailorModuleClosure1x3(
    private val addonInjector: AddonInjectorImpl,
) : (BindingDI<Any>, MediaTailorAdvertServiceFactoryArgs) -> MediaTailorAdvertServiceFactoryImpl {
    /**
     * The same proxyEndpoint goes to the service factory and, as the lookup argument, to the
     * analytics session factory, so both talk to one endpoint.
     */
    override fun invoke(
        binding: BindingDI<Any>,
        args: MediaTailorAdvertServiceFactoryArgs,
    ): MediaTailorAdvertServiceFactoryImpl = with(binding) {
        // The scope is the one bound under the ASYNC_COROUTINE_SCOPE tag, and the logger is looked
        // up with a fixed name as its argument.
        MediaTailorAdvertServiceFactoryImpl(
            proxyEndpoint = args.proxyEndpoint,
            networkService = instance<MediaTailorNetworkService>(),
            analyticsSessionFactory = instance<String, MediaTailorAnalyticsSessionFactory>(arg = args.proxyEndpoint),
            analyticsSessionListener = addonInjector.direct.instance<MediaTailorAnalyticsSessionListenerArgs, MediaTailorAnalyticsSessionListener>(
                arg = MediaTailorAnalyticsSessionListenerArgs(WeakReference(args.addonCallbackDelegate)),
            ),
            scope = instance<CoroutineScope>(tag = "ASYNC_COROUTINE_SCOPE"),
            deviceContext = instance<DeviceContext>(),
            logger = instance<String, NativeLogger>(arg = "MediaTailorAdvertService"),
        )
    }
}
