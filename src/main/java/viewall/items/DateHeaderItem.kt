package viewall.items

import viewall.ViewAllItem

/**
 * The header put before each group of results of one date, when no date filter is chosen.
 */
data class DateHeaderItem(val date: String) : ViewAllItem
