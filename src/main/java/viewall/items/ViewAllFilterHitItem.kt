package viewall.items

import com.cylara.logic.model.viewall.ViewAllResponse
import viewall.ViewAllFilterItem

/**
 * A date filter of the view-all screen, read from a search hit's properties. The blank hit that
 * the view model puts first has no date: it is the "all dates" entry.
 */
class ViewAllFilterHitItem(
    hit: ViewAllResponse.Hit?,
    override val position: Int,
) : ViewAllFilterItem {

    private val properties = hit?.algoliaProperties
    override val eventDate: String = properties?.eventDate ?: ""
    override val displayDate: String = properties?.dateFormats?.firstOrNull() ?: eventDate
    override val localStartTimestamp: String = properties?.localStartTimestamp?.takeIf { it != 0 }?.toString() ?: ""
    override val localEndTimestamp: String = properties?.localEndTimestamp?.takeIf { it != 0 }?.toString() ?: ""
    override var isSelected: Boolean = false
    override val label: String = displayDate

    override fun toString(): String = ViewAllFilterItem.ViewAllFilterItemFormatter.describe(this)
}
