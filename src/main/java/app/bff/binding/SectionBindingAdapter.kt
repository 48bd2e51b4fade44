/*
 * Binds shelf, on-air-now shelf and placeholder sections to the section layout. For a
 * ShelfSection, bind first writes the position, title, sponsorship and machine name into the
 * section's analytics data and links each non-null item to it. Only after that does it pass the
 * section, the placeholder, the view model and the coordinator to the binding.
 */
package app.bff.binding

import androidx.databinding.ViewDataBinding
import events.EventHandler
import binder.ItemBinder
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.PlaceholderSection
import com.cylara.data.model.api.bff.ShelfSection
import com.nbcu.tve.bravotv.androidtv.R
import gardatix.coordinator.Coordinator

/**
 * Binder that associates shelf, on-air-now shelf and placeholder sections with the section layout
 * and fills in the analytics data of a shelf and its items.
 */
class SectionBindingAdapter(
    private val bffViewModel: BffViewModel<*, *, *>,
    private val gardatixCoordinator: Coordinator
) : ItemBinder<ViewDataBinding, BffSection> {

    override fun accepts(item: BffSection): Boolean =
        item.component == BffSection.SectionComponent.SHELF ||
            item.component == BffSection.SectionComponent.ON_AIR_NOW_SHELF ||
            item.component == BffSection.SectionComponent.PLACEHOLDER_SECTION

    override val layoutRes: Int
        get() = R.layout.bff_section

    override fun bind(
        binding: ViewDataBinding,
        item: BffSection,
        eventHandler: EventHandler<BffSection>?,
        position: Int
    ) {
        val shelfSection = item as? ShelfSection
        if (shelfSection != null) {
            applyShelfAnalytics(shelfSection, position)
        }
        // Each safe cast gives null when the section is not of that type, so the layout receives
        // null for whichever of the two variables does not match.
        val placeholder = item as? PlaceholderSection
        // Variable ids from the generated data binding class
        binding.setVariable(275, shelfSection)
        binding.setVariable(226, placeholder)
        binding.setVariable(19, bffViewModel)
        binding.setVariable(360, gardatixCoordinator)
    }

    private fun applyShelfAnalytics(shelfSection: ShelfSection, position: Int) {
        shelfSection.analyticsData.positionIndex = position
        // The data's list title is the default; when shelfAnalytics is present, its listTitle
        // replaces it, and its sponsorship flag, sponsor name and machine name are copied as well.
        shelfSection.analyticsData.title = shelfSection.data.listTitle
        shelfSection.shelfAnalytics?.let { shelfAnalytics ->
            shelfSection.analyticsData.title = shelfAnalytics.listTitle
            shelfSection.analyticsData.isSponsoredContent = shelfAnalytics.isSponsoredContent
            shelfSection.analyticsData.sponsorName = shelfAnalytics.sponsorName
            shelfSection.analyticsData.machineName = shelfAnalytics.machineName
        }
        // Each item's index in the list becomes its positionIndex, so three items get 0, 1 and 2.
        // Null entries are skipped but still use up an index. The tile binders read the parent
        // title and sponsor name from parentAnalyticsData.
        shelfSection.data.items?.indices?.forEach { itemIndex ->
            shelfSection.data.items?.get(itemIndex)?.let { item ->
                item.analyticsData.positionIndex = itemIndex
                item.analyticsData.parentAnalyticsData = shelfSection.analyticsData
                item.playlistMachineName = shelfSection.data.playlistMachineName
            }
        }
    }
}
