/*
 * Pairs an optional view-all call to action with its shelf's analytics, reported as a view-all
 * button.
 */
package com.cylara.data.model.api.bff.items

import com.cylara.data.model.api.bff.CtaItem
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.ShelfAnalytics
import com.cylara.data.model.api.bff.Notifiable

data class ViewAllItem (
    val viewAllCta: CtaItem? = null,
    val shelfAnalytics: ShelfAnalytics
) : Item(), Notifiable {
    /**
     * Returns VIEW_ALL_BUTTON for every instance, whatever its fields hold.
     */
    override fun getComponent(): Item.ComponentType = Item.ComponentType.VIEW_ALL_BUTTON
}
