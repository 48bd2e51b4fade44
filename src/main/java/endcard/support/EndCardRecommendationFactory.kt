/*
 * Turns a Video into the VodContent to play next, choosing the playable type from its playlist
 * fields and its referrer.
 */
package endcard.support

import app.vod.VodContent
import app.vod.VodPlayableAnalyticsEmpty
import app.vod.VodPlayableAnalyticsVideoInitiate
import app.vod.VodPlayableDetailsDefault
import app.vod.VodPlayableDetailsSequential
import app.vod.VodPlayablePlaylistDefined
import com.cylara.logic.model.Video

object EndCardRecommendationFactory {

    fun createRecommendation(video: Video, referrer: String?): VodContent {
        return buildRecommendation(video, referrer)
    }

    private fun buildRecommendation(video: Video, referrer: String?): VodContent {
        // Branches are tried in order. A playlist name with end-card logic "playlist" gives a
        // defined playlist. Any other playlist name, such as one with null logic, gives sequential
        // details with empty analytics. Without a playlist, a referrer adds video-initiate
        // analytics; otherwise the analytics are empty.
        return when {
            video.playlistMachineName != null && video.analyticEndCardLogic == "playlist" -> {
                VodPlayablePlaylistDefined(
                    video.playlistMachineName,
                    video.guid
                )
            }
            video.playlistMachineName != null -> {
                VodPlayableDetailsSequential(
                    video.guid,
                    video.playlistMachineName,
                    VodPlayableAnalyticsEmpty
                )
            }
            referrer != null -> VodPlayableDetailsDefault(video.guid, VodPlayableAnalyticsVideoInitiate(referrer))
            else -> VodPlayableDetailsDefault(video.guid, VodPlayableAnalyticsEmpty)
        }
    }
}
