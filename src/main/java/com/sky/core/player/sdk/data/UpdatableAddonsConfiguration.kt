package com.sky.core.player.sdk.data

import com.sky.core.player.addon.common.AddonConfiguration
import com.sky.core.player.sdk.addon.eventBoundary.EventBoundaryConfiguration

/**
 * @param addonConfigurations a list of [AddonConfiguration]s
 * */
data class UpdatableAddonsConfiguration(
   val eventBoundaryConfiguration: EventBoundaryConfiguration? = null,
   val addonConfigurations: List<AddonConfiguration> = emptyList()
)
