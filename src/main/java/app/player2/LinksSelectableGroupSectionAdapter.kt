/*
 * Binds a section showing a row of text tabs over one shelf list, each tab mapping to one entry of
 * the section's sub-sections. bind creates both lists' adapters only once per binding and on later
 * binds restores the selection, then fills the shelf through bindSection for the tab at
 * tabPositionSelected. A tab click records the previous and new index, rebinds the shelf, and 100
 * ms later asks the tabs adapter to restyle both tabs. Lazy sub-sections are requested through the
 * item event handler and, once loaded, replace their slot in the section's list.
 */
package app.player2

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import adapter.BindableItem
import adapter.ItemEventHandler
import adapter.ModelActionListener
import app.core.manager.LaunchDarklyManager2
import app.databinding7.CategoryTabsBinding
import app.device.dpToPixelsInt
import app.grid.BindingListTvAdapter
import app.logging.Log2
import app.res4.LayoutResources
import app.tv.adapters.SeriesTvAdapter
import app.tv.adapters.VideoTvAdapter
import app.viewmodel.setValueIfChanged
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.LazyShelfSection
import com.cylara.data.model.api.bff.LinksSelectableGroup
import com.cylara.data.model.api.bff.ShelfSection
import itemdecor.CompositeItemDecoration
import layout.Dimension
import layout.ItemMargin
import layout.Margin
import tabs.TabItem
import tabs.TabItemsConsumer
import tabs.TabListener
import tabs.TabsAdapter

class LinksSelectableGroupSectionAdapter(
    private val gradientBackgroundEvent: GradientBackgroundEvent,
    private val calcShelfPosition: (Int) -> Int,
) : BindableItem<ViewDataBinding, BffSection?> {

    /**
     * Derived from the bind position; only adapters created on the first bind receive it, so later
     * binds do not update them.
     */
    private var shelfPosition: Int = 0
    /**
     * Index of the tab whose sub-section is shown; kept across binds on this instance.
     */
    internal var tabPositionSelected: Int = 0
    /**
     * Tab selected before the last click, read with tabPositionSelected when restyling.
     */
    internal var tabPositionPreviews: Int = 0
    private var tabLabels = listOf<String>()

    override val layoutResId: Int get() = LayoutResources.link_selectable_group_section_tv

    /**
     * Null sections are never bindable.
     */
    override fun isBindable(item: BffSection?): Boolean =
        item?.component == BffSection.SectionComponent.LINKS_SELECTABLE_GROUP

    override fun bind(
        binding: ViewDataBinding,
        section: BffSection?,
        listEventHandler: ItemEventHandler,
        position: Int,
    ) {
        shelfPosition = calcShelfPosition(position)
        // Both checks throw IllegalStateException on a wrong type and smart-cast the parameters
        // for the rest of bind.
        check(binding is CategoryTabsBinding) {
            "[LinksSelectableGroupSectionTypeAdapter.bind] " +
                "binding must be instance of LinkSelectableGroupSectionBinding, " +
                "but received: $binding"
        }
        check(section is LinksSelectableGroup) {
            "[LinksSelectableGroupSectionTypeAdapter.bind] " +
                "section must be instance of LinksSelectableGroupSection, but received: $section"
        }
        section.analyticsData?.positionIndex = position
        // Example: a stored index of 3 with only 3 sub-sections falls back to 0, so bindSection
        // does not index past the end.
        if (tabPositionSelected >= section.data.sections.size) tabPositionSelected = 0
        binding.setCategoryHeader(section)
        val shelfRecyclerList = binding.categoryItemList
        shelfRecyclerList.apply {
            // The shelf adapter keeps the event handler and shelfPosition from the bind that
            // created it.
            if (adapter == null) {
                adapter = createShelfAdapter(listEventHandler)
            }
            setHasFixedSize(true)
        }
        val tabLabels = section.data?.itemLabels ?: emptyList<String>()
        val tabsRecyclerList = binding.elveNorList
        // First bind adds the tabs adapter, spacing decoration and fading edges; repeating
        // addSpacingDecoration on rebinds would stack extra decorations, so a rebind only restores
        // the selected tab.
        if (tabsRecyclerList.adapter == null) {
            tabsRecyclerList.adapter = TabsAdapter(
                shelfPosition,
                createTabSelectionListener(binding, section, listEventHandler),
            )
            addSpacingDecoration(binding)
            setupFadingEdges(binding)
        } else {
            tabsRecyclerList.setSelectedPosition(tabPositionSelected)
        }
        // With no labels the tab row is hidden, but the shelf is still bound below.
        tabsRecyclerList.visibility = if (tabLabels.isNotEmpty()) View.VISIBLE else View.GONE
        (tabsRecyclerList.adapter as TabItemsConsumer).setItems(buildTabItems(tabLabels, tabPositionSelected))
        this.tabLabels = tabLabels
        bindSection(binding, section, listEventHandler)
        binding.executePendingBindings()
    }

    /**
     * Registers series and video type adapters, each given the handler, shelf position, background
     * event and its preview flag, with the flags read once here.
     */
    private fun createShelfAdapter(listEventHandler: ItemEventHandler): RecyclerView.Adapter<*> {
        val adapter = BindingListTvAdapter<Item>()
        adapter.selectedColumn.setValueIfChanged(shelfPosition)
        adapter.setListEventHandler(listEventHandler)
        val seriesTvAdapter = SeriesTvAdapter(
            listEventHandler,
            LaunchDarklyManager2.isPreviewShowEnabled,
            shelfPosition,
            gradientBackgroundEvent,
        )
        val videoTvAdapter = VideoTvAdapter(
            listEventHandler,
            gradientBackgroundEvent,
            LaunchDarklyManager2.isPreviewVideoEnabled,
            shelfPosition,
        )
        adapter.addTypeAdapter(seriesTvAdapter)
        adapter.addTypeAdapter(videoTvAdapter)
        adapter.setHasStableIds(true)
        return adapter
    }

    private fun createTabSelectionListener(
        binding: CategoryTabsBinding,
        section: LinksSelectableGroup,
        listEventHandler: ItemEventHandler,
    ) = object : TabListener {
        // The previous index is saved before overwriting, because the delayed font update needs
        // both; the section is read from the binding so the one bound most recently is used, not
        // the one captured when the listener was made.
        override fun onTabClicked(position: Int, tab: String) {
            tabPositionPreviews = tabPositionSelected
            tabPositionSelected = position
            bindSection(binding, binding.categoryHeader as LinksSelectableGroup, listEventHandler)
            updateCurrentSelectedTabFont(binding)
        }

        override fun onTabFocused(row: Int, position: Int) {
            Log2.debug("LsgSectionAdapterTV", "[onItemFocusChange] row: %s, column: %s", row, position)
            // Focus changes go straight to the handler as row and column.
            listEventHandler.onPositionSelected(row, position)
        }
    }

    private fun setupFadingEdges(binding: CategoryTabsBinding) {
        val elveNorList = binding.elveNorList
        // Example: if 16 dp is 32 px, padding is 33, used as a negative offset and as the fade
        // length on both edges.
        val padding = elveNorList.context.dpToPixelsInt(16) + 1
        elveNorList.apply {
            setFadingLeftEdge(true)
            setFadingLeftEdgeOffset(-padding)
            setFadingLeftEdgeLength(padding)

            setFadingRightEdge(true)
            setFadingRightEdgeOffset(-padding)
            setFadingRightEdgeLength(padding)
        }
    }

    private fun addSpacingDecoration(binding: CategoryTabsBinding) {
        val elveNorList = binding.elveNorList
        val margin = elveNorList.context.dpToPixelsInt(16)
        val gap = elveNorList.context.dpToPixelsInt(8)
        // Three margin rules: 16 dp on the left, an 8 dp left gap, and 16 dp on the right, chosen
        // per item by the given dimensions.
        val decor = CompositeItemDecoration(
            ItemMargin(Dimension.Fill, Margin(left = margin)),
            ItemMargin(Dimension.Sized.Auto, Margin(left = gap)),
            ItemMargin(Dimension.Wrap, Margin(right = margin)),
        )
        elveNorList.addItemDecoration(decor)
    }

    @SuppressLint("CheckResult")
    private fun loadLazySection(binding: CategoryTabsBinding, section: LinksSelectableGroup, listEventHandler: ItemEventHandler) {
        val adapter = binding.categoryItemList.adapter as BindingListTvAdapter<Item>
        // Captures the requested tab so a reply that arrives after the user switched tabs is
        // stored in its own slot but does not overwrite the list now shown.
        val tabIndex = tabPositionSelected
        // Callers reach this only when the selected sub-section is a LazyShelfSection.
        section.data.sections[tabPositionSelected]
            .let { it as LazyShelfSection }
            .lazyShelfSectionData
            .let {
                listEventHandler.onBffItemClick(
                    it,
                    shelfPosition,
                    tabPositionSelected,
                    object : ModelActionListener {
                        override fun onAction(item: BffSection) {
                            val shelfSection = item as ShelfSection
                            setShelfAnalytics(shelfSection, section.analyticsData.position)
                            // Replacing the slot makes later visits to this tab take the
                            // ShelfSection branch in bindSection, so it is not requested again.
                            section.data.sections[tabIndex] = shelfSection
                            if (tabPositionSelected == tabIndex) {
                                shelfSection.data.items?.let { adapter.replaceItems(it) }
                            }
                        }
                    },
                )
            }
    }

    internal fun bindSection(binding: CategoryTabsBinding, section: LinksSelectableGroup, listEventHandler: ItemEventHandler) {
        val adapter = binding.categoryItemList.adapter as BindingListTvAdapter<Item>
        // Sub-sections of any other type leave the shelf list unchanged.
        val currentSelectedSection = section.data.sections[tabPositionSelected]
        if (currentSelectedSection is ShelfSection) {
            setShelfAnalytics(currentSelectedSection, section.analyticsData.position)
            currentSelectedSection.data.items?.let { adapter.replaceItems(it) }
        } else if (currentSelectedSection is LazyShelfSection) {
            loadLazySection(binding, section, listEventHandler)
        }
    }

    /**
     * Example: labels A, B, C with selection 1 give ids 0, 1, 2 with only B marked selected.
     */
    private fun buildTabItems(tabLabels: List<String>, labelSelected: Int) =
        tabLabels.mapIndexed { index, label ->
            TabItem(index.toLong(), label, index == labelSelected)
        }

    /**
     * Position is set even without data; the title needs data, and items then each get their index
     * and a link to this shelf's analytics as parent.
     */
    internal fun setShelfAnalytics(shelfSection: ShelfSection, position: Int) {
        shelfSection.analyticsData.position = position
        if (shelfSection.data == null) {
            return
        }
        shelfSection.analyticsData.title = shelfSection.shelfAnalytics.listTitle
        if (shelfSection.data?.items == null) {
            return
        }

        shelfSection.data?.items?.forEachIndexed { index, item ->
            item.analyticsData.positionIndex = index
            item.analyticsData.parentAnalyticsData = shelfSection.analyticsData
        }
    }

    internal fun updateCurrentSelectedTabFont(binding: CategoryTabsBinding) {
        Log2.debug(
            "LsgSectionAdapterTV",
            "[updateCurrentSelectedTabFont] tabPositionPreviews: %s, tabPositionSelected: %s",
            tabPositionPreviews,
            tabPositionSelected,
        )
        // postDelayed runs the update on the view's UI thread 100 ms after the click handling.
        binding.elveNorList.postDelayed(UpdateTabFontRunnable(binding, this), 100)
    }

    /**
     * Reads both indices when it runs, not when posted, so clicks within the delay restyle using
     * the latest pair.
     */
    class UpdateTabFontRunnable(
        private val binding: CategoryTabsBinding,
        private val sectionAdapterTV: LinksSelectableGroupSectionAdapter,
    ) : Runnable {
        override fun run() {
            with(binding.elveNorList.adapter as TabsAdapter) {
                updateSelection(sectionAdapterTV.tabPositionPreviews, sectionAdapterTV.tabPositionSelected)
            }
        }
    }
}
