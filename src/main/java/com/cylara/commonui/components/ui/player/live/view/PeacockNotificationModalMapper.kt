package com.cylara.commonui.components.ui.player.live.view

import com.cylara.data.model.api.bff.ItemAnalytics
import com.cylara.data.model.api.bff.PeacockNotificationData
import com.cylara.peacocknotificationmodal.CallToAction
import com.cylara.peacocknotificationmodal.PeacockNotificationDialogFragmentData
import com.cylara.peacocknotificationmodal.PeacockNotificationInputAnalytics
import com.cylara.peacocknotificationmodal.PeacockNotificationInputData

/**
 * first supplies the modal's display fields and second its analytics fields.
 */
fun Pair<PeacockNotificationData, ItemAnalytics>.toPeacockNotificationDialogData(): PeacockNotificationDialogFragmentData {
    return PeacockNotificationDialogFragmentData(
            first.run {
                PeacockNotificationInputData(
                    headline,
                    message,
                    logo?.imageUrl,
                    logoAltText,
                    portraitImage?.imageUrl,
                    landscapeImage?.imageUrl,
                    dismissText,
                    CallToAction(cta?.ctaLink?.text)
                )
            },
            second.run {
                // Inside second.run, first still resolves to the pair's PeacockNotificationData,
                // so the CTA destination comes from the notification, not the analytics item.
                PeacockNotificationInputAnalytics(
                    brand?.title,
                    title,
                    seasonNumber,
                    entityTitle,
                    first.cta?.analytics?.destination,
                    first.cta?.analytics?.destinationType.toString(),
                    "1",
                    "Peacock Live Stream Modal"
                )
            }
        )
}

/**
 * The same mapping onto the app's notification modal data (app.notification), which the home view
 * models hand to the router: [pair]'s first supplies the display fields, second the analytics ones.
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
