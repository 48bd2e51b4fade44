/*
 * Positional variant of SeriesBinder for the same series item layout and tile kinds. accepts
 * receives a position but ignores it, and bind gets no position at all. Unlike SeriesBinder, bind
 * sets variables for every accepted item without checking its type. It also sets the gradient
 * event only when that event is non-null.
 */
package app.bff.binding

import androidx.databinding.ViewDataBinding
import events.EventHandler
import binder.PositionalItemBinder
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.SeriesItem
import com.cylara.data.model.api.bff.items.GroupItem
import com.nbcu.tve.bravotv.androidtv.R
import app.analytics.video.VideoPreviewAnalytics
import gardatix.coordinator.Coordinator

class SeriesBinderWithPosition(
    private val seriesEventHandler: EventHandler<Item>,
    private val gradientBackgroundEvent: GradientBackgroundEvent?,
    private val gardatix: Coordinator?,
    private val shouldShowPreviews: Boolean, ): PositionalItemBinder<ViewDataBinding, Item> {
    override val layoutRes: Int
        get() = R.layout.bff_section_series_item

    override fun accepts(item: Item, position: Int): Boolean =
        item !is GroupItem && (item.component == Item.ComponentType.SERIES_TILE || item.component == Item.ComponentType.MOVIE_TILE)


    override fun bind(binding: ViewDataBinding,
        item: Item,
        eventHandler: EventHandler<Item>?) {

            // Variable ids from the generated data binding class
            binding.setVariable(270, item)
            binding.setVariable(92, seriesEventHandler)
            // When gradientBackgroundEvent is null, the variable is left as it was instead of
            // being set to null.
            if(gradientBackgroundEvent!=null) {
                binding.setVariable(111, gradientBackgroundEvent)
            }
            val enablePrevieews = if (gardatix == null|| !shouldShowPreviews) false else true
            if (enablePrevieews) {
                // This cast requires a SeriesItem only when previews are enabled; with previews
                // off, an item of another type is still bound.
                binding.setVariable(358, VideoPreviewAnalytics((item as SeriesItem).videoPreviewAnalyticsData,
                    item.analyticsData.parentAnalyticsData.title,
                    item.analyticsData.parentAnalyticsData.position,
                    item.analyticsData.position,
                    item.analyticsData.parentAnalyticsData.sponsorName))
                // Inside this branch enablePrevieews is always true, matching the literal true
                // that SeriesBinder sets for the same id.
                binding.setVariable(361,enablePrevieews)
                binding.setVariable(360,gardatix)
            }


    }
}
