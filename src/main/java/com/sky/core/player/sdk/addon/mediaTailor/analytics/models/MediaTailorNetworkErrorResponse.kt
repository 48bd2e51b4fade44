package com.sky.core.player.sdk.addon.mediaTailor.analytics.models

import kotlinx.serialization.Serializable

/**
 * The body of a failed MediaTailor request (written from its callers): the source of the failure,
 * reported as the ads failover reason.
 */
@Serializable
internal data class MediaTailorNetworkErrorResponse(
    val source: String? = null,
)
