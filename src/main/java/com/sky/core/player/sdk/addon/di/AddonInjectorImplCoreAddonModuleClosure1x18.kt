/*
 * Builds a LivePrerollAnalyticsSessionFactoryImpl from two container lookups.
 */
package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.sdk.addon.mediaTailor.analytics.LivePrerollAnalyticsSessionFactoryImpl
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorAdTrackingDispatcherFactory
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object AddonInjectorImplCoreAddonModuleClosure1x18 : (NoArgBindingDI<Any>) -> LivePrerollAnalyticsSessionFactoryImpl {
    /**
     * The logger comes from a String-argument factory called with "LivePrerollAnalyticsSession",
     * and the dispatcher factory from a plain binding; Kodein throws at retrieval if either
     * binding is missing.
     */
    override fun invoke(bindingDI: NoArgBindingDI<Any>): LivePrerollAnalyticsSessionFactoryImpl =
        LivePrerollAnalyticsSessionFactoryImpl(
            bindingDI.instance<String, NativeLogger>(
                arg = "LivePrerollAnalyticsSession",
            ),
            bindingDI.instance<MediaTailorAdTrackingDispatcherFactory>(),
        )
}
