package tilecontent

/**
 * One tile's content as the end card's tile views show it (mobile EndCardTileView, TV
 * EndCardTileContentView). An implementation gives the resolved fields; the views read them
 * through the names below them, which are worked out from those fields.
 */
interface ContentItem {
    val isFullMovie: Boolean
    val isClipVideo: Boolean
    val tertiaryTitle: String?
    val secondaryTitle: String?
    val shouldShowProgress: Boolean
    val durationBadge: String?
    val labelBadge: String?
    val isShowMovie: Boolean
    val isEpisode: Boolean
    val brand: Brand
    val isSportVideo: Boolean
    val isLocked: Boolean
    val percentViewed: Float
    val title: String
    val rating: String?
    val image: String
    val isLive: Boolean
    val isUpcoming: Boolean
    val isReplay: Boolean
    val ariaLabel: String?

    val contentDescriptionText: String? get() = ariaLabel
    val imageUrl: String get() = image
    val label: String? get() = labelBadge
    val duration: String? get() = durationBadge
    val hasProgress: Boolean get() = shouldShowProgress
    val progress: Float get() = percentViewed
    val secondaryText: String? get() = secondaryTitle
    val tertiaryText: String? get() = tertiaryTitle
    val isClip: Boolean get() = isClipVideo
    val isSports: Boolean get() = isSportVideo

    /** Upcoming, live and replayed events show the sports titles, as sport videos do. */
    val isEvent: Boolean get() = isUpcoming || isLive || isReplay

    /** An episode's secondary title is its season and episode line. */
    val hasSeasonInfo: Boolean get() = isEpisode && !secondaryTitle.isNullOrEmpty()

    /** A show or movie tile (not one video) is shown as featured, over its background image. */
    val isFeatured: Boolean get() = isShowMovie

    /** A full movie shows its secondary title under the title. */
    val showsSubtitle: Boolean get() = isFullMovie

    /** A title longer than one tile line takes the room of the label badge. */
    val hasLongTitle: Boolean get() = title.length > LONG_TITLE_LENGTH

    companion object {
        const val LONG_TITLE_LENGTH = 28
    }
}
