package com.sky.core.player.sdk.thumbnails

import android.graphics.Bitmap
import androidx.media3.common.C
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.dash.manifest.Representation
import com.comcast.helio.subscription.ThumbnailDataEvent

internal class TileCropper(
    private val representation: Representation.MultiSegmentRepresentation,
    private val segmentIndex: Long,
    private val event: ThumbnailDataEvent,
    private val positionMs: Long
) : (Bitmap) -> Bitmap? {

    override fun invoke(bitmap: Bitmap): Bitmap? {
        val timeUs = representation.getTimeUs(segmentIndex) + representation.presentationTimeOffsetUs
        val timeMs = Util.usToMs(timeUs)
        val durationMs = representation.getReportedSegmentDurationMs()

        // Index of the tile within the sheet, counted row by row
        val r = (positionMs - timeMs) / (durationMs / (event.horizontalTiles * event.verticalTiles))
        val row = (r / event.horizontalTiles).toInt()

        // Column is the remainder within the row; r = 7 with 5 columns gives row 1, col 2.
        val col = r - (event.horizontalTiles * row)
        // A position outside the sheet yields crop bounds past the bitmap edge; createBitmap then
        // throws and null is returned.
        return try {
            Bitmap.createBitmap(
                bitmap,
                col.toInt() * event.thumbnailWidth,
                row * event.thumbnailHeight,
                event.thumbnailWidth,
                event.thumbnailHeight
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

/**
 * The segment duration the manifest reports (the template's duration, or the timeline entry of the
 * first segment), not cut short at the period's end.
 */
internal fun Representation.MultiSegmentRepresentation.getReportedSegmentDurationMs(): Long =
    Util.usToMs(getDurationUs(firstSegmentNum, C.TIME_UNSET))
