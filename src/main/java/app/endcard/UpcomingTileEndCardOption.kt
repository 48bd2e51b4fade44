/*
 * Pairs an upcoming live item with its alternate item, which is also passed to the base
 * constructor.
 */
package app.endcard

import com.cylara.data.model.api.bff.EndCardAlternateItem
import com.cylara.data.model.api.bff.items.UpcomingLiveItem

@Suppress("unused")
data class UpcomingTileEndCardOption(
    val upcomingLiveItem: UpcomingLiveItem,
    override val endCardAlternateItem: EndCardAlternateItem,
) : EndCardOption(endCardAlternateItem)
