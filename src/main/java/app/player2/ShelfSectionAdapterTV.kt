/*
 * Binds a shelf section into a horizontal RecyclerView row whose item adapter handles several tile
 * types. bindShelf checks the binding and section types, turns the view position into a shelf
 * position with calcShelfPosition and passes the items to getOrCreateAdapter. That method builds a
 * BindingListTvAdapter with seven type adapters, or reuses the row's current adapter when the
 * RecyclerView tag still matches the position. Both paths call populateAnalytics before
 * replaceItems, so every item carries its index and its parent section's analytics.
 */
package app.player2

import adapter.BindableItem
import adapter.ItemEventHandler
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding7.HorizontalShelfBinding
import app.core.manager.LaunchDarklyManager2 as LaunchDarklyManager
import app.grid.BindingListTvAdapter
import app.logging.Log
import app.res4.LayoutResources
import app.tv.adapters.NetworkHomeTvAdapter
import app.tv.adapters.OnAirNowTvAdapter
import app.tv.adapters.ReplayTvAdapter
import app.tv.adapters.SeriesTvAdapter
import app.tv.adapters.UpcomingLiveTvAdapter
import app.tv.adapters.VideoItemAdapterTV
import app.tv.adapters.VideoSportItemTypeAdapterTV
import app.viewmodel.setValueIfChanged
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.ShelfSection

/**
 * calcShelfPosition maps the position given to bind into the value that the type adapters,
 * analytics and the RecyclerView tag use.
 */
class ShelfSectionAdapterTV(
        private val gradientBackgroundEvent: GradientBackgroundEvent,
        private val calcShelfPosition: (Int) -> Int

) : BindableItem<ViewDataBinding, BffSection?> {

    /**
     * One instance binds many rows, so this only holds the position from the most recent bind.
     */
    private var selectedPosition: Int = 0

    override val layoutResId: Int
        get() = LayoutResources.section_tv

    override fun isBindable(item: BffSection?): Boolean {
        // The check is null-safe: a null section or a null component gives false, and only SHELF
        // and ON_AIR_NOW_SHELF are accepted.
        return item.isShelf()
    }

    override fun bind(binding: ViewDataBinding, item: BffSection?, listEventHandler: ItemEventHandler, position: Int) {
        bindShelf(binding, item, listEventHandler, position)
    }

    fun bindShelf(binding: ViewDataBinding, bffSection: BffSection?, listEventHandler: ItemEventHandler, viewPosition: Int) {
        // Both checks throw IllegalStateException, so a section passed here that isBindable did
        // not accept fails loudly.
        check(binding is HorizontalShelfBinding) { "[SectionShelfTVAdapter.bind] binding must be instance of SectionBinding, but received: $binding" }
        check(bffSection is ShelfSection) { "[SectionShelfTVAdapter.bind] section must be instance of ShelfSection, but received: $bffSection" }
        selectedPosition = calcShelfPosition(viewPosition)
        // Null items become an empty list, so the row still gets an adapter, just with no tiles.
        val items = bffSection.data.items ?: emptyList()
        Log.debug(LOG_TAG, "[bind] shelfPosition: %s", selectedPosition)
        binding.setShelfItem(bffSection)
        binding.recyclerView.setAdapter(binding.recyclerView.getOrCreateAdapter(items, listEventHandler, selectedPosition, bffSection))
        binding.executePendingBindings()
    }

    private fun RecyclerView.getOrCreateAdapter(items: List<Item>, listEventHandler: ItemEventHandler, position: Int, bffSection: BffSection): RecyclerView.Adapter<*> {
        val baseAdapter = adapter

        // A new adapter is built when the row has none or was last bound at another position. For
        // example, a row recycled from position 2 to position 5 has tag 2, which is not equal to
        // 5, so it gets a new adapter.
        if (baseAdapter == null || tag != position) {
            val baseShelfAdapter = BindingListTvAdapter<Item>()
            baseShelfAdapter.setListEventHandler(listEventHandler)
            // Type adapters capture position only when they are created, so a row rebound at
            // another position gets a new adapter.
            baseShelfAdapter.selectedColumn.setValueIfChanged(position)

            // The boolean settings are read from the imported manager only at creation, so a
            // reused adapter keeps the values it was built with.
            val carouselAdapter = SeriesTvAdapter(listEventHandler, gradientBackgroundEvent,
                    LaunchDarklyManager.isPreviewShowEnabled, position)
            val videoAdapter = VideoItemAdapterTV(listEventHandler, gradientBackgroundEvent,
                    LaunchDarklyManager.isPreviewVideoEnabled, position)
            val networkHomeAdapter = NetworkHomeTvAdapter(listEventHandler, gradientBackgroundEvent,
                    LaunchDarklyManager.isBrandTileAnimationEnabled, position)
            val onAirAdapter = OnAirNowTvAdapter(listEventHandler, gradientBackgroundEvent, position)
            val upcomingAdapter = UpcomingLiveTvAdapter(listEventHandler, position)
            val videoSportAdapter = VideoSportItemTypeAdapterTV(listEventHandler, gradientBackgroundEvent,
                    LaunchDarklyManager.isPreviewVideoEnabled, position)
            val replayAdapter = ReplayTvAdapter(position)

            baseShelfAdapter.addTypeAdapter(carouselAdapter)
            baseShelfAdapter.addTypeAdapter(videoAdapter)
            baseShelfAdapter.addTypeAdapter(networkHomeAdapter)
            baseShelfAdapter.addTypeAdapter(onAirAdapter)
            baseShelfAdapter.addTypeAdapter(upcomingAdapter)
            baseShelfAdapter.addTypeAdapter(videoSportAdapter)
            baseShelfAdapter.addTypeAdapter(replayAdapter)

            // bindShelf has already checked that the section is a ShelfSection, so on that path
            // this cast does not fail.
            populateAnalytics(bffSection as ShelfSection, position)
            baseShelfAdapter.replaceItems(items)
            // This runs before the adapter is returned and attached, because RecyclerView.Adapter
            // rejects a stable-ID change once it has observers.
            baseShelfAdapter.setHasStableIds(true)
            // The tag records the position that this adapter was built for, for the comparison on
            // the next bind.
            tag = position
            return baseShelfAdapter
        }
        // The reuse path expects the row's existing adapter to be a BindingListTvAdapter. Any
        // other adapter type throws ClassCastException here.
        val baseShelfAdapter = baseAdapter as BindingListTvAdapter<Item>
        populateAnalytics(bffSection as ShelfSection, position)
        baseShelfAdapter.replaceItems(items)
        return baseAdapter
    }

    private fun populateAnalytics(bffSection: ShelfSection, position: Int) {
        // The position is written even when data is null, so the section's analytics always
        // reflect the latest bind.
        bffSection.analyticsData.position = position
        // With no data, the title and per-item fields are left as they were.
        if (bffSection.data == null) return
        bffSection.analyticsData.title = bffSection.shelfAnalytics.listTitle
        val items = bffSection.data?.items ?: return
        items.forEachIndexed { index, item ->
            item.analyticsData.positionIndex = index
            // Each item points at the section's own analytics object, so later changes to it show
            // through every item.
            item.analyticsData.parentAnalyticsData = bffSection.analyticsData
        }
    }

    companion object {
        private const val LOG_TAG = "ShelfSectionAdapterTV"
    }

    private fun BffSection?.isShelf(): Boolean {
        return this?.component?.let { it == BffSection.SectionComponent.SHELF || it == BffSection.SectionComponent.ON_AIR_NOW_SHELF } ?: false
    }
}
