/*
 * Binds one TV shelf: a row of group tabs above a horizontal list of items. It accepts either a
 * CategoryTabItem, which brings tabs and items, or a bare ValsaLioSection, which brings items
 * only. The tab and item adapters are built on the first bind; later binds only swap their
 * contents, so the binder keeps state between binds: the last tab item, its groups and the paging
 * cursors already requested. Focus moves in the item list select the matching tab and, near either
 * end, ask the handler through onTileClick for another page to append or prepend. A tab click asks
 * onResultClick for that group's section, then replaces the items and moves focus into them.
 */
package app.player2

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import adapter.BindableItem
import adapter.ItemEventHandler
import adapter.ModelClickListener
import adapter.ModelSelectListener
import app.core.manager.LaunchDarklyManager2
import app.databinding.GroupedValsaLioSectionBinding
import app.device.dpToPixelsInt
import app.elvenor.GcsTabItem
import app.elvenor.GcsTabListener
import app.elvenor.GcsTabAdapter as ElveNorAdapterTV
import app.grid.BindingListTvAdapter as BindingListTVAdapter
import app.logging.Log2
import app.res4.LayoutResources
import app.tv.adapters.ContinueVideoTvAdapter
import app.viewmodel.setValueIfChanged
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.CategoryTabItem
import com.cylara.data.model.api.bff.ContentGroup
import com.cylara.data.model.api.bff.ValsaLioItem
import com.cylara.data.model.api.bff.ValsaLioSection
import com.cylara.data.model.api.bff.LazyComponentData
import com.cylara.nbctvapp.widget.gridview.FocusableHorizontalGridView
import itemdecor.CompositeItemDecoration
import layout.Dimension
import layout.ItemMargin
import layout.Margin

/**
 * elveNorFocusAnchor is the view that gets focus when the user moves right from the last tab;
 * calcShelfPosition turns the adapter row into the shelf position kept in position.
 */
class GroupedValsaLioSectionBinder(
    private val elveNorFocusAnchor: View,
    private val gradientBackgroundEvent: GradientBackgroundEvent,
    private val calcShelfPosition: (Int) -> Int,
) : BindableItem<ViewDataBinding, BffSection?> {

    /**
     * The last CategoryTabItem bound. It is kept while bare ValsaLioSections are bound, and the
     * paging callbacks use it for analytics.
     */
    private var section: CategoryTabItem? = null

    /**
     * The section whose items are shown. Each bind resets it, and a tab result replaces it; its
     * next and previous cursors are overwritten as pages arrive.
     */
    private var valsaLioSection: ValsaLioSection? = null

    /**
     * The item adapter reads this only when it is created, as its selected column and as an
     * argument to ContinueVideoTvAdapter; analytics read it on every update.
     */
    private var position: Int = 0

    /**
     * The groups behind the current tabs, in tab order, so an index here is a tab position.
     */
    private var groups = emptyList<ContentGroup>()

    /**
     * The cursors are compared by identity, so one cursor object starts at most one request; a new
     * object starts a new request even when it holds equal data.
     */
    private var requestedNext: LazyComponentData? = null

    private var requestedPrevious: LazyComponentData? = null

    companion object {
        private const val TAG = "GcsSectionAdapterTV"
    }

    override val layoutResId: Int
        get() = LayoutResources.grouped_continue_scroll_section_tv

    /**
     * A null item, or any other section type, is rejected here, so the else branch in bind never
     * sees one.
     */
    override fun isBindable(item: BffSection?): Boolean {
        return item is CategoryTabItem || item is ValsaLioSection
    }

    override fun bind(binding: ViewDataBinding, item: BffSection?, listEventHandler: ItemEventHandler, row: Int) {
        // error throws IllegalStateException, so a wrong layout binding fails at once and is not
        // bound halfway.
        if (binding !is GroupedValsaLioSectionBinding) {
            error("[GroupedValsaLioSectionBinding.bind] binding must be instance of GroupedValsaLioSectionBinding, but received: $binding")
        }
        Log2.verbose(TAG, "[bind] row: %s, section: %s", row, item)
        // Set first, because bindSection, updateAnalyticsData and the first item adapter all read
        // position.
        position = calcShelfPosition(row)

        // A CategoryTabItem without data leaves this null, and the item list is then cleared
        // below.
        valsaLioSection = when (item) {
            is CategoryTabItem -> item.data?.valsaLioSection
            is ValsaLioSection -> item
            else -> null
        }
        // Only a CategoryTabItem carries tabs; a bare ValsaLioSection keeps the tabs from
        // the last CategoryTabItem bound here.
        val section = item as? CategoryTabItem

        // The local value wins when present; otherwise the remembered tab item decides. Tabs are
        // hidden when neither has groups.
        binding.elveNorListRecyclerView.isVisible = (section ?: this.section)?.data?.groups?.isNotEmpty() == true

        // Runs before this.section is replaced, and uses the valsaLioSection that was just
        // resolved.
        bindSection(binding, item)

        // Tabs are rebuilt only when the new item brings them.
        if (section != null) {
            this.section = section
            updateTabs(binding, section, listEventHandler, row)
        }

        // this.section is used rather than the local value so analytics still get the last known
        // tab item when a ValsaLioSection is bound.
        updateAnalyticsData(this.section, valsaLioSection)
        val groupItems = valsaLioSection?.data?.items ?: emptyList()
        bindValsaLioItems(binding, listEventHandler, groupItems)
        // Applies the categoryTabItem and categoryItem variables now, so the views match the data
        // within this call.
        binding.executePendingBindings()
    }

    private fun updateTabs(
        binding: GroupedValsaLioSectionBinding,
        section: CategoryTabItem,
        handler: ItemEventHandler,
        row: Int,
    ) {
        // The selected tab is the group of the first item. indexOfFirst gives -1 when nothing
        // matches, and that becomes 0. Example: groups [a, b, c] with a first item in group b
        // selects tab 1.
        val groups = section.data?.groups ?: emptyList()
        val selectedGroupId = section.data?.valsaLioSection?.data?.items?.firstOrNull()?.groupId
        val selectedPosition = groups.indexOfFirst { it.id == selectedGroupId }.coerceAtLeast(0)
        // Listener, focus search, decoration and fading edges are set once, with the first
        // adapter, so rebinding does not stack decorations.
        if (binding.elveNorListRecyclerView.adapter == null) {
            binding.elveNorListRecyclerView.adapter = ElveNorAdapterTV(row, createTabListener(binding, handler))
            initTabsFocusSearchListener(binding)
            addTabDecoration(binding)
            setTabFadingEdges(binding)
        }
        (binding.elveNorListRecyclerView.adapter as ElveNorAdapterTV).setItems(groups.mapIndexed { index, data ->
            GcsTabItem(
                id = (data.id?.hashCode() ?: index).toLong(),
                title = data.title.orEmpty(),
                selected = selectedGroupId == data.id,
            )
        })

        // Each tab id above is the hash of its group id, or its index when the id is null, and a
        // tab is marked selected when its group holds the first item.
        binding.elveNorListRecyclerView.setSelectedPosition(selectedPosition)
        // Stored after the tabs are built, so tab clicks and item focus resolve against the same
        // list.
        this.groups = groups
    }

    private fun bindValsaLioItems(
        binding: GroupedValsaLioSectionBinding,
        handler: ItemEventHandler,
        groupItems: List<ValsaLioItem>,
    ) {
        val listRecyclerView = binding.categoryItemListRecyclerView
        if (listRecyclerView.adapter == null) {
            // No item animator, so items replaced, appended or prepended show up without
            // animation.
            listRecyclerView.itemAnimator = null
            listRecyclerView.setHasFixedSize(true)
            val adapter = createItemAdapter(handler, gradientBackgroundEvent)

            // We need previous selected position to track the scroll direction
            // in order to load previous or next items
            var positionFilter = 0
            // positionFilter holds the previously selected position. It is updated only after
            // onChildFocusedInternal runs, so that call can compare the old and new positions.
            // Example: 5 then 6 gives RIGHT. A null value fails at selected!!.
            adapter.layoutPosition.observeForever(FunctionObserver { selected: Int? ->
                onChildFocusedInternal(binding, handler, adapter, selected!!, positionFilter)
                positionFilter = selected
            })
            // The observer is attached before the adapter goes on the grid.
            listRecyclerView.adapter = adapter
        }

        (listRecyclerView.adapter as BindingListTVAdapter<ValsaLioItem>).replaceItems(groupItems)

        // With no initialItem, the first item is selected.
        listRecyclerView.setSelectedPosition(valsaLioSection?.data?.initialItem ?: 0)
    }

    private fun createItemAdapter(
        listEventHandler: ItemEventHandler,
        gradientBackgroundEvent: GradientBackgroundEvent,
    ): BindingListTVAdapter<ValsaLioItem> {
        return BindingListTVAdapter<ValsaLioItem>().apply {
            // The shelf position is copied into the adapter only here, when the adapter is
            // created.
            selectedColumn.setValueIfChanged(position)
            setListEventHandler(listEventHandler)
            addTypeAdapter(
                ContinueVideoTvAdapter(
                    listEventHandler,
                    LaunchDarklyManager2.isPreviewVideoEnabled,
                    position,
                    gradientBackgroundEvent,
                )
            )
            setHasStableIds(true)
        }
    }

    private fun setTabFadingEdges(binding: GroupedValsaLioSectionBinding) {
        binding.elveNorListRecyclerView.apply {
            // Each side fades over dpToPixelsInt(16) plus one pixel, with the offset set to the
            // negative of that length.
            val spacing = context.dpToPixelsInt(16) + 1
            fadingLeftEdge = true
            fadingLeftEdgeOffset = -spacing
            fadingLeftEdgeLength = spacing
            fadingRightEdge = true
            fadingRightEdgeOffset = -spacing
            fadingRightEdgeLength = spacing
            isFocusSearchDisabled = false
        }
    }

    private fun initTabsFocusSearchListener(binding: GroupedValsaLioSectionBinding) {
        val recyclerView = binding.elveNorListRecyclerView
        recyclerView.onFocusSearchListener = object : FocusableHorizontalGridView.OnFocusSearchListener {
            // Only a move right from the last tab is redirected, to elveNorFocusAnchor. Example:
            // with 4 tabs, a focused child at adapter position 3 hands focus to the anchor; every
            // other case returns null.
            override fun onFocusSearch(focused: View?, direction: Int): View? = when {
                direction == View.FOCUS_RIGHT && focused != null -> {
                    val adapter = recyclerView.adapter as ElveNorAdapterTV
                    val tabItemPosition = recyclerView.getChildAdapterPosition(focused)
                    val isLastTab = tabItemPosition == adapter.itemCount - 1
                    if (isLastTab) elveNorFocusAnchor else null
                }

                else -> null
            }
        }
    }

    private fun createTabListener(binding: GroupedValsaLioSectionBinding, handler: ItemEventHandler) =
        TabListener(binding, handler)

    private fun addTabDecoration(binding: GroupedValsaLioSectionBinding) {
        // Three margin rules go into one decoration: 16dp on the left, 8dp between tabs and 16dp
        // on the right. The decoration is added only when the tab adapter is first created.
        val horizontalPadding = binding.elveNorListRecyclerView.context.dpToPixelsInt(16)
        val tabSpacing = binding.elveNorListRecyclerView.context.dpToPixelsInt(8)
        binding.elveNorListRecyclerView.addItemDecoration(
            CompositeItemDecoration(
                ItemMargin(
                    Dimension.Fill,
                    Margin(left = horizontalPadding),
                ),
                ItemMargin(
                    // for tabs
                    Dimension.Sized.Auto,
                    Margin(left = tabSpacing),
                ),
                ItemMargin(
                    Dimension.Wrap,
                    Margin(right = horizontalPadding),
                )
            )
        )
    }

    /**
     * position here is the tab index and shadows the field; this.position is still the shelf
     * position passed to the handler.
     */
    private fun loadTabSectionSelected(
        binding: GroupedValsaLioSectionBinding,
        position: Int,
        handler: ItemEventHandler,
    ) {
        Log2.debug(TAG, "[loadTabSectionSelected] tabPosition: %s", position)
        // The method returns quietly when the index is outside groups or the group has no lazy
        // data to load.
        val group = groups.getOrNull(position) ?: return
        val lazyComponentData = group.jumpToGroup?.lazyComponentData ?: return
        // The adapter is read before the request; as? gives null when there is none, and then no
        // items are replaced.
        val itemAdapter = binding.categoryItemListRecyclerView.adapter as? BindingListTVAdapter<ValsaLioItem>

        handler.onResultClick(lazyComponentData, this.position, position, object : ModelSelectListener {
            override fun onSelected(section: CategoryTabItem) {
                // Replaced before the early returns below, so later paging reads this section's
                // cursors even when it has no items.
                valsaLioSection = section.data?.valsaLioSection
                updateAnalyticsData(section, valsaLioSection)
                val data = section.data?.valsaLioSection?.data ?: return
                val items = data.items ?: return
                val defaultSelectedPosition = data.initialItem ?: 0

                Log2.verbose(TAG, "[loadTabSectionSelected] items.size: %s, initialPosition: %s, first: %s, last: %s", items.size, defaultSelectedPosition, items.firstOrNull(), items.lastOrNull())
                itemAdapter?.replaceItems(items)

                val recyclerView = binding.categoryItemListRecyclerView
                recyclerView.setSelectedPosition(defaultSelectedPosition)
                // View holders are looked up only when the grid is laid out with no layout
                // pending. Otherwise GcsTabFocusListener waits for the next layout change to focus
                // defaultSelectedPosition.
                if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) {
                    val viewHolder = binding.categoryItemListRecyclerView.findViewHolderForAdapterPosition(defaultSelectedPosition)
                    Log2.verbose(TAG, "[loadTabSectionSelected] selectedPosition: %s, viewHolder: %s", binding.categoryItemListRecyclerView.selectedPosition, viewHolder)
                    viewHolder?.itemView?.requestFocus()
                } else {
                    recyclerView.addOnLayoutChangeListener(GcsTabFocusListener(binding, defaultSelectedPosition))
                }
            }
        })
    }

    /**
     * Sets the tab item only when one is bound, and always sets the item section, which may be
     * null.
     */
    private fun bindSection(binding: GroupedValsaLioSectionBinding, item: BffSection?) {
        // A bare ValsaLioSection keeps the tab item bound before it.
        (item as? CategoryTabItem)?.let { binding.categoryTabItem = it }
        binding.categoryItem = valsaLioSection
    }

    /**
     * Both the tab adapter's marked tab and the grid's selected position move, so highlight and
     * focus stay together. Example: groups [a, b, c] with groupId c selects tab 2.
     */
    private fun selectTabForGroup(binding: GroupedValsaLioSectionBinding, groupId: String?, groups: List<ContentGroup>) {
        // An item of no known group leaves the tab selection as it is.
        val tabPosition = groups.indexOfFirst { it.id == groupId }
        if (tabPosition < 0) return
        (binding.elveNorListRecyclerView.adapter as? ElveNorAdapterTV)?.setSelectedPosition(tabPosition)
        binding.elveNorListRecyclerView.setSelectedPosition(tabPosition)
    }

    /**
     * Gives every item its current adapter index. Example: prepending 10 items to 20 moves the old
     * first item to index 10.
     */
    private fun renumberItemAnalytics(adapter: BindingListTVAdapter<ValsaLioItem>) {
        for (index in 0 until adapter.itemCount) {
            adapter.getItem(index)?.item?.analyticsData?.positionIndex = index
        }
    }

    /**
     * Equal positions give null, so a focus event that did not move starts no load.
     */
    private fun resolveScrollDirection(position: Int, prevPosition: Int): Side? = when {
        position > prevPosition -> Side.RIGHT
        position < prevPosition -> Side.LEFT
        else -> null
    }

    private fun onChildFocusedInternal(
        binding: GroupedValsaLioSectionBinding,
        handler: ItemEventHandler,
        adapter: BindingListTVAdapter<ValsaLioItem>,
        position: Int,
        prevPosition: Int,
    ) {
        // The value is -1 on an empty list. getItem may return null, and a null item's group
        // matches no tab.
        val lastPosition = adapter.itemCount - 1
        val item = adapter.getItem(position)

        Log2.verbose(TAG, "[onChildFocused] position: %s, prevPosition: %s, lastPosition: %s", position, prevPosition, lastPosition)
        // The tab row follows the group of the focused item.
        selectTabForGroup(binding, item?.groupId, groups)

        val data = valsaLioSection?.data
        val dir = resolveScrollDirection(position, prevPosition)
        val loadPrevThreshold = 8
        val loadNextThreshold = 8

        // Loading fires on any move within a threshold of either end; a cursor already requested
        // is not asked for again, so one cursor triggers one request. Example: with 40 items,
        // moving right onto position 31 or later loads the next page; moving left onto position 8
        // or earlier loads the previous page.
        if (dir == Side.LEFT && position <= loadPrevThreshold) {
            // A leftward move checks the previous page first; a single focus change never starts
            // both requests.
            Log2.warn(TAG, "[onChildFocused] load previous: %s", data?.previous)
            onLoadPreviousItems(binding, handler, data?.previous?.lazyComponentData, adapter)
        } else if (dir == Side.RIGHT && lastPosition - position <= loadNextThreshold) {
            Log2.warn(TAG, "[onChildFocused] load next: %s", data?.next)
            onLoadNextItems(binding, handler, data?.next?.lazyComponentData, adapter)
        }
    }

    private fun onLoadNextItems(
        binding: GroupedValsaLioSectionBinding,
        handler: ItemEventHandler,
        lazyData: LazyComponentData?,
        adapter: BindingListTVAdapter<ValsaLioItem>,
    ) {
        Log2.debug(TAG, "[onLoadNextItems] nextLazyData: %s", lazyData)
        // A null cursor means there are no more pages in that direction.
        val nextLazyData = lazyData ?: return
        if (nextLazyData === requestedNext) return
        // Recorded before the request, so focus moves while it is in flight do not send the same
        // cursor again.
        requestedNext = nextLazyData

        handler.onTileClick(nextLazyData, object : ModelClickListener {
            override fun onClicked(section: ValsaLioSection) {
                updateAnalyticsData(this@GroupedValsaLioSectionBinder.section, section)
                // Read before appending. Appending does not shift existing indexes, so the scroll
                // target is still the item the user had selected.
                val selectedPosition = binding.categoryItemListRecyclerView.selectedPosition
                val data = section.data

                Log2.verbose(TAG, "[onLoadNextItems] selectedPosition: %s, title: %s, size: %s, initialItem: %s, next: %s, previous: %s", selectedPosition, data?.title, data?.items?.size, data?.initialItem, data?.next, data?.previous)
                // The stored next cursor becomes the returned page's next; if that is null, paging
                // to the right stops.
                valsaLioSection?.data?.next = data?.next

                data?.items?.let {
                    adapter.addItemsToEnd(it)
                    renumberItemAnalytics(adapter)
                    binding.categoryItemListRecyclerView.smoothScrollToPosition(selectedPosition)
                }
            }
        })
    }

    private fun onLoadPreviousItems(
        binding: GroupedValsaLioSectionBinding,
        handler: ItemEventHandler,
        lazyData: LazyComponentData?,
        adapter: BindingListTVAdapter<ValsaLioItem>,
    ) {
        Log2.debug(TAG, "[onLoadPreviousItems] previousLazyData: %s", lazyData)
        val previousContent = lazyData ?: return
        if (previousContent === requestedPrevious) return
        // Recorded before the request, for the same reason as requestedNext.
        requestedPrevious = previousContent

        handler.onTileClick(previousContent, object : ModelClickListener {
            override fun onClicked(section: ValsaLioSection) {
                updateAnalyticsData(this@GroupedValsaLioSectionBinder.section, section)
                val data = section.data
                Log2.verbose(TAG, "[onLoadNextItems] title: %s, size: %s, initialItem: %s, next: %s, previous: %s", data?.title, data?.items?.size, data?.initialItem, data?.next, data?.previous)
                // The stored previous cursor becomes the returned page's previous; if that is
                // null, paging to the left stops.
                valsaLioSection?.data?.previous = data?.previous
                data?.items?.let {
                    // The prepend runs in a later main-thread message, not inside the callback. It
                    // shifts every existing index by the page size, and the renumbering then
                    // corrects the analytics.
                    binding.root.post {
                        adapter.addItemsToStart(it)
                        renumberItemAnalytics(adapter)
                    }
                }
            }
        })
    }

    private inner class TabListener(
        private val tabs: GroupedValsaLioSectionBinding,
        private val handler: ItemEventHandler,
    ) : GcsTabListener {

        /**
         * Forwards both positions to the handler unchanged.
         */
        override fun onTabFocused(tabPosition: Int, categoryPosition: Int) {
            Log2.debug(TAG, "[onItemFocusChange] row: %s, column: %s", tabPosition, categoryPosition)
            handler.onPositionSelected(tabPosition, categoryPosition)
        }

        /**
         * A click marks the tab in the adapter, scrolls the grid to it, and then loads that
         * group's items.
         */
        override fun onTabClicked(position: Int, item: GcsTabItem) {
            Log2.debug(TAG, "[onItemClick] position: %s, item: %s", position, item)
            (tabs.elveNorListRecyclerView.adapter as ElveNorAdapterTV).setSelectedPosition(position)
            tabs.elveNorListRecyclerView.setSelectedPositionSmooth(position)
            loadTabSectionSelected(tabs, position, handler)
        }
    }

    /**
     * Returns only when both are null. Otherwise the tab item gets the shelf position before the
     * item data is checked.
     */
    private fun updateAnalyticsData(section: CategoryTabItem?, continueSection: ValsaLioSection?) {
        if (continueSection == null && section == null) return

        section?.analyticsData?.position = position

        if (continueSection?.data == null) return

        // The tab item's analytics title comes from its shelf analytics list title, when there is
        // one.
        section?.shelfAnalytics?.let {
            section.analyticsData.title = it.listTitle
        }

        // Item indexes are assigned from the section's own item list; appended or prepended pages
        // are renumbered across the whole list once they are added to the adapter.
        continueSection.data?.items?.forEachIndexed { index, scrollItem ->
            scrollItem.item?.analyticsData?.positionIndex = index
            // Each item is linked to the tab item's analytics as its parent, or to null when no
            // tab item has been bound.
            scrollItem.item?.analyticsData?.parentAnalyticsData =
                section?.analyticsData
        }
    }
}
