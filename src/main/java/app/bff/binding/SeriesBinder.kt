/*
 * Binds non-group SERIES_TILE and MOVIE_TILE items to the series item layout by variable id.
 * SeriesBinderWithPosition uses the same layout. Only SeriesItem instances are bound; other items
 * that pass accepts get no variables set.
 */
package app.bff.binding

import androidx.databinding.ViewDataBinding
import events.EventHandler
import binder.ItemBinder
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.SeriesItem
import com.cylara.data.model.api.bff.items.GroupItem
import com.nbcu.tve.bravotv.androidtv.R
import app.analytics.video.VideoPreviewAnalytics
import gardatix.coordinator.Coordinator

/**
 * Binder that associates series and movie tiles with the series item layout. When previews are
 * enabled it also passes the video preview analytics and the coordinator to the layout.
 */
class SeriesBinder(
    private val seriesEventHandler: EventHandler<SeriesItem>,
    private val gradientBackgroundEvent: GradientBackgroundEvent?,
    private val gardatix: Coordinator?,
    private var shouldShowPreviews: Boolean,
) : ItemBinder<ViewDataBinding, Item> {

    override fun accepts(item: Item): Boolean =
        item !is GroupItem && (item.component == Item.ComponentType.SERIES_TILE || item.component == Item.ComponentType.MOVIE_TILE)

    override val layoutRes: Int
        get() = R.layout.bff_section_series_item

    override fun bind(
        binding: ViewDataBinding,
        item: Item,
        eventHandler: EventHandler<Item>?,
        position: Int
    ) {
        if (item is SeriesItem) {
            // Variable ids from the generated data binding class
            binding.setVariable(270, item)
            binding.setVariable(92, seriesEventHandler)
            // The gradient event is set even when it is null, which sets that binding variable to
            // null.
            binding.setVariable(111,gradientBackgroundEvent)
            if (gardatix != null && shouldShowPreviews) {
                // The preview analytics combine the item's preview data and position with the
                // title, position and sponsor name of its parent shelf's analytics data, which
                // SectionBindingAdapter assigns.
                binding.setVariable(358, VideoPreviewAnalytics(item.videoPreviewAnalyticsData,
                    item.analyticsData.parentAnalyticsData.title,
                    item.analyticsData.parentAnalyticsData.position,
                    item.analyticsData.position,
                    item.analyticsData.parentAnalyticsData.sponsorName))
                binding.setVariable(361, true)
                binding.setVariable(360, gardatix)
            }
        }
    }
}
