package videopreview

import com.cylara.data.model.api.bff.analytics.VideoPreviewAnalyticsData

/**
 * A tile that can play a video preview: it gives the analytics values the preview reports.
 */
interface VideoPreviewProvider {
    val videoPreviewAnalyticsData: VideoPreviewAnalyticsData
}
