/*
 * Gson model for one list item that holds a premium tile under the "data" key and is marked
 * Notifiable. It also turns the tile's call-to-action analytics into VideoPreviewAnalyticsData for
 * video previews.
 */
package com.cylara.data.model.api.bff.talritor

import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.Notifiable
import com.cylara.data.model.api.bff.analytics.VideoPreviewAnalyticsData

class PremiumTileItem : Item(), Notifiable {
    @SerializedName("data")
    var premiumTile: PremiumTile? = null

    /**
     * Equality only holds against another PremiumTileItem, so an Item of another subclass never
     * compares equal.
     */
    override fun canEqual(other: Any): Boolean {
        return other is PremiumTileItem
    }

    fun getVideoPreviewAnalyticsData(): VideoPreviewAnalyticsData {
        return if (premiumTile != null) {
            // Each field follows the cta and analytics chain safely, so any null step gives null
            // for that field alone; v4ID comes straight from the tile, and destinationType is
            // turned into a String.
            VideoPreviewAnalyticsData(
                premiumTile?.cta?.analytics?.series,
                premiumTile?.cta?.analytics?.seasonNumber,
                premiumTile?.cta?.analytics?.videoTitle,
                premiumTile?.cta?.analytics?.episodeNumber,
                premiumTile?.v4ID,
                premiumTile?.cta?.analytics?.entitlement,
                premiumTile?.cta?.analytics?.destinationType?.toString(),
                premiumTile?.cta?.analytics?.brandTitle
            )
        } else {
            // With no tile, the no-argument VideoPreviewAnalyticsData is returned.
            VideoPreviewAnalyticsData()
        }
    }
}
