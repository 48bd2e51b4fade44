/*
 * Declares the navigation actions the home screen can ask its router for, on top of the base
 * Navigator. Taps on slides, items, marketing sections, premium tiles and replay tiles pass the
 * tapped model, and most also pass its position. Live entries pass a LiveId with shelf,
 * notification and content-type details. openDiscovery also takes the view used for a
 * shared-element transition.
 */
package com.cylara.commonui.components.ui.home.router

import android.view.View
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.SlideItem
import com.cylara.data.model.api.bff.items.LiveId
import com.cylara.data.model.api.bff.talritor.PremiumTileItem
import marketing2.MarketingModuleSection
import navigation2.Navigator
import app.notification.NotificationDialogData
import replay.ReplayItem
import app.resources19.UpcomingModalActions

interface HomeRouter : Navigator {
    fun openSlideItem(item: SlideItem?, position: Int)

    fun openItem(item: Item?, position: Int)

    fun showUpcomingLiveModal(item: Item?, listener: UpcomingModalActions)

    fun openDiscovery(items: List<Item?>?, position: Int, sharedElementView: View)

    fun openMarketingModule(section: MarketingModuleSection?, position: Int)

    fun openDestination(destination: String, dateFilter: String, originNav: String)

    fun openPremiumItem(premiumItem: PremiumTileItem?, position: Int)

    fun openTile(item: ReplayItem)

    fun openLiveItem(
        liveId: LiveId,
        shelfMachineName: String?,
        peacockNotification: NotificationDialogData?,
        contentType: String?,
    )
}
