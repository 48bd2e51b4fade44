/*
 * Helpers for a category item binding: route a section to its binder by concrete type, turn a
 * position change into a scroll side, and move the tab list to a given content group.
 */
package app.player2

import app.databinding7.CategoryItemBinding
import app.elvenor.GcsTabAdapter
import app.logging.Log2
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.CategoryTabItem
import com.cylara.data.model.api.bff.ContentGroup
import com.cylara.data.model.api.bff.ValsaLioSection

internal fun CategoryItemBinding.dispatchSection(section: BffSection) = when (section) {
    is CategoryTabItem -> bindCategoryTabItem(section)
    is ValsaLioSection -> bindValsaLioSection(section)
    else -> Unit
}

/**
 * Example: moving to position 3 from 5 gives -2, so LEFT; equal positions give null.
 */
internal fun computeScrollDirection(position: Int, prevPosition: Int): Side? =
    (position - prevPosition).let {
        when {
            it < 0 -> Side.LEFT
            it > 0 -> Side.RIGHT
            else -> null
        }
    }

internal fun CategoryItemBinding.selectTabByGroupId(groupId: String?, groups: List<ContentGroup>) {
    val selectedPosition = elveNorList.selectedPosition
    val groupIndex = groups.indexOfFirst { it.id == groupId }
    Log2.debug(
        "GcsSectionAdapterTV",
        "[selectTabByGroupId] selectedPosition: %s, groupId: %s, groupIndex: %s",
        selectedPosition,
        groupId,
        groupIndex,
    )
    // Skips when the id is absent (indexOfFirst gives -1) or already selected; the adapter's
    // selected position is set before the smooth scroll so both agree.
    if (groupIndex != -1 && selectedPosition != groupIndex) {
        (elveNorList.adapter as GcsTabAdapter).setSelectedPosition(groupIndex)
        elveNorList.setSelectedPositionSmooth(groupIndex)
    }
}
