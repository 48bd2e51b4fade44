/*
 * Turns a page of search hits into list models, returning an empty list when the hits are null.
 */
package viewall.items

import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.logic.model.viewall.ViewAllResponse
import viewall.ViewAllFilterItem
import viewall.ViewAllItem

object ViewAllMapper {
    /**
     * Positions continue from listSize, so with 20 items already shown the first new hit gets
     * position 20.
     */
    fun mapToItems(
        items: List<ViewAllResponse.Hit>?,
        listSize: Int,
    ): List<ViewAllFilterItem> =
        items?.mapIndexed { index, hit ->
            ViewAllFilterHitItem(hit, index + listSize)
        } ?: emptyList()

    /**
     * Card positions restart at 0 on each call.
     */
    fun mapToCards(items: List<ViewAllResponse.Hit>?): List<ViewAllItem> =
        items?.mapIndexed { index, hit ->
            ViewAllHitItem(hit, index) {
                // Passed as a lambda, so nothing is read at mapping time.
                CloudPathManager.getInstance().authManager.isAuthenticated
            }
        } ?: emptyList()
}
