/*
 * Ten plain enum constants naming tile kinds, with no attached values or behavior.
 */
package com.cylara.logic.model

enum class ContentTileType {
    // Type of Tile
    SERIES_TYPE,
    VIDEO_TYPE,
    ON_AIR_NOW_TYPE,
    BRAND_TILE_TYPE,
    PREMIUM_TYPE,
    MARKETING_TYPE_PRIMARY,
    MARKETING_TYPE_SECONDARY,
    UPCOMING_LIVE,
    VIEW_ALL,
    REPLAY,
}
