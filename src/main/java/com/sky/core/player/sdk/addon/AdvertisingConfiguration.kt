/*
 * Immutable settings read by AdvertAddonsCreator. vacUrl gates the automatic client-side and
 * server-side builders, freewheelConfiguration gates the manual client-side one, and
 * ssaiConfigurationProvider chooses a server-side configuration for each playback type. Timeouts
 * default to DefaultAdvertisingConfigurationTimeOuts constants; preferredMediaType and
 * strategyProvider have no defaults.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.sdk.addon.adbreakpolicy.AdBreakPolicyConfiguration
import com.sky.core.player.sdk.addon.freewheel.FreewheelConfiguration

public data class AdvertisingConfiguration(
    val vacUrl: String? = null,
    val preferredMediaType: String,
    val strategyProvider: AdvertisingStrategyProvider,
    val vacTimeout: Long = DefaultAdvertisingConfigurationTimeOuts.VAC_DEFAULT_TIMEOUT,
    val freewheelBootstrapTimeout: Long = DefaultAdvertisingConfigurationTimeOuts.FW_BOOTSTRAP_DEFAULT_TIMEOUT,
    val freewheelImpressionTimeout: Long = DefaultAdvertisingConfigurationTimeOuts.FW_IMPRESSION_DEFAULT_TIMEOUT,
    val freewheelConfiguration: FreewheelConfiguration? = null,
    val ssaiConfigurationProvider: SSAIConfigurationProvider? = null,
    val adBreakPolicyConfiguration: AdBreakPolicyConfiguration? = null,
)
