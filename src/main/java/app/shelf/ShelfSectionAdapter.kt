/*
 * Binds a shelf section into a section layout whose nested RecyclerView shows the section's
 * upcoming-live tiles, followed by a view-all item when the shelf has one. bind filters the items
 * and computes the shelf position through the supplied function. It then hands the list to
 * createAdapter, which keeps the RecyclerView's existing list adapter only if that adapter was
 * built for the same position. Before items are set, assignPositions writes the shelf position and
 * each item's index into the analytics data.
 */
package app.shelf

import adapter.BindableItem
import adapter.ItemEventHandler
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.layout.LayoutIds
import app.tiles.SectionBinding
import app.viewmodel.setValueIfChanged
import bindinglist.BindingMobileListAdapter
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.ShelfSection
import com.cylara.data.model.api.bff.items.ViewAllItem
import java.util.WeakHashMap

/**
 * Basic section shelf adapter
 * */
internal class ShelfSectionAdapter(private val calcShelfPosition: (Int) -> Int) : BindableItem<ViewDataBinding, BffSection> {

    /**
     * Overwritten on every bind, so it holds only the most recently bound section's position.
     */
    private var position = 0

    /**
     * Records the position each list adapter was built for. Because the keys are weak, the map
     * does not keep dropped adapters alive.
     */
    private val builtPositions = WeakHashMap<BindingMobileListAdapter, Int>()

    private fun createAdapter(recyclerView: RecyclerView, list: List<Item>, listEventHandler: ItemEventHandler, position: Int, section: BffSection?): RecyclerView.Adapter<*> {
        // A recycled RecyclerView keeps its adapter, so for the same shelf position only the items and
        // positions are refreshed rather than rebuilding type adapters.
        var adapter = recyclerView.adapter as BindingMobileListAdapter?
        if (adapter == null || builtPositions[adapter] != position) {
            adapter = BindingMobileListAdapter().also {
                builtPositions[it] = position
                it.listEventHandler = listEventHandler
                setValueIfChanged(it.spanCount, position)
                // Type adapters capture the shelf position at creation, so an adapter is reused only
                // for the position it was first built with.
                val upcomingLiveItemAdapter = UpcomingLiveItemAdapter(position)
                val viewAllItemAdapter = ViewAllItemAdapter(position)
                it.addTypeAdapter(upcomingLiveItemAdapter)
                it.addTypeAdapter(viewAllItemAdapter)
                // bind has already checked that the section is a ShelfSection, so this cast holds.
                assignPositions(section as ShelfSection, position)
                it.setItems(list)
                it.setHasStableIds(true)
            }
        } else {
            assignPositions(section as ShelfSection, position)
            adapter.setItems(list)
        }
        return adapter
    }

    /**
     * Stamps the shelf position on the section's analytics. When data is present, it also sets the
     * section title and links each item to its index and to the section's analytics. With null
     * data, only the position is set.
     */
    private fun assignPositions(shelfSection: ShelfSection, position: Int) {
        shelfSection.analyticsData.position = position
        shelfSection.data?.let {
            shelfSection.analyticsData.title = shelfSection.shelfAnalytics.listTitle
            it.items?.forEachIndexed { index, item ->
                item.analyticsData.positionIndex = index
                item.analyticsData.parentAnalyticsData = shelfSection.analyticsData
            }
        }
    }

    override fun getLayoutResId(): Int = LayoutIds.section

    override fun isBindable(item: BffSection?): Boolean {
        return item?.component == BffSection.SectionComponent.SHELF || item?.component == BffSection.SectionComponent.ON_AIR_NOW_SHELF
    }

    override fun bind(binding: ViewDataBinding, section: BffSection?, eventHandler: ItemEventHandler, sectionIndex: Int) {
        check(binding is SectionBinding) { "[SectionShelfMobileAdapter.bind] binding must be instance of SectionBinding, but received: $binding" }
        check(section is ShelfSection) { "[SectionShelfMobileAdapter.bind] section must be instance of ShelfSection, but received: $section" }

        val shelf = section.data
        // Keeps only upcoming-live tiles. If the data or its items are null, the list is null, and
        // the RecyclerView is then left without an adapter.
        var list = shelf?.items?.filterTo(ArrayList<Item>()) { it.component == Item.ItemComponent.UPCOMING_LIVE_TILE }
        // With a view-all CTA, a ViewAllItem made from it closes the list, so three upcoming tiles
        // become four entries.
        if (list != null && section.data?.viewAllCta != null && list.lastOrNull() !is ViewAllItem) {
            list.add(ViewAllItem(section.data.viewAllCta, section.shelfAnalytics))
        }
        binding.item = section
        // The same computed position feeds adapter reuse, the type adapters' click reports and the
        // analytics data.
        position = calcShelfPosition(sectionIndex)
        binding.recyclerView.apply {
            this.isNestedScrollingEnabled = false
            this.adapter = list?.let { createAdapter(this, it, eventHandler, position, section) }
        }
        binding.executePendingBindings()
    }
}
