package replay

import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.analytics.VideoPreviewAnalyticsData
import videopreview.VideoPreviewProvider

/**
 * Gson fills tile from the "replayTileData" field; it stays null when that field is missing.
 */
data class ReplayItem(
    @SerializedName("replayTileData") var tile: ReplayTile? = null
) : Item(), VideoPreviewProvider {

    override val videoPreviewAnalyticsData: VideoPreviewAnalyticsData get() {
        // A null tile yields a default VideoPreviewAnalyticsData, so callers never receive null
        // here.
        return tile?.let {
            VideoPreviewAnalyticsData(
                series = itemAnalytics.series,
                season = itemAnalytics.seasonNumber,
                title = itemAnalytics.title,
                episode = itemAnalytics.episodeNumber,
                v4id = tile?.v4ID,
                pid = null,
                programmingType = itemAnalytics.programmingType,
                brandTitle = itemAnalytics.brand!!.title
            )
        } ?: VideoPreviewAnalyticsData()
    }
}
