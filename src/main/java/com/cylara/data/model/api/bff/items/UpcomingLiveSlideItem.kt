/*
 * Wraps the JSON "data" object of an upcoming-live slide and serves the LiveItem members by
 * reading tile on each access.
 */
package com.cylara.data.model.api.bff.items

import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.AbstractStoryItem
import com.cylara.data.model.api.bff.ItemType
import com.cylara.data.model.api.bff.LiveItem
import com.cylara.data.model.api.bff.ItemAnalytics
import com.cylara.data.model.api.bff.PeacockNotification
import com.cylara.data.model.api.bff.analytics.VideoPreviewAnalyticsData

data class UpcomingLiveSlideItem(
    @SerializedName("data")
    val tile: UpcomingLiveSlideTile? = null
) : AbstractStoryItem(),
    LiveItem {
    /**
     * A null tile or null channelId yields an empty string, never null; machineName and pid follow
     * the same rule.
     */
    override val channelID: String
        get() = tile?.channelId.orEmpty()

    override val machineName: String
        get() = tile?.machineName.orEmpty()

    override val pid: String
        get() = tile?.pid.orEmpty()

    override val contentType: ItemType?
        get() = tile?.contentType

    override val upcomingLiveModal: UpcomingLiveModal?
        get() = tile?.upcomingLiveModal

    override val peacockNotification: PeacockNotification?
        get() = tile?.peacockNotification


    /**
     * Builds a new default instance on every read; nothing from tile goes into it.
     */
    val videoPreviewAnalyticsData
        get() = VideoPreviewAnalyticsData()

    override fun canEqual(other: Any): Boolean = other is UpcomingLiveSlideItem

    override val upcomingItemAnalytics: ItemAnalytics
        get() {
        return this.itemAnalytics
    }

    /**
     * True when "data" was absent or null, so the getters above return empty strings or null.
     */
    override val isTileNull: Boolean
        get() {
        return tile == null
    }
}
