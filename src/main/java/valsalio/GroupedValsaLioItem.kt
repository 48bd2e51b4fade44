package valsalio

import app.auth.ShowHomeSource
import com.cylara.data.model.api.bff.CategorySection

/**
 * Wraps a CategorySection so getSource returns the same instance it was built with.
 */
open class GroupedValsaLioItem(
    private val groupedValsaLioSection: CategorySection
) : ShowHomeSource {

    override fun getSource(): CategorySection = groupedValsaLioSection
}
