/*
 * Supplies HomeContent by wrapping one Page in three adapters. Each getter builds a new adapter on
 * every access. Because of this, SmartTileContent and FeaturedPageContent repeat their
 * construction-time lookups, and two reads never return the same instance.
 */
package valsalio

import app.auth.HomeContent
import app.auth.ShowHomeRail
import app.auth.ShowHomeTile
import app.auth.ShowInfo
import com.cylara.data.model.api.bff.Page
import com.cylara.data.model.api.bff.PageAnalytics
import com.cylara.data.model.api.bff.PageData

/**
 * A HomeContent implementation built from a Page.
 * Rails: PageSections, Header: SmartTileContent, Footer: FeaturedPageContent.
 */
open class ValsaLioPage(
    open val page: Page,
    private val metadata: PageData,
    open val pageAnalytics: PageAnalytics
) : HomeContent {

    override val rails: ShowHomeRail
        get() = PageSections(page)

    override val header: ShowHomeTile
        get() = SmartTileContent(page)

    override val footer: ShowInfo
        get() = FeaturedPageContent(page)
}
