/*
 * Playable details that pair the video id and analytics with a playlistMachineName.
 */
package com.cylara.app.feature.vodplayer.domain.model

data class VodPlayableDetailsSequential(
    override val videoId: String,
    val playlistMachineName: String,
    override val analytics: ParcelableState
) : VodPlayableAnalyticsBase()
