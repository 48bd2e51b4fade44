package com.cylara.commonui.components.ui.player.live.guide

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import com.evrencoskun.tableview.TableView
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView
import com.evrencoskun.tableview.layoutmanager.ColumnLayoutManager

/**
 * Accessibility delegate for live guide cells that sets the traversal order between cells and keeps the scroll offsets of the rows in sync.
 */
class SelvaRoCellViewAccessibilityDelegate : AccessibilityDelegateCompat() {

    /**
     * Last layout position that lost accessibility focus; -1 means none yet, and hover events
     * reset it to 0.
     */
    private var lastPosition = -1

    /**
     * Compares input position to last focused position.
     */
    private fun comparePositionToLast(position: Int) : Int {
        // Returns 0 when nothing is recorded, 1 when the position is at or past the last one, and
        // -1 when it is before it.
        if (lastPosition == -1) {
            // If unset return equal
            return 0
        } else if (position >= lastPosition) {
            // If input position is greater than or equal to the last position
            return 1
        } else {
            // Assume input position is less than
            return -1
        }
    }

    /**
     * Finds the last view within a recycler view matching the accessibility event content description.
     */
    private fun findViewByDescription(root: CellRecyclerView, event: AccessibilityEvent): View? =
        (0 until root.childCount).map { root.getChildAt(it) }
            .lastOrNull { it.contentDescription == event.contentDescription }

    /**
     * Safely returns column layout manager or null depending on found a cell adapter.
     */
    private fun getColumnLayoutManager(root: View): ColumnLayoutManager? =
        (root as? CellRecyclerView)?.layoutManager as? ColumnLayoutManager

    companion object

    /**
     * Helper to compute the id of the cell a row header is traversed after, i.e. the last cell of the previous row.
     * @param [id] the id of a row header to use to compute the appropriate id.
     * @param [host] the adapter view of the [id] parameter, used to find the appropriate cell's id.
     */
    private fun computeTraversalAfterId(id: Int, host: View): Int {
        // Get the id of the previous row header
        val cleanId = (id - 1000)
        // Get the cell count of the previous row or default to 0 if it is not found
        val nextRecyclerViewCount = ((host.parent as? CellRecyclerView)?.parent as? TableView)?.cellRecyclerView?.layoutManager?.findViewByPosition((id / 1000) - 2).let { it as? CellRecyclerView }?.adapter?.itemCount ?: 0
        // Example: header id 3000 with 5 cells in the row at position 1 gives 2000 + 5 = 2005, the
        // id of that row's last cell.
        return cleanId + nextRecyclerViewCount
    }

    /**
     * Returns true if a cell is at position 0, I.E. the 1st item in the row.
     */
    private fun isFirstInRow(host: View): Boolean {
        val adapter = (host.parent as? CellRecyclerView) ?: return false
        // Return true if layout position is 0
        return adapter.layoutManager?.getPosition(host) == 0
    }

    /**
     * Returns true if a cell is at the final position in the row.
     */
    private fun isLastInRow(host: View): Boolean {
        // Find recycler view for cell view
        val adapter = (host.parent as? CellRecyclerView) ?: return false
        val itemCount = adapter.adapter?.itemCount ?: return false
        val layoutManager = adapter.layoutManager ?: return false
        // If item count minus 1 matches its layout position then return true
        return itemCount - 1 == layoutManager.getPosition(host)
    }

    /**
     * Checks if id is a row header id.
     *
     * @param [id] integer id of cell
     */
    private fun isRowHeaderId(id: Int): Boolean = (id % 1000) == 0

    /**
     * Finds view within [TableView] by ID.
     */
    private fun View.findView(id: Int) = (this.parent.parent as? TableView)?.findViewById<View>(id)

    /**
     * Finds and returns the [TableView] by looking up 3 parents from a cell view.
     */
    private fun getTableView(host: ConstraintLayout): TableView? = ((host.parent as? CellRecyclerView)?.parent as? CellRecyclerView)?.parent as? TableView

    /**
     * Helper function to find the adapter layout views of the previous view of this view and sets their indexes in the traversal property.
     */
    private fun setTraversalAfterView(
        id: Int,
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        // Cell ids are row id plus column + 1, so id - 1 is the previous cell, or the row header
        // for the first cell (3001 - 1 = 3000).
        info.setTraversalAfter((host as ConstraintLayout).let(::getTableView)?.findViewById(id - 1))
    }

    /**
     * Helper function to find the adapter layout views of the next view of this view and sets their indexes in the traversal property.
     */
    private fun setTraversalBeforeView(id: Int, host: View, info: AccessibilityNodeInfoCompat) {
        // (id / 1000 + 1) * 1000 is the next row's header; e.g. 2003 maps to header 3000.
        info.setTraversalBefore((host as ConstraintLayout).let(::getTableView)?.findViewById((id / 1000 + 1) * 1000))
    }

    /**
     * Returns true if a given position is not within the visible view holder positions.
     */
    private fun isNotVisible(visiblePositions: List<Int>, newFocusPosition: Int): Boolean = !visiblePositions.contains(newFocusPosition)

    /**
     * Computes cell id given column and row positions.
     */
    fun getCellId(columnPosition: Int, rowPosition: Int): Int = ((rowPosition + 1) * 1000) + (columnPosition + 1)

    /**
     * Computes a row id given a row position.
     */
    fun getRowId(rowPosition: Int): Int = (rowPosition + 1) * 1000

    /**
     * Syncs the scroll offsets of the sibling rows that are not being dragged and of the column header with the scrolled row.
     */
    private fun syncScrolledPositions(host: View, parent: ViewGroup) {
        // If its a CellRecyclerView
        if (host is CellRecyclerView) {
            // Try to find parent of this cell (the row)
            (host.parent as? CellRecyclerView)?.run {
                // If we have one
                // For each of the children of the row
                var i = 0
                // Every row child other than the scrolled one and any row the user is dragging is
                // moved by the offset difference, so all rows end at the scrolled row's offset.
                while (i < this.childCount) {
                    // Attempt to find matching cell recycler view
                    (this.getChildAt(i) as? CellRecyclerView)?.let { row ->
                        // If its not the row we are displaying
                        val hostRow = if (row != host && (row.scrollState != RecyclerView.SCROLL_STATE_DRAGGING)) {
                            // Target it for syncing
                            row
                        } else {
                            // Not a target for now
                            null
                        }

                        hostRow?.let {
                            // Sync this row
                            it.scrollBy(
                                host.scrolledX - it.scrolledX,
                                host.scrolledY - it.scrolledY
                            )
                        }
                    }
                    // Incremented outside the cast so non-row children are skipped instead of
                    // looping forever.
                    ++i
                }

                (parent.parent as? TableView)?.columnHeaderRecyclerView?.apply {
                    // Sync the column header
                    this.scrollBy(
                        host.scrolledX - this.scrolledX,
                        host.scrolledY - this.scrolledY
                    )
                }
            }
        }
    }

    /**
     * Scrolls a table view to the start.
     */
    private fun scrollToStart(view: TableView) {
        // Position 0 in the column header and in every row is the first column.
        scrollAllToPosition(view, 0)
    }

    /**
     * Scrolls all visible cell recycler view children to the requested position.
     */
    private fun scrollAllToPosition(view: TableView, position: Int) {
        // Only rows currently laid out as children are scrolled; recycled rows keep their own
        // offsets.
        view.columnHeaderRecyclerView.layoutManager?.scrollToPosition(position)
        val insertIndex = view.cellRecyclerView.childCount
        if (insertIndex >= 0) {
            // The range is inclusive, so the last index is one past the children; getChildAt
            // returns null there and the safe cast skips it.
            for(i in 0..insertIndex) {
                (view.cellRecyclerView.getChildAt(i) as? CellRecyclerView)?.layoutManager?.scrollToPosition(position)
            }
        }
    }

    override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
        // Only focus-cleared events drive the wrap-back to the first column; other events just go
        // to super.
        if(event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
            // Get parent cell recycler view of the cell layout
            ((host as? ConstraintLayout)?.parent as? CellRecyclerView)?.run {
                // Get number of cells in row
                val itemCount = adapter?.itemCount ?: 0
                // Get the position of this cell
                val position = layoutManager?.getPosition(host) ?: -1
                // Get the position of the last cell in the row
                val objectPosition = itemCount - 1
                // If we are on the final position
                if (position == objectPosition) {
                    // If we are moving forward or the row starts here
                    if(comparePositionToLast(position) == 1 || position == 0) {
                        // After leaving the last cell going forward, or in a one-cell row, the
                        // whole table scrolls back to the start so the next row starts at column
                        // 0.
                        getTableView(host as ConstraintLayout)?.apply {
                            // Scroll all row recyclerviews and column row to the start
                            scrollToStart(this)
                        }
                    }
                }
                // Recorded even when no scroll happened, so the next comparison uses this cell; -1
                // when the layout manager is missing.
                lastPosition = position
            }
        }
        super.onInitializeAccessibilityEvent(host, event)
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        val id = host.id
        // Row headers go before their first cell (id + 1) and after the previous row's last cell,
        // found through computeTraversalAfterId.
        if (isRowHeaderId(id)) {
            info.setTraversalBefore(host.findView(id + 1))
            // isFirstInRow is false for headers not placed as cells, so the after link is set
            // whenever the header is not at cell position 0.
            if (isFirstInRow(host).not()){
                info.setTraversalAfter(host.findView(computeTraversalAfterId(id, host)))
            }
        } else if (isLastInRow(host)
            && isFirstInRow(host)
        ) {
            // A one-cell row needs both links: after its header and before the next row.
            setTraversalBeforeView(id, host, info)
            setTraversalAfterView(id, host, info)
        } else if (isLastInRow(host)) {
            setTraversalBeforeView(id, host, info)
        } else if (isFirstInRow(host)) {
            setTraversalAfterView(id, host, info)
        }
        super.onInitializeAccessibilityNodeInfo(host, info)
    }

    override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
        when (event.eventType) {
            // Hovering resets the last position to 0 so the next focus-cleared comparison counts
            // as moving forward from the start.
            AccessibilityEvent.TYPE_VIEW_HOVER_ENTER, AccessibilityEvent.TYPE_VIEW_HOVER_EXIT -> lastPosition = 0
        }
        super.onPopulateAccessibilityEvent(host, event)
    }


    override fun onRequestSendAccessibilityEvent(
        host: ViewGroup,
        child: View,
        event: AccessibilityEvent
    ): Boolean {
        // Events still go to super after this handling, so other accessibility delegates receive
        // them unchanged.
        when (event.eventType) {
            // We are scrolling, sync the scroll offsets of all rows with the one being scrolled
            AccessibilityEvent.TYPE_VIEW_SCROLLED -> syncScrolledPositions(child, host)
            // A cell got accessibility focus. Find its column and check if it is among the layout manager's visible view holders.
            AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED -> {
                // Get cell layout manager
                getColumnLayoutManager(child)?.let { layoutManager ->
                        // Unpack all visible view holder positions
                        (layoutManager.visibleViewHolders.toList().map { it.adapterPosition })
                            .let { visibleViewPositions ->
                                // Find matching view
                                findViewByDescription(
                                    child as CellRecyclerView,
                                    event
                                )
                                    // Get its column position
                                    ?.let(layoutManager::getPosition)?.run {
                                        // If this is not in the visible set
                                        if (isNotVisible(visibleViewPositions, this)) {
                                            // Scroll to the view that is not visible yet
                                            layoutManager.scrollToPosition(
                                                this
                                            )
                                            // Sending TYPE_VIEW_SCROLLED from the row runs
                                            // syncScrolledPositions through this delegate, so the
                                            // other rows and the column header follow.
                                            child.sendAccessibilityEvent(
                                                AccessibilityEvent.TYPE_VIEW_SCROLLED
                                            )
                                        }
                                    }
                            }
                }
            }
        }
        return super.onRequestSendAccessibilityEvent(host, child, event)
    }
}
