/*
 * Feeds a list of sections into a shelf RecyclerView through data binding. The adapter is built
 * once and after that only its items are swapped. The first non-null list creates the adapter
 * through the application object, which must implement AdapterFactory. Every later list goes to
 * the existing adapter's replaceItemsCopied.
 */
package com.cylara.nbctvapp.ui.brand.bind

import androidx.databinding.BindingAdapter
import com.cylara.commonui.adapter.AdapterFactory
import com.cylara.commonui.components.base.adapter.MultiTypeAdapter
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator
import com.cylara.data.model.api.bff.Section
import com.cylara.nbctvapp.ui.brand.BrandViewIds
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView

object ShelfBindingAdapter {

    /**
     * Passed to the factory as the view id of each row's inner item list.
     */
    private val categoryItemListId = BrandViewIds.categoryItemListRecyclerView

    @JvmStatic
    @BindingAdapter(value = ["sections", "bffViewModel", "gardatixCoordinator"])
    fun <V : BffViewModel<*, *, *>> bindSections(
        recyclerView: ShelfRecyclerView,
        list: List<Section>?,
        model: V?,
        gardatixCoordinator: GardatixCoordinator?,
    ) {
        // A null list is ignored, so any current adapter and its items stay as they are.
        if (list != null) {
            // The nullable cast gives null when no adapter is set yet. Any adapter of another type
            // makes the cast throw.
            val adapter = recyclerView.adapter as MultiTypeAdapter?
            if (adapter == null) {
                val appContext = recyclerView.context.applicationContext
                // If the application is not an AdapterFactory, no adapter is set and this list is
                // dropped until the next binding.
                if (appContext is AdapterFactory) {
                   recyclerView.adapter = appContext
                        .createAdapter(recyclerView, categoryItemListId, list, model, gardatixCoordinator)
                }
            } else {
                adapter.replaceItemsCopied(list)
            }
        }
    }
}
