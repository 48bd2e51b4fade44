package com.sky.core.player.sdk.addon.videoAdsConfiguration

import org.kodein.di.DI

/**
 * What the add-on injector hands a [VideoAdsConfigurationHandler]: the asking add-on's name, for its error
 * reports, and the injector's container, for the handler's dependencies.
 */
data class VideoAdsConfigurationHandlerArgs(
    val addonName: String,
    val kodein: DI
)
