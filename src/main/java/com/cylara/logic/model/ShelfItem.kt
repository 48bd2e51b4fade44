package com.cylara.logic.model

/**
 * A tile picked on a shelf: the tile's data ([item], checked by type by whoever receives it), where it
 * stood (shelf and position in the shelf) and what kind of tile it was.
 */
interface ShelfItem {
    val item: Any
    val shelfPosition: Int
    val position: Int
    val itemClickType: ContentTileType
}
