package com.cylara.commonui.components.ui.brands.inject

/**
 * Size of a lead slide tile as its binding lays it out: the tile's [width] and the [offset] it is
 * moved by, in pixels.
 */
interface LeadDimensionCalculator {
    val width: Int
    val offset: Int
}
