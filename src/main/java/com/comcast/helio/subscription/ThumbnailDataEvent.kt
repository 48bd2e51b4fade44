package com.comcast.helio.subscription

import androidx.media3.exoplayer.dash.manifest.Representation.MultiSegmentRepresentation

/**
 * Carries the thumbnail representation and its sprite sheet layout.
 *
 * The size of a single thumbnail is the sheet size divided by the number of tiles in each direction.
 */
data class ThumbnailDataEvent(val thumbnailRepresentation: MultiSegmentRepresentation, val sheetWidth: Int, val sheetHeight: Int, val bandwidth: Int, val horizontalTiles: Int, val verticalTiles: Int) : Event() {
    /**
     * Integer division drops any remainder, so a 1000-pixel sheet with 3 tiles gives 333. Zero
     * tiles throws ArithmeticException on first access, not at construction.
     */
    val thumbnailWidth: Int by lazy { sheetWidth / horizontalTiles }
    val thumbnailHeight: Int by lazy { sheetHeight / verticalTiles }
}
