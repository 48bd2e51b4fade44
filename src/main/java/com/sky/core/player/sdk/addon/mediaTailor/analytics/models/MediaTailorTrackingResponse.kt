package com.sky.core.player.sdk.addon.mediaTailor.analytics.models

import kotlinx.serialization.Serializable

/**
 * MediaTailor's client-side tracking response: the avails of linear ads, the avails of non-linear
 * ads and, with pagination, the token of the next page (written from its callers).
 */
@Serializable
internal data class MediaTailorTrackingResponse(
    val avails: List<MediaTailorAvail> = emptyList(),
    val nonLinearAvails: List<MediaTailorNonLinearAvail> = emptyList(),
    val nextToken: String? = null,
)
