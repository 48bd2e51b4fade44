/*
 * Holds the context of one video preview for analytics: the preview data, the shelf title and
 * position, the item position and the sponsor. It also carries mutable playback fields (start
 * time, duration, completion) that callers fill in while the preview plays. Equality, hashing and
 * the string form use only the five constructor values, so updating the playback fields never
 * changes how an instance matches in a set or map.
 */
package app.analytics.video

import com.cylara.data.model.api.bff.analytics.VideoPreviewAnalyticsData

class VideoPreviewAnalytics(
    val videoPreviewData: VideoPreviewAnalyticsData,
    val shelfTitle: String?,
    val shelfPosition: Int,
    val itemPosition: Int,
    val sponsorName: String?,
) {
    /**
     * Epoch-style millisecond values are not enforced; both playback fields start at 0 until a
     * caller assigns them.
     */
    var startTimeMillis: Long = 0
    var durationMillis: Long = 0
    /**
     * Renames the JVM getter to isCompleted(), so Java callers read the flag under that name.
     */
    @get:JvmName("isCompleted")
    var completed: Boolean = false

    /**
     * Two instances that differ only in start time, duration or completion compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoPreviewAnalytics) return false

        if (videoPreviewData != other.videoPreviewData) return false
        if (shelfTitle != other.shelfTitle) return false
        if (shelfPosition != other.shelfPosition) return false
        if (itemPosition != other.itemPosition) return false
        if (sponsorName != other.sponsorName) return false

        return true
    }

    /**
     * Null titles or sponsors contribute 0, and the same five fields as equals are used, which
     * keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        var result = videoPreviewData.hashCode()
        result = 31 * result + (shelfTitle?.hashCode() ?: 0)
        result = 31 * result + shelfPosition
        result = 31 * result + itemPosition
        result = 31 * result + (sponsorName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints the five constructor values only; the timing and completion fields are left out.
        return "GardatixAnalyticsData(videoPreviewData=$videoPreviewData, " +
                "shelfTitle=$shelfTitle, " +
                "shelfPosition=$shelfPosition, " +
                "itemPosition=$itemPosition, " +
                "sponsorName=$sponsorName)"
    }
}
