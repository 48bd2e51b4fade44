package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.AddonManagerDelegate
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorAnalyticsSessionListenerArgs
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorAnalyticsSessionListenerImpl
import org.kodein.di.bindings.BindingDI
import org.kodein.di.direct
import org.kodein.di.instanceOrNull
import java.lang.ref.WeakReference

/**
 * Builds an analytics session listener that tells the add-on manager's delegate (when the injector
 * holds one) and the add-on given in the arguments.
 */
internal class AddonInjectorImplMediaTailorModuleClosure1x5(
    private val addonInjector: AddonInjectorImpl,
) : (BindingDI<Any>, MediaTailorAnalyticsSessionListenerArgs) -> MediaTailorAnalyticsSessionListenerImpl {
    override fun invoke(
        binding: BindingDI<Any>,
        args: MediaTailorAnalyticsSessionListenerArgs,
    ): MediaTailorAnalyticsSessionListenerImpl =
        MediaTailorAnalyticsSessionListenerImpl(
            addonNotificationDelegate = addonInjector.direct.instanceOrNull<WeakReference<out AddonManagerDelegate>>(),
            addonCallbackDelegate = args.addonCallbackDelegate,
        )
}
