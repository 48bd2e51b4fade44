package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorMainAssetAdRepositoryImpl
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

/**
 * Binding body for the main asset's ad repository: a new, empty one on each lookup.
 */
internal object AddonInjectorImplMediaTailorModuleClosure1x2 : (NoArgBindingDI<Any>) -> MediaTailorMainAssetAdRepositoryImpl {
    override fun invoke(binding: NoArgBindingDI<Any>): MediaTailorMainAssetAdRepositoryImpl =
        MediaTailorMainAssetAdRepositoryImpl(binding.instance<DeviceContext>())
}
