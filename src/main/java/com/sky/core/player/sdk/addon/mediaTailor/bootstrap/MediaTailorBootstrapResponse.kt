package com.sky.core.player.sdk.addon.mediaTailor.bootstrap

import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse
import kotlinx.serialization.Serializable

/**
 * MediaTailor's answer to the session start (written from its callers): the session's manifest URL
 * and its client-side tracking URL, each absolute or relative to the MediaTailor host, and the
 * video ads configuration it answered with (its live preroll), if any.
 */
@Serializable
internal data class MediaTailorBootstrapResponse(
    val manifestUrl: String? = null,
    val trackingUrl: String? = null,
    val vamResponse: VideoAdsConfigurationResponse? = null,
)
