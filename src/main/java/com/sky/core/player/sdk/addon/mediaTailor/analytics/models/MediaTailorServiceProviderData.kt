/*
 * Bundles the MediaTailor advert service, bootstrap URL and optional live preroll configuration.
 */
package com.sky.core.player.sdk.addon.mediaTailor.analytics.models

import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse
import com.sky.core.player.sdk.addon.mediaTailor.MediaTailorAdvertService

/**
 * Every field is nullable, and livePreroll defaults to null.
 */
data class MediaTailorServiceProviderData(
    val advertService: MediaTailorAdvertService?,
    val bootstrapUrl: String?,
    val livePreroll: VideoAdsConfigurationResponse.LivePrerollJsonHolder? = null,
)
