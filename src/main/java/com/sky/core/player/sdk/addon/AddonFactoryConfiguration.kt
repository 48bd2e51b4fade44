package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.AddonConfiguration
import com.sky.core.player.addon.common.factory.AppConfiguration
import com.sky.core.player.sdk.addon.eventBoundary.EventBoundaryConfiguration

/**
 * What the add-on factory needs to build a session's add-ons: the advertising set-up, the app,
 * the display add-ons, the event boundaries and the add-ons the app configured.
 */
data class AddonFactoryConfiguration(
    val advertisingConfiguration: AdvertisingConfiguration?,
    val appConfiguration: AppConfiguration,
    val displaysConfiguration: DisplayAddonsConfiguration,
    val eventBoundaryConfig: EventBoundaryConfiguration?,
    val addonConfigurations: List<AddonConfiguration>,
)
