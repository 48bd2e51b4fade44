package analytics.model

/**
 * Builds the shelf context of a video tile. A null position becomes -1 ("None") and a null
 * sponsor an empty one, which leaves the event's own sponsor in place.
 */
fun createVideoInfo(
    shelfType: String?,
    shelfTitle: String?,
    shelfPosition: Int?,
    contentPosition: Int?,
    sponsor: String?
): AdditionalInfoVideo =
    AdditionalInfoVideo(shelfType, shelfTitle, shelfPosition ?: -1, contentPosition ?: -1, sponsor ?: "")

/**
 * Builds the shelf context of a live tile; a null position becomes -1 ("None").
 */
fun createLiveInfo(shelfTitle: String?, shelfPosition: Int?, contentPosition: Int?): AdditionalInfoLive =
    AdditionalInfoLive(shelfTitle, shelfPosition ?: -1, contentPosition ?: -1)
