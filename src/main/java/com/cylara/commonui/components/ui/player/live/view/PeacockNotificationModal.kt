package com.cylara.commonui.components.ui.player.live.view

import com.cylara.data.model.api.bff.ItemAnalytics
import com.cylara.data.model.api.bff.PeacockNotificationData

/**
 * The peacock notification of a live tile as the app's notification modal data (app.notification,
 * mapped like the dialog data beside it), which the home view models hand to the router: [pair]'s
 * first supplies the display fields, second the analytics ones.
 */
fun toPeacockNotificationModal(pair: Pair<PeacockNotificationData, ItemAnalytics>): app.notification.NotificationDialogData {
    val (notification, analytics) = pair
    return app.notification.NotificationDialogData(
        notification.run {
            app.notification.PeacockNotificationInputData(
                headline,
                message,
                logo?.imageUrl,
                logoAltText,
                portraitImage?.imageUrl,
                landscapeImage?.imageUrl,
                dismissText,
                app.notification.CallToAction(cta?.ctaLink?.text)
            )
        },
        analytics.run {
            app.notification.PeacockNotificationInputAnalytics(
                brand?.title,
                title,
                seasonNumber,
                entityTitle,
                notification.cta?.analytics?.destination,
                notification.cta?.analytics?.destinationType.toString(),
                "1",
                "Peacock Live Stream Modal"
            )
        }
    )
}
