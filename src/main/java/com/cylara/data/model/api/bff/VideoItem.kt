/*
 * Wraps a Gson-mapped VideoTile from the "data" key as a list item that also supplies video
 * preview analytics. The lock state merges the tile's own flag with the
 * isIdentityRequiredForTelemundo result, which is recomputed on every read against the current
 * sign-in state. The playing and sports flags come from hasTreatment checks.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import com.cylara.authentication.managers.NBCAuthManager
import app.core.manager.LaunchDarklyManager2
import com.cylara.data.model.api.bff.analytics.VideoPreviewAnalyticsData
import videopreview.VideoPreviewProvider

data class VideoItem(
    @SerializedName("data")
    val videoTile: VideoTile? = null
) : Item(), VideoPreviewProvider {

    /**
     * A missing tile passes an empty brand and false flags into the rule.
     */
    private val isForcedLock: Boolean
        get() = LaunchDarklyManager2.isIdentityRequiredForTelemundo(
            videoTile?.brand ?: "",
            videoTile?.isFullEpisode ?: false,
            videoTile?.isLocked ?: false,
            NBCAuthManager.getInstance().isAuthenticated()
        )

    override fun canEqual(other: Any): Boolean {
        return other is VideoItem
    }

    fun isLocked(): Boolean {
        // The forced lock wins first. With no tile and no forced lock, the item reads as unlocked.
        return isForcedLock || videoTile?.isLocked ?: false
    }

    val isPlaying: Boolean
        get() = hasTreatment("current")

    val isSportVOD: Boolean
        get() = hasTreatment("sportsVideo")

    override val videoPreviewAnalyticsData: VideoPreviewAnalyticsData
        get() = videoTile?.let {
            VideoPreviewAnalyticsData(
                itemAnalytics.series,
                itemAnalytics.seasonNumber,
                itemAnalytics.title,
                itemAnalytics.episodeNumber,
                videoTile.v4ID,
                videoTile.entitlement,
                itemAnalytics.programmingType,
                itemAnalytics.brand!!.title
            )
        } ?: VideoPreviewAnalyticsData()
}
