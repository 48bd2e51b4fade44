package com.cylara.commonui.components.ui.home.view

import adapter.ItemAdapter
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.PlaceholderSection
import com.cylara.data.model.api.bff.ShelfSection

/**
 * Replaces the placeholder with the loaded sections, or, when the placeholder is gone,
 * swaps in sections matching existing shelves by machine name. With no loaded sections
 * the placeholder is removed.
 */
fun applyShelfUpdate(
    pair: Pair<PlaceholderSection, List<BffSection>>,
    shelfList: ItemAdapter<BffSection>?,
) {
    shelfList ?: return

    if (pair.second.isNotEmpty()) {
        val compList = shelfList.list.toMutableList()
        // Placeholder found: it is replaced in place by the loaded sections. For example, with the
        // placeholder at index 2 and 3 sections loaded, items 2 to 4 are reported as inserted.
        compList.indexOf(pair.first).also { placeholderIndex ->
            if (placeholderIndex >= 0) {
                // The removal of the placeholder row and the insertion of the loaded sections are
                // both reported.
                compList.removeAt(placeholderIndex)
                compList.addAll(placeholderIndex, pair.second)
                shelfList.updateList(compList)
                shelfList.refreshItems(compList)
                shelfList.notifyItemRemoved(placeholderIndex)
                shelfList.notifyItemRangeInserted(placeholderIndex, pair.second.size)
            } else {
                // No placeholder: each loaded section replaces the first shelf with the same
                // machine name, and sections with no match are dropped.
                pair.second.forEach { sectionModel ->
                    val targetMachineName = (sectionModel as? ShelfSection)?.meta?.machineName
                    var targetIndex = -1
                    // none() stops at the first match, so only the first shelf with a duplicate
                    // machine name is replaced.
                    compList.indices.none { index ->
                        val shelf = compList[index] as? ShelfSection
                        if (targetMachineName != null && targetMachineName == shelf?.meta?.machineName) {
                            targetIndex = index
                            true
                        } else {
                            false
                        }
                    }
                    if (targetIndex >= 0) {
                        compList[targetIndex] = sectionModel
                        shelfList.updateList(compList)
                        shelfList.refreshItems(compList)
                        shelfList.notifyItemChanged(targetIndex)
                    }
                }
            }
        }
    } else {
        val compList = shelfList.list?.toMutableList() ?: return
        val placeholderIndex = compList.indexOf(pair.first)
        // The placeholder is removed wherever it is found.
        if (placeholderIndex >= 0) {
            compList.removeAt(placeholderIndex)
            shelfList.updateList(compList)
            shelfList.refreshItems(compList)
            shelfList.notifyItemRemoved(placeholderIndex)
        }
    }
}
