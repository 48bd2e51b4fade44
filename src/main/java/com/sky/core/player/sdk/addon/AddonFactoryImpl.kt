/*
 * getAddons builds its list in a fixed order: native add-ons, configured add-ons, external
 * display, then event boundary. getAdvertisingAddOns first checks the session's advertising flag.
 * It then asks the strategy provider for the asset type's strategy and hands the advertising
 * configuration to the matching creator method. The SSAI methods also receive the asset type.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.ads.AdvertisingStrategy
import com.sky.core.player.addon.common.internal.di.AddonInjector
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.sdk.addon.eventBoundary.EventBoundaryAddon
import com.sky.core.player.sdk.addon.externalDisplay.ExternalDisplayAddon

/**
 * Makes a session's add-ons from the factory configuration: the app's native add-ons, those its
 * add-on configurations build, the external display and event boundary add-ons; the advertising
 * add-ons come from the proposition's creator, by the strategy the configuration gives for the
 * asset type.
 */
internal class AddonFactoryImpl(
    private val configuration: AddonFactoryConfiguration,
    private val nativeAddons: List<Addon>?,
    private val injector: AddonInjector,
    private val advertAddonsCreator: AdvertAddonsCreator,
) : AddonFactory {

    override fun getAddons(assetType: CommonPlaybackType, sessionOptions: CommonSessionOptions): List<Addon> =
        buildList {
            // Native add-ons go first; a null list adds nothing.
            nativeAddons?.let(::addAll)
            // A configuration whose createAddon returns null adds nothing to the list.
            configuration.addonConfigurations.mapNotNullTo(this) { it.createAddon(injector.di) }
            val externalDisplay = configuration.displaysConfiguration.externalDisplayConfiguration
            // The external display add-on is added only when its configuration is enabled.
            if (externalDisplay.enabled) add(ExternalDisplayAddon(externalDisplay, injector))
            // The event boundary add-on is added only when that configuration is present.
            configuration.eventBoundaryConfig?.let { add(EventBoundaryAddon(it, injector)) }
        }

    override fun getAdvertisingAddOns(
        assetType: CommonPlaybackType,
        sessionOptions: CommonSessionOptions,
        advertisingConfiguration: AdvertisingConfiguration,
    ): List<Addon> {
        // With advertising turned off in the session options, no advertising add-ons are made,
        // whatever the strategy.
        if (!sessionOptions.advertisingEnabled) return emptyList()
        // The when has no else branch, so it must cover every strategy. A new AdvertisingStrategy
        // value fails to compile until it has a branch here.
        return when (advertisingConfiguration.strategyProvider.strategyForType(assetType)) {
            AdvertisingStrategy.None -> emptyList()
            AdvertisingStrategy.AutomaticCSAI -> advertAddonsCreator.getAutomaticCSAIAdvertAddons(advertisingConfiguration)
            AdvertisingStrategy.ManualCSAI -> advertAddonsCreator.getManualCSAIAdvertAddons(advertisingConfiguration)
            // Only the SSAI creators receive the asset type; the CSAI creators receive only the
            // configuration.
            AdvertisingStrategy.AutomaticSSAI ->
                advertAddonsCreator.getAutomaticSSAIAdvertAddons(advertisingConfiguration, assetType)
            AdvertisingStrategy.ManualSSAI ->
                advertAddonsCreator.getManualSSAIAdvertAddons(advertisingConfiguration, assetType)
        }
    }
}
