package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.ads.SSAIConfiguration
import com.sky.core.player.addon.common.internal.di.AddonInjector
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.sdk.addon.adbreakpolicy.AdBreakPolicyAddon
import com.sky.core.player.sdk.addon.adbreakpolicy.AdBreakPolicyAddonImpl
import com.sky.core.player.sdk.addon.adbreakpolicy.AdBreakSeekRules
import com.sky.core.player.sdk.addon.mediaTailor.MediaTailorAddon
import com.sky.core.player.sdk.addon.mediaTailor.provider.ManualMTServiceProvider

@PublishedApi
internal class NowTvAdvertAddonsCreator(private val injector: AddonInjector) : AdvertAddonsCreator(injector) {

    /**
     * Creates an AdBreakPolicyAddon instance based on the provided advertising configuration.
     * If no policy configuration is provided, the addon is created with default seek rules.
     *
     * @param advertisingConfig The advertising configuration.
     * @return An instance of AdBreakPolicyAddon.
     */
    private fun createAdBreakRulesAddOn(advertisingConfig: AdvertisingConfiguration): AdBreakPolicyAddon {
        // When a policy configuration is present, only the threshold comes from it; without one,
        // the default seek rules apply unchanged.
        val rules = advertisingConfig.adBreakPolicyConfiguration
            ?.let {
                AdBreakSeekRules(
                    ignoreContentPlaybackTime = false,
                    contentPlaybackThreshold = it.contentPlaybackThresholdInSeconds,
                )
            } ?: AdBreakSeekRules()
        return AdBreakPolicyAddonImpl(rules)
    }

    /**
     * Returns the MediaTailor addon first and the ad break policy addon second, so the policy
     * addon is only created here when the configuration is manual MediaTailor.
     */
    private fun ssaiMediaTailorAddons(
        advertisingConfig: AdvertisingConfiguration,
        ssaiConfig: SSAIConfiguration.MediaTailor.ManualMediaTailor
    ): List<Addon> = listOf(
        MediaTailorAddon(
            configuration = ssaiConfig,
            preferredMediaType = advertisingConfig.preferredMediaType,
            injector = injector,
            serviceProvider = ManualMTServiceProvider(ssaiConfig, injector),
        ),
        // The ad break policy addon is always added alongside the MediaTailor addon
        createAdBreakRulesAddOn(advertisingConfig),
    )

    /**
     * No provider, no configuration for this playback type, or any configuration other than manual
     * MediaTailor yields an empty list, so no advert addons are installed.
     */
    override fun getManualSSAIAdvertAddons(
        advertisingConfig: AdvertisingConfiguration,
        playbackType: CommonPlaybackType
    ): List<Addon> = advertisingConfig.ssaiConfigurationProvider
        ?.configurationForType(playbackType)
        ?.let { config ->
            when (config) {
                is SSAIConfiguration.MediaTailor.ManualMediaTailor -> ssaiMediaTailorAddons(
                    advertisingConfig,
                    config,
                )

                else -> emptyList()
            }
        }
        .orEmpty()
}
