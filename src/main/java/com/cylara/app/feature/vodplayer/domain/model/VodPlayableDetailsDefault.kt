/*
 * Default playable details, holding just a video id and its analytics state.
 */
package com.cylara.app.feature.vodplayer.domain.model

data class VodPlayableDetailsDefault(
    override val videoId: String,
    override val analytics: ParcelableState
) : VodPlayableAnalyticsBase()
