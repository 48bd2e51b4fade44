/*
 * Binds series and movie tiles on TV. isBindable accepts SERIES_TILE or MOVIE_TILE components.
 * bindItem fills a GradientTileBinding with the SeriesItem, gradient event, preview flag and
 * preview-player settings, then sets a click listener on the tile layout. onItemClicked reports a
 * tap as SERIES_TYPE. There are two constructors: the primary one allows a null gradient event,
 * and the secondary one takes a non-null event in a different argument order.
 */
package app.tv.adapters

import adapter.BindableItem
import adapter.ItemEventHandler
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.config2.EnvConfig
import app.databinding7.GradientTileBinding
import app.res4.LayoutResources
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.Item.ComponentType
import com.cylara.data.model.api.bff.SeriesItem
import com.cylara.logic.model.ContentTileType
import shelf.item.ShelfItemClick

class SeriesTvAdapter(
    private val eventHandler: ItemEventHandler,
    private val gradientBackgroundEvent: GradientBackgroundEvent?,
    private val shouldShowPreviews : Boolean,
    private val shelfPosition : Int
) : BindableItem<ViewDataBinding, Item> {

    // The gradient event given here is forwarded to the primary constructor.
    constructor(
        eventHandler: ItemEventHandler,
        shouldShowPreviews : Boolean,
        shelfPosition : Int,
        gradientBackgroundEvent: GradientBackgroundEvent
    ): this(eventHandler,gradientBackgroundEvent,shouldShowPreviews,shelfPosition)

    /**
     * The handler passed to bind receives the click. The constructor's eventHandler is not used on
     * this path.
     */
    private fun onItemClicked(
        position: Int,
        item: Item,
        eventHandler: ItemEventHandler,
        seriesItemTVTypeAdapter: SeriesTvAdapter,
        v: View?
    ) {
        // Tiles bound at position -1 ignore taps.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        val seriesItem = item as SeriesItem
        // Movie tiles are reported as SERIES_TYPE too, for example (item, 1, 0, SERIES_TYPE) for
        // the first tile of shelf 1.
        eventHandler.onActionSelected(
            ShelfItemClick(
                seriesItem,
                seriesItemTVTypeAdapter.shelfPosition,
                position,
                ContentTileType.SERIES_TYPE
            )
        )
    }
    override val layoutResId: Int
        get() = LayoutResources.section_series_tv_item
    override fun isBindable(data: Item): Boolean {
        return isSeriesOrMovieTile(data as Item?)
    }
    override fun bind(
        binding: ViewDataBinding,
        item: Item,
        eventHandler: ItemEventHandler,
        position: Int
    ) {
        bindItem(binding!!, item as Item?, eventHandler!!, position)
    }
    fun bindItem(
        binding: ViewDataBinding,
        item: Item?,
        eventHandler: ItemEventHandler,
        position: Int
    ) {
        // A movie tile passes isBindable, but it must still be a SeriesItem, or this check throws
        // IllegalStateException.
        check(binding is GradientTileBinding) { "[SeriesItemTVTypeAdapter.bind] binding must be instance of SectionSeriesTvItemBinding, but received: $binding" }
        check(item is SeriesItem) { "[SeriesItemTVTypeAdapter.bind] item must be instance of SeriesItem, but received: $item" }

        val seriesItemTvBinding = binding as GradientTileBinding
        val section = item as SeriesItem
        seriesItemTvBinding.setSeriesTile(section)
        // May be null when the primary constructor was given none.
        seriesItemTvBinding.setGradientEvent(gradientBackgroundEvent)
        seriesItemTvBinding.setGardatixEnabled(shouldShowPreviews)
        val previewView = seriesItemTvBinding.previewView
        previewView.gardatixKey = EnvConfig.getInstance().gardatixKey
        previewView.imagePolicy = EnvConfig.getInstance().imagePolicyUrl
        previewView.videoLoopingDisabled = false
        previewView.videoHighRes = true
        // The preview's image URL is null when the series tile has no poster image.
        previewView.setImageUrl(section.seriesTile.posterImage?.getImageUrl())
        // Series tiles use the portrait preview id, while brand tiles use the horizontal one.
        previewView.setVideoId(section.seriesTile.portraitPreview)

        seriesItemTvBinding.tileLayout
                .setOnClickListener { v: View? ->
                    onItemClicked(
                        position,
                        item,
                        eventHandler,
                        this,
                        v
                    )
                }
        // Applies the bound values at once.
        seriesItemTvBinding.executePendingBindings()
    }
    fun isSeriesOrMovieTile(item: Item?): Boolean {
        // One check uses ===, the other ==. Both give the same result for enum constants, and a
        // null item fails both.
        return item?.getComponent() === ComponentType.SERIES_TILE || item?.getComponent() == ComponentType.MOVIE_TILE

    }
}
