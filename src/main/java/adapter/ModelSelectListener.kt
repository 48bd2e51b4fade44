/*
 * Callback that receives the CategoryTabItem a user selected.
 */
package adapter

import com.cylara.data.model.api.bff.CategoryTabItem

interface ModelSelectListener {
    fun onSelected(item: CategoryTabItem)
}
