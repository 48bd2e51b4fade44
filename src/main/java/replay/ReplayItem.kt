/*
 * Wraps a replay tile that Gson reads from the "replayTileData" key and, as a video preview
 * provider, builds preview analytics from the inherited item analytics plus that tile.
 */
package replay

import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.analytics.VideoPreviewAnalyticsData
import videopreview.VideoPreviewProvider

data class ReplayItem(
    @SerializedName("replayTileData") var tile: ReplayTile? = null
) : Item(), VideoPreviewProvider {

    override val videoPreviewAnalyticsData: VideoPreviewAnalyticsData get() {
        // With no tile, falls back to a default-constructed analytics object; otherwise the tile
        // supplies only its v4ID, and the sixth argument stays null.
        return tile?.let {
            VideoPreviewAnalyticsData(
                itemAnalytics.series,
                itemAnalytics.seasonNumber,
                itemAnalytics.title,
                itemAnalytics.episodeNumber,
                tile?.v4ID,
                null,
                itemAnalytics.programmingType,
                itemAnalytics.brand!!.title
            )
        } ?: VideoPreviewAnalyticsData()
    }
}
