/*
 * Trailer details: a video id and analytics, plus an end card GUID and tagline.
 */
package com.cylara.app.feature.vodplayer.domain.model

data class VodPlayableDetailsTrailer(
    override val videoId: String,
    val endCardMpxGuid: String,
    val endCardTagline: String,
    override val analytics: ParcelableState
) : VodPlayableAnalyticsBase()
