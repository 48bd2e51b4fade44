package analytics.model

/**
 * The last content click AnalyticsTracker remembers, so a following start or load event of the
 * same brand can report the shelf and position it was opened from.
 */
sealed class ContentClick {
    abstract val brand: String?

    /**
     * True when the click was on the given brand (case-insensitive); a click without a brand
     * matches nothing.
     */
    fun matchesBrand(brand: String?): Boolean =
        this.brand?.equals(brand, ignoreCase = true) == true
}

/**
 * A click on a live tile: its brand, the shelf title and the shelf and content positions.
 */
data class ContentClickLive(
    override val brand: String?,
    val shelfTitle: String?,
    val shelfPosition: Long,
    val contentPosition: Long
) : ContentClick()
