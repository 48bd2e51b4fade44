package com.sky.core.player.sdk.thumbnails

import android.graphics.Bitmap
import android.graphics.Color
import android.util.LruCache
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.exoplayer.dash.manifest.BaseUrl
import androidx.media3.exoplayer.dash.manifest.RangedUri
import androidx.media3.exoplayer.dash.manifest.Representation
import androidx.media3.exoplayer.dash.manifest.SegmentBase
import androidx.media3.exoplayer.dash.manifest.UrlTemplate
import com.comcast.helio.subscription.ThumbnailDataEvent
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The thumbnails a player offers: one width of the manifest's sheets (the narrowest, the widest, or
 * the one within a custom size), and for a position the tile of its sheet, row by row over the
 * sheet's segment duration.
 */
@RunWith(RobolectricTestRunner::class)
class ThumbnailManagerImplTest {

    /** Sheets of 5x5 tiles, each sheet covering 10 s, named sheet_<number>.jpg. */
    private fun sheets(width: Int, height: Int) = ThumbnailDataEvent(
        Representation.newInstance(
            0, Format.Builder().setSampleMimeType("image/jpeg").build(), listOf(BaseUrl("https://thumbs.example/$width/")),
            SegmentBase.SegmentTemplate(
                RangedUri(null, 0, C.LENGTH_UNSET.toLong()), 1000, 0, 1, C.INDEX_UNSET.toLong(), 10_000, null, C.TIME_UNSET,
                null, UrlTemplate.compile("sheet_\$Number\$.jpg"), C.TIME_UNSET, C.TIME_UNSET
            )
        ) as Representation.MultiSegmentRepresentation,
        sheetWidth = width, sheetHeight = height, bandwidth = 1, horizontalTiles = 5, verticalTiles = 5
    )

    private fun manager(configuration: ThumbnailConfiguration, cache: LruCache<String, Bitmap> = LruCache(4)) =
        ThumbnailManagerImpl(configuration, isDownload = false, OkHttpClient(), downloadCache = null, bitmapCache = cache).apply {
            onNewThumbnailData(sheets(800, 450))
            onNewThumbnailData(sheets(1600, 900))
        }

    private fun ThumbnailManager.widths() = getThumbnailData().map { it.thumbnailWidth }

    @Test
    fun oneThumbnailWidthIsOffered() {
        assertEquals(listOf(160), manager(ThumbnailConfiguration()).widths())
        assertEquals(listOf(320), manager(ThumbnailConfiguration(ThumbnailConfiguration.Quality.Highest)).widths())
        val custom = ThumbnailConfiguration.CustomThumbnailDimensions(maxWidth = 200, maxHeight = 100)
        assertEquals(listOf(160), manager(ThumbnailConfiguration(ThumbnailConfiguration.Quality.Highest, custom)).widths())
    }

    @Test
    fun aPositionGetsItsTileOfItsSheet() {
        // 13 s is in the second sheet (10-20 s), 3 s in: tile 7 of 25 (400 ms each), row 1, column 2.
        val sheet = Bitmap.createBitmap(800, 450, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        for (x in 320 until 480) for (y in 90 until 180) sheet.setPixel(x, y, Color.RED)
        val cache = LruCache<String, Bitmap>(4).apply { put("https://thumbs.example/800/sheet_2.jpg", sheet) }

        val tile = runBlocking { manager(ThumbnailConfiguration(), cache).getThumbnailFor(positionMs = 13_000, durationMs = 60_000) }!!

        assertEquals(160 to 90, tile.width to tile.height)
        assertEquals(Color.RED, tile.getPixel(0, 0))
        assertEquals(Color.RED, tile.getPixel(159, 89))
    }
}
