/*
 * Renders the section at the given index of a lazy TV list. Slideshow sections become a featured
 * carousel, shelf sections a shelf with an empty click action, and other sections render nothing.
 */
package app.constraint

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.ShelfSection
import com.cylara.data.model.api.bff.SlideshowSection

class TvDataItemContent(
    private val sections: List<BffSection>,
    private val width: Float
) : @Composable (TvLazyListItemScope, Int) -> Unit by (@Composable fun TvLazyListItemScope.(index: Int) {
    /**
     * An index outside sections throws.
     */
    when (val section = sections[index]) {
        is SlideshowSection -> {
            // The carousel width is three quarters of width, so a width of 1280 gives 960 dp.
            FeaturedCarousel(section.data, (width * 0.75f).dp)
        }

        is ShelfSection -> {
            Shelf(section.data, NoOpAction2)
        }

        else -> {}
    }
})
