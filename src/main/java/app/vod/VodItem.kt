package app.vod

/**
 * Item is similar to playable, but holds a smaller footprint.
 */
interface VodItem {
    /**
     * Items hold a smaller footprint than a Playable.
     */
    val status: String
    val payload: Any
    val isLive: Boolean
    val id: Long
    val guid: String

    val label: String? // text label
    val title: String?
    val summary: String?
    val url: String?   // audio or video url
    val thumbnail: String?
    val author: String?

    ///helper flag
    val isDownloadable: Boolean
    /**
     * Helper flags describing the item's state for display and download.
     */
    val isAvailable: Boolean
    val isStarred: Boolean
    val isPlayed: Boolean
    val isCompleted: Boolean
}
