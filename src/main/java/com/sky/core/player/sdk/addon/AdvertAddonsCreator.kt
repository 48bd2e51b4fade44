/*
 * Builds the list of advert addons for a playback from an AdvertisingConfiguration, with one
 * method for each pairing of manual or automatic with client-side or server-side insertion.
 * Subclasses supply the manual server-side variant. Each builder shown here returns an empty list
 * when its required settings are missing. Every non-empty list it returns includes an
 * AdBreakPolicyAddonImpl whose seek rules come from getAdsRulesByConfiguration. The injector given
 * at construction is shared by every addon and service provider built here.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.ads.SSAIConfiguration
import com.sky.core.player.addon.common.internal.di.AddonInjector
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.sdk.addon.adbreakpolicy.AdBreakPolicyAddonImpl
import com.sky.core.player.sdk.addon.adbreakpolicy.AdBreakSeekRules
import com.sky.core.player.sdk.addon.freewheel.FreewheelAddon
import com.sky.core.player.sdk.addon.mediaTailor.MediaTailorAddon
import com.sky.core.player.sdk.addon.mediaTailor.provider.AutomaticMTServiceProvider
import com.sky.core.player.sdk.addon.mediaTailor.provider.MediaTailorServiceProvider
import com.sky.core.player.sdk.addon.mediaTailor.provider.ProxyMTServiceProvider

abstract class AdvertAddonsCreator(
    private val injector: AddonInjector,
) {
    /**
     * Picks the proxy provider when enableVAMProxy is set and the automatic one otherwise; both
     * receive the same injector, config and label string.
     */
    protected fun automaticMediaTailorServiceProvider(
        config: SSAIConfiguration.MediaTailor.AutomaticMediaTailor,
    ): MediaTailorServiceProvider =
        if (config.enableVAMProxy) {
            ProxyMTServiceProvider(injector, config, "mediaTailor")
        } else {
            AutomaticMTServiceProvider(injector, config, "mediaTailor")
        }

    /**
     * Without a policy configuration, default AdBreakSeekRules apply; otherwise its watched flag
     * rule and content playback threshold do.
     */
    protected fun getAdsRulesByConfiguration(advertisingConfig: AdvertisingConfiguration): AdBreakSeekRules {
        // Whenever a policy configuration exists, ignoreContentPlaybackTime is set to false
        // regardless of that configuration's fields.
        return advertisingConfig.adBreakPolicyConfiguration?.run {
            AdBreakSeekRules(
                ignoreWatchedFlag = ignoreWatchedFlag,
                ignoreContentPlaybackTime = false,
                contentPlaybackThreshold = contentPlaybackThresholdInSeconds,
            )
        } ?: AdBreakSeekRules()
    }

    abstract fun getManualSSAIAdvertAddons(
        advertisingConfig: AdvertisingConfiguration,
        playbackType: CommonPlaybackType,
    ): List<Addon>

    fun getManualCSAIAdvertAddons(
        advertisingConfig: AdvertisingConfiguration,
    ): List<Addon> =
        advertisingConfig.takeIf { it.freewheelConfiguration != null }?.run {
            listOf(
                AdBreakPolicyAddonImpl(getAdsRulesByConfiguration(advertisingConfig)),
                FreewheelAddon(
                    freewheelConfiguration,
                    freewheelBootstrapTimeout,
                    freewheelImpressionTimeout,
                    preferredMediaType,
                    injector,
                ),
            )
        } ?: emptyList()

    fun getAutomaticCSAIAdvertAddons(
        advertisingConfig: AdvertisingConfiguration,
    ): List<Addon> =
        advertisingConfig.takeIf { it.vacUrl != null }?.run {
            listOf(
                AdBreakPolicyAddonImpl(getAdsRulesByConfiguration(advertisingConfig)),
                FreewheelAddon(
                    null,
                    freewheelBootstrapTimeout,
                    freewheelImpressionTimeout,
                    advertisingConfig.preferredMediaType,
                    injector,
                ),
            )
        } ?: emptyList()

    open fun getAutomaticSSAIAdvertAddons(
        advertisingConfig: AdvertisingConfiguration,
        playbackType: CommonPlaybackType,
    ): List<Addon> =
        advertisingConfig.takeIf { it.vacUrl != null }
            ?.let { adConfig ->
                adConfig.ssaiConfigurationProvider?.configurationForType(playbackType)
                    ?.let { configProvider ->
                        buildList<Addon> {
                            // Only AutomaticMediaTailor configurations add a MediaTailorAddon; any
                            // other SSAI configuration yields a one-element list holding just the
                            // policy addon.
                            if (configProvider is SSAIConfiguration.MediaTailor.AutomaticMediaTailor) {
                                add(
                                    MediaTailorAddon(
                                        configProvider,
                                        advertisingConfig.preferredMediaType,
                                        injector,
                                        automaticMediaTailorServiceProvider(configProvider),
                                    ),
                                )
                            }
                            // Added last, after any MediaTailorAddon.
                            add(AdBreakPolicyAddonImpl(getAdsRulesByConfiguration(advertisingConfig)))
                        }
                    }
            } ?: emptyList()
}
