package com.cylara.app.feature.adapters.section.linksselectablegroup

// LSG -> Links Selectable Group i.e. Tab section
interface TabSelectionListener {
    /**
     * shelfPosition identifies the shelf; itemPosition is the tab's adapter position, possibly
     * NO_POSITION.
     */
    fun onTabFocused(shelfPosition: Int, itemPosition: Int)
    fun onTabClicked(position: Int, title: String)
}
