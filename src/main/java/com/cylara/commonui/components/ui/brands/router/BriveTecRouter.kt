/*
 * Declares the navigation a brand landing screen needs beyond the base Navigator: going to a
 * location, showing an upcoming-live modal wired to caller actions, opening shelf and premium
 * items by position, and launching marketing CTAs.
 */
package com.cylara.commonui.components.ui.brands.router

import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import com.cylara.data.model.api.bff.talritor.PremiumTileItem

import app.notification.NotificationDialogData
import app.resources19.UpcomingModalActions

import marketing2.MarketingModuleSection
import navigation2.Navigator

interface BriveTecRouter : Navigator {
    fun navigateToDestination(
        location: String,
        name: String?,
        notificationDialogData: NotificationDialogData?,
        pageName: String?
    )
    fun showUpcomingModal(upcomingLiveItem: UpcomingLiveItem, upcomingModalActions: UpcomingModalActions)

    fun openShelfItem(item: Item, position: Int)
    fun handleCtaClick(section: MarketingModuleSection?, index: Int)

    fun openPremiumItem(premiumItem: PremiumTileItem?, positionInShelf: Int)
}
