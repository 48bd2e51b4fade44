/*
 * Renders the item at the given index of a lazy TV list, choosing a tile composable by the item's
 * type. Only video tiles receive the click callback. Items whose tile is null, and item types not
 * matched here, emit nothing.
 */
package app.constraint

import androidx.compose.runtime.Composable
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.OnAirNowItem
import com.cylara.data.model.api.bff.SeriesItem
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.data.model.api.bff.items.UpcomingLiveItem

class TvItemContent(
    private val items: List<Item>,
    private val onVideoClick: () -> Unit
) : @Composable (TvLazyListItemScope, Int) -> Unit by (@Composable fun TvLazyListItemScope.(index: Int) {
    /**
     * An index outside items throws. Checks run in order, so an item matching more than one type
     * takes the first branch.
     */
    when (val item = items[index]) {
        is VideoItem -> {
            // The same callback is passed to every video tile, so it cannot tell which video was
            // clicked.
            item.videoTile?.let { Video(it, onVideoClick) }
        }

        is SeriesItem -> {
            item.seriesTile?.let { Series(it) }
        }

        is OnAirNowItem -> {
            item.tile?.let { OnAirNow(it) }
        }

        is UpcomingLiveItem -> {
            item.tile?.let { UpcomingLive(it) }
        }

        else -> {}
    }
})
