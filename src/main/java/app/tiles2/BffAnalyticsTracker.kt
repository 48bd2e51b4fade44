/*
 * Forwards video preview playback to BFF analytics only past a threshold.
 */
package app.tiles2

import app.analytics.video.VideoPreviewAnalytics
import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics

object BffAnalyticsTracker {
    @JvmStatic
    fun trackIfEligible(analytics: BffAnalytics, data: VideoPreviewAnalytics) {
        // A preview at 1500 ms that is not completed is skipped, while one at 2000 ms or a
        // completed one is tracked.
        if (data.completed || data.startTimeMillis >= 2000L) {
            analytics.trackVideoPlayback(data)
        }
    }
}
