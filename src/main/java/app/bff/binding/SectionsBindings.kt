package app.bff.binding

import androidx.databinding.BindingAdapter
import com.cylara.commonui.components.ui.bffcomponent.adapter.updateSections
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel
import com.cylara.data.model.api.bff.BffSection
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView
import com.nbcu.tve.bravotv.androidtv.R
import adapter.SectionsAdapter
import settings.ui.AdapterFactory
import gardatix.coordinator.Coordinator

/**
 * Custom binding that will display BFF sections.
 *
 * When the view already has a [SectionsAdapter], that adapter is reused and its sections are
 * replaced with [updateSections]. Otherwise a new adapter is created by the application, if it is
 * an [AdapterFactory].
 */
@BindingAdapter("sections", "bffViewModel", "gardatixCoordinator")
fun ShelfRecyclerView.setSections(
    sections: List<BffSection>?,
    bffViewModel: BffViewModel<*, *, *>,
    gardatixCoordinator: Coordinator?
) {
    // A null list leaves the current adapter and its content untouched rather than clearing it.
    if (sections == null) return

    // Reusing an existing SectionsAdapter keeps scroll and view state across updates instead of
    // rebuilding the list.
    val existingAdapter = adapter as? SectionsAdapter<BffSection>
    if (existingAdapter == null) {
        // If the application is not an AdapterFactory, no adapter is set and the sections are not
        // shown.
        context.applicationContext.let { context ->
            if (context is AdapterFactory) {
                adapter = context.createAdapter(
                    this,
                    R.id.categoryItemListRecyclerView,
                    sections,
                    bffViewModel,
                    gardatixCoordinator
                )
            }
        }
    } else {
        existingAdapter.updateSections(sections)
    }
}
