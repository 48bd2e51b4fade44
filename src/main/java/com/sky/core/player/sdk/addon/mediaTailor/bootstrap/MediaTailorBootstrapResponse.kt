package com.sky.core.player.sdk.addon.mediaTailor.bootstrap

import kotlinx.serialization.Serializable

/**
 * MediaTailor's answer to the session start (written from its callers): the session's manifest URL
 * and its client-side tracking URL, each absolute or relative to the MediaTailor host.
 */
@Serializable
internal data class MediaTailorBootstrapResponse(
    val manifestUrl: String? = null,
    val trackingUrl: String? = null,
)
