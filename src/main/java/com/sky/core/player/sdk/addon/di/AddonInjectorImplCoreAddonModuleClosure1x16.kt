/*
 * Picks the advert addons creator for the proposition in the configuration argument and hands it
 * the AddonInjectorImpl captured at construction. A new creator is built on every call.
 */
package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.factory.AppConfiguration
import com.sky.core.player.sdk.addon.AddonFactoryConfiguration
import com.sky.core.player.sdk.addon.AdvertAddonsCreator
import com.sky.core.player.sdk.addon.NowTvAdvertAddonsCreator
import com.sky.core.player.sdk.addon.PeacockAdvertAddonsCreator
import org.kodein.di.bindings.BindingDI

internal class AddonInjectorImplCoreAddonModuleClosure1x16(
    private val addonInjector: AddonInjectorImpl,
) : (BindingDI<Any>, AddonFactoryConfiguration) -> AdvertAddonsCreator {
    override fun invoke(
        bindingDI: BindingDI<Any>,
        configuration: AddonFactoryConfiguration,
    ): AdvertAddonsCreator {
        // The when has no else branch, so it must name every proposition; adding a value makes
        // this fail to compile until it is mapped. Only Nowtv maps to NowTvAdvertAddonsCreator,
        // and the other four share PeacockAdvertAddonsCreator.
        val adsCreator =
            when (configuration.appConfiguration.proposition) {
                AppConfiguration.Proposition.Nowtv -> NowTvAdvertAddonsCreator(addonInjector)
                AppConfiguration.Proposition.Peacock,
                AppConfiguration.Proposition.ShowMax,
                AppConfiguration.Proposition.OneApp,
                AppConfiguration.Proposition.SkyShowtime,
                -> PeacockAdvertAddonsCreator(addonInjector)
            }
        return adsCreator
    }
}
