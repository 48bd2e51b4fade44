/*
 * Binds a list of sections to a shelf RecyclerView: while the view has no adapter, one is built
 * through the application context acting as a factory; once an adapter exists, later binds only
 * hand it the new items.
 */
package bindings

import android.content.Context
import androidx.databinding.BindingAdapter
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel
import com.cylara.data.model.api.bff.BffSection
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView
import app.resources11.IdResources
import adapter.SectionsAdapter as ItemAdapter
import settings.ui.AdapterFactory
import gardatix.coordinator.Coordinator

object SectionsBindAdapter {
    /**
     * Id passed to the factory with every adapter it creates.
     */
    private val recyclerViewId = IdResources.categoryItemListRecyclerView

    @BindingAdapter("sections", "bffViewModel", "gardatixCoordinator")
    @JvmStatic
    fun <V : BffViewModel<*, *, *>?> bindSections(
        recyclerView: ShelfRecyclerView,
        sections: List<BffSection>?,
        bffViewModel: V,
        gardatixCoordinator: Coordinator?
    ) {
        // A null list leaves the current adapter and its items untouched.
        if (sections == null) return

        // The factory is asked only while the view has no adapter, so repeated binds reuse the
        // same adapter.
        val adapter = recyclerView.getAdapter() as ItemAdapter<BffSection>?
        if (adapter == null) {
            val applicationContext: Context = recyclerView.getContext().getApplicationContext()
            // If the application does not implement AdapterFactory, no adapter is set and nothing
            // is shown; the next bind tries again.
            if (applicationContext is AdapterFactory) {
                recyclerView.setAdapter(
                    (applicationContext as AdapterFactory).createAdapter(
                        recyclerView,
                        recyclerViewId,
                        sections,
                        bffViewModel,
                        gardatixCoordinator
                    )
                )
            }
        } else adapter.setItems(sections)
    }
}
