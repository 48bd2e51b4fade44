package valsalio

import app.auth.ShowHomeRail
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.Page

/**
 * An implementation of ShowHomeRail backed by the sections of a Page.
 * - items: the page's sections, or an empty list.
 * - isCollapsible: whether the first section is a grouped continuous scroll or a selectable links group.
 */
class PageSections(private val page: Page) : ShowHomeRail {

    override val items: List<BffSection>
        get() = page.data?.sections ?: emptyList()

    /**
     * False when items is empty, including when page data or sections are null; only the first
     * section is inspected.
     */
    override val isCollapsible: Boolean
        get() = items.firstOrNull()?.component == BffSection.SectionComponent.GROUPED_CONTINUOUS_SCROLL ||
                items.firstOrNull()?.component == BffSection.SectionComponent.LINKS_SELECTABLE_GROUP
}
