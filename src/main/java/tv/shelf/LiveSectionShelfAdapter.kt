package tv.shelf

import adapter.BindableItem
import adapter.ItemEventHandler
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.grid.BindingListTvAdapter
import app.logging.Log2
import app.resources6.LayoutIds
import app.viewmodel.setValueIfChanged
import binding2.ShelfTitleBinding
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.ShelfSection
import com.cylara.data.model.api.bff.items.ViewAllItem

/**
 * Live section adapter that binds a shelf section to a horizontal list of live items.
 */
class LiveSectionShelfAdapter(private val calcShelfPosition: (position: Int) -> Int) : BindableItem<ViewDataBinding, BffSection> {
    @LayoutRes override val layoutResId = LayoutIds.live_section_tv
    override fun isBindable(data: BffSection): Boolean =
        data?.component?.let { it == BffSection.SectionComponent.SHELF || it == BffSection.SectionComponent.ON_AIR_NOW_SHELF } ?: false

    private var shelfPosition: Int = 0

    override fun bind(binding: ViewDataBinding, data: BffSection, eventHandler: ItemEventHandler, position: Int) {
        if (binding !is ShelfTitleBinding)
            throw IllegalStateException("[LiveSectionTvBinding.bind] binding must be instance of LiveSectionTvBinding, but received: $binding")

        if (data !is ShelfSection) {
            throw IllegalStateException("[LiveSectionShelfAdapterTV.bind] section must be instance of ShelfSection, but received: $data")
        }

        // The shelf position is worked out again on each bind, because this adapter instance is
        // shared by every shelf row it binds.
        shelfPosition = calcShelfPosition(position)

        val mappedData: List<Item> = data.data.items ?: ArrayList()

        Log2.debug("LiveSectionShelfAdapterTV", "[bind] shelfPosition: %s", shelfPosition)

        // Append a view all tile to the section's own item list unless it is already there
        data.data?.let {
            if (it.viewAllCta != null) {
                // The view all tile goes into the section's own item list. Later binds of the same
                // section see it as the last item, so the check below adds it only once.
                mappedData as ArrayList<Item>
                if (mappedData.lastOrNull() !is ViewAllItem) {
                    mappedData.add(
                        ViewAllItem(
                            viewAllCta = it.viewAllCta,
                            shelfAnalytics = data.shelfAnalytics
                        )
                    )
                }
            }
        }

        binding.setShelf(data)

        binding.categoryItemList.apply {
            // The inner horizontal list does not take part in nested scrolling with the outer
            // list.
            isNestedScrollingEnabled = false

            // Both the list and the shelf position pass through, so a rebind can reuse the
            // existing adapter and only swap its items.
            adapter = createAdapter(this, mappedData, eventHandler, shelfPosition, data)
        }

        binding.executePendingBindings()
    }

    /**
     * Create and initialize the adapter, or refresh the one already set
     *
     * @param recyclerView the recyclerView
     * @param list : List<Item> the shelf items.
     * @param listEventHandler : ItemEventHandler the shelf event handler
     * @param shelfPosition : the shelf position
     * @param section : the shelf section
     * @return the recyclerView's adapter
     */
    private fun createAdapter(
        recyclerView: RecyclerView,
        list: List<Item>,
        listEventHandler: ItemEventHandler,
        shelfPosition: Int,
        section: BffSection?
    ): RecyclerView.Adapter<*> {
        // A recycled row keeps its old adapter while it shows the same shelf position. Its items
        // and analytics are refreshed; a row moved to another position gets a new adapter.
        recyclerView.adapter?.takeIf { recyclerView.tag == shelfPosition }?.let {
            val adapter = it as BindingListTvAdapter<Item>

            populateAnalytics(section as ShelfSection, shelfPosition)
            adapter.replaceItems(list)
            return it
        }

        // Create the list adapter and add the item adapters
        val adapter = BindingListTvAdapter<Item>()

        //Listen for item select events
        adapter.setListEventHandler(listEventHandler)

        // Starts the list's selected column at this shelf's position, and writes only if the value
        // differs.
        adapter.selectedColumn.setValueIfChanged(shelfPosition)

        val postAdapter = LiveSectionUpcomingTvAdapter(shelfPosition)
        val viewAllAdapter = LiveSectionViewAllTvAdapter(shelfPosition)

        adapter.addTypeAdapter(postAdapter)
        adapter.addTypeAdapter(viewAllAdapter)

        // Analytics are filled in before the items are handed to the adapter, so each item already
        // has its index and parent.
        populateAnalytics(section as ShelfSection, shelfPosition)
        adapter.replaceItems(list)

        // Stable ids are turned on after the items are set and before the adapter is returned to
        // be attached.
        adapter.setHasStableIds(true)

        recyclerView.tag = shelfPosition
        return adapter
    }

    private fun populateAnalytics(section: ShelfSection, shelfPosition: Int) {
        // The position is recorded even when the section has no data. Title and item indexes need
        // data.
        section.analyticsData.position = shelfPosition
        section.data ?: return
        section.analyticsData.title = section.shelfAnalytics.listTitle
        // Indexes follow list order, so a view all tile appended in bind gets the last index.
        section.data.items?.forEachIndexed { index, item ->
            item.analyticsData.positionIndex = index
            item.analyticsData.parentAnalyticsData = section.analyticsData
        }
    }
}
