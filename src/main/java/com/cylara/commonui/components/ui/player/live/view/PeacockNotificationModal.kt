package com.cylara.commonui.components.ui.player.live.view

import com.cylara.data.model.api.bff.ItemAnalytics
import com.cylara.data.model.api.bff.PeacockNotificationData

/**
 * The peacock notification of a live tile as the app's notification modal data (app.notification),
 * which the home view models hand to the router: the mapper beside it does the mapping.
 */
fun toPeacockNotificationModal(pair: Pair<PeacockNotificationData, ItemAnalytics>): app.notification.NotificationDialogData =
    pair.toNotificationDialogData()
