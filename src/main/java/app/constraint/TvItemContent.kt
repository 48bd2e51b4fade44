package app.constraint

import androidx.compose.runtime.Composable
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.OnAirNowItem
import com.cylara.data.model.api.bff.SeriesItem
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.data.model.api.bff.items.UpcomingLiveItem

/**
 * Renders the item at a lazy-list index by its concrete type; the index must be within items.
 */
class TvItemContent(
    private val items: List<Item>,
    private val onVideoClick: () -> Unit
) : @Composable TvLazyListItemScope.(Int) -> Unit by { index ->
    when (val item = items[index]) {
        is VideoItem -> {
            // A null tile renders nothing, so the slot stays empty.
            item.videoTile?.Video(onVideoClick)
        }

        is SeriesItem -> {
            item.seriesTile?.Series()
        }

        is OnAirNowItem -> {
            item.tile?.OnAirNow()
        }

        is UpcomingLiveItem -> {
            // Types not listed below fall through to the empty branch and draw nothing.
            item.tile?.UpcomingLive()
        }

        else -> {}
    }
}
