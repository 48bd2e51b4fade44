package cta.analytics

/**
 * Structured data for screen-specific parameters of content click analytics.
 */
data class ContentData(
    val pageBrand: String?,
    val customShelfType: String?,
    val customShelfTitle: String?,
    val customShelfPosition: Int?,
    val contentPosition: Int?,
    val sponsorName: String?,
    val machineName: String?,
    val itemClickedName: String?
)
