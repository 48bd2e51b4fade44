/*
 * Models one tab: an id used as the adapter's stable id, a title, and a mutable selected flag.
 */
package com.cylara.app.feature.adapters.section.linksselectablegroup

import androidx.recyclerview.widget.RecyclerView

class TabItem(
        val id: Long = RecyclerView.NO_ID,
        val title: String = "",
        var isSelected: Boolean = false
) {

    /**
     * All three fields are compared, and `hashCode` mixes the same fields with the factor 31. So
     * flipping `isSelected` makes the tab unequal to its earlier state and changes its hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabItem) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (isSelected != other.isSelected) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "LsgTabItem(id=$id, title=$title, selected=$isSelected)"
    }
}
