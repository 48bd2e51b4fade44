package sydaro

/**
 * Lead content of a standard tile: the basic tile texts plus watch progress and live state.
 */
interface StandardLeadContent : BasicTileContent {
    val percentViewed: Float
    val isLive: Boolean
}
