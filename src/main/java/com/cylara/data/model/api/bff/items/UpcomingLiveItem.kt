/*
 * Wraps an upcoming live tile parsed from the JSON "data" key and exposes it through the live-item
 * and notification interfaces.
 */
package com.cylara.data.model.api.bff.items

import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.ItemAnalytics
import com.cylara.data.model.api.bff.ItemType
import com.cylara.data.model.api.bff.LiveItem
import com.cylara.data.model.api.bff.Notifiable
import com.cylara.data.model.api.bff.PeacockNotification

/**
 * Getters read tile on each access, so reassigning it updates every exposed value.
 */
data class UpcomingLiveItem(

    @SerializedName("data")
    var tile: UpcomingLiveTile? = null
) : Item(), LiveItem, Notifiable {

    // Expose the tile's attributes directly on the item, falling back to defaults when there is no tile.
    override val pid: String
        get() = tile?.pid ?: ""
    override val channelID: String
        get() = tile?.channelId ?: ""
    override val machineName: String
        get() = tile?.machineName ?: ""
    /**
     * A missing tile otherwise shows only as defaults, e.g. pid "" and contentType null.
     */
    override val isTileNull: Boolean
        get() = tile == null
    override val contentType: ItemType?
        get() = tile?.contentType
    /**
     * Read from the item's itemAnalytics, not the tile.
     */
    override val upcomingItemAnalytics: ItemAnalytics?
        get() = itemAnalytics
    override val upcomingLiveModal: UpcomingLiveModal?
        get() = tile?.upcomingLiveModal
    override val peacockNotification: PeacockNotification?
        get() = tile?.peacockNotification
}
