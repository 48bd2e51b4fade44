package analytics.model

/**
 * Shelf context of the next playback event: the screens set it on AnalyticsTracker after a click,
 * and the tracker applies it to one event and clears it. A position of -1 means "no value" and is
 * reported as "None".
 */
sealed class AdditionalInfo {
    abstract val shelfTitle: String?
    abstract val shelfPosition: Int
    abstract val contentPosition: Int
}

/**
 * Shelf context of a live tile (shelf title and the two positions only).
 */
data class AdditionalInfoLive(
    override val shelfTitle: String?,
    override val shelfPosition: Int,
    override val contentPosition: Int
) : AdditionalInfo()

/**
 * Shelf context of a video tile: adds the shelf type and the sponsor (empty when there is none).
 */
data class AdditionalInfoVideo(
    val shelfType: String?,
    override val shelfTitle: String?,
    override val shelfPosition: Int,
    override val contentPosition: Int,
    val sponsor: String
) : AdditionalInfo()

/**
 * Shelf context of a smart tile: adds the tile's title, scenario and the episode it points at.
 */
data class AdditionalInfoSmartTile(
    override val shelfTitle: String?,
    override val shelfPosition: Int,
    override val contentPosition: Int,
    val smartTileTitle: String?,
    val smartTileScenario: String?,
    val smartTileEpisodeTitle: String?,
    val smartTileVideoId: String?
) : AdditionalInfo()
