/*
 * Builds the advert addons for manual SSAI playback, but only when a VAC URL is set. The SSAI
 * provider's configuration for the playback type decides whether a MediaTailor addon is included,
 * and an ad break policy addon ends every non-empty list. A null anywhere in that chain gives an
 * empty list.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.ads.SSAIConfiguration
import com.sky.core.player.addon.common.internal.di.AddonInjector
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.sdk.addon.adbreakpolicy.AdBreakPolicyAddonImpl
import com.sky.core.player.sdk.addon.mediaTailor.MediaTailorAddon

@PublishedApi
internal class PeacockAdvertAddonsCreator(private val injector: AddonInjector) :
    AdvertAddonsCreator(injector) {
    override fun getManualSSAIAdvertAddons(
        advertisingConfig: AdvertisingConfiguration,
        playbackType: CommonPlaybackType,
    ): List<Addon> = advertisingConfig
        .takeIf {
            // Without a VAC URL no addons are returned, even when an SSAI configuration exists.
            it.vacUrl != null
        }?.ssaiConfigurationProvider
        ?.configurationForType(playbackType)
        ?.let { config ->
            mutableListOf<Addon>().apply {
                // Only automatic MediaTailor configurations get a MediaTailor addon; any other
                // configuration still receives the policy addon below.
                if (config is SSAIConfiguration.MediaTailor.AutomaticMediaTailor) {
                    add(
                        MediaTailorAddon(
                            configuration = config,
                            preferredMediaType = advertisingConfig.preferredMediaType,
                            injector = injector,
                            serviceProvider = automaticMediaTailorServiceProvider(config = config),
                        ),
                    )
                }

                // Added last, so it follows the MediaTailor addon when that addon is present.
                add(AdBreakPolicyAddonImpl(getAdsRulesByConfiguration(advertisingConfig)))
            }
        }.orEmpty()
}
