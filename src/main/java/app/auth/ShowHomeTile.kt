/*
 * Read-only description of a home tile: its text and media, its grid position and size, and its
 * status flags.
 */
package app.auth

interface ShowHomeTile {
    val tileId: String
    val isTileLocked: Boolean
    val tileSubtitle: String
    val tileWidth: Int
    val tileBadge: String
    val tileIndex: Int
    val tileRow: Int
    val title: String
    val tileHeight: Int
    val tileColumn: Int
    val tileImageUrl: String
    val tileProgress: Int
    val tileLink: String
    val tileRank: Int
    val hasSmartTileCTA: Boolean
}
