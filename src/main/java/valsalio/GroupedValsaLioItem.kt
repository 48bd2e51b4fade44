package valsalio

import app.auth.ShowHomeSource
import com.cylara.data.model.api.bff.CategoryTabItem

/**
 * Wraps a CategoryTabItem so getSource returns the same instance it was built with.
 */
open class GroupedValsaLioItem(
    private val groupedValsaLioSection: CategoryTabItem
) : ShowHomeSource {

    override val source: CategoryTabItem get() = groupedValsaLioSection
}
