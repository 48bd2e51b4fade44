/*
 * Turns a pair of notification content and item analytics into dialog fragment data. The pair's
 * first element fills the text, image URLs and CTA text, and the second fills the analytics. Safe
 * calls make a missing logo, image, CTA or brand come through as a null field rather than an
 * error.
 */
package com.cylara.commonui.components.ui.player.live.view

import com.cylara.data.model.api.bff.ItemAnalytics
import com.cylara.data.model.api.bff.PeacockNotificationData
import app.notification.CallToAction
import app.notification.PeacockNotificationDialogFragmentData
import app.notification.PeacockNotificationInputAnalytics
import app.notification.PeacockNotificationInputData

fun Pair<PeacockNotificationData, ItemAnalytics>.toNotificationDialogData(): PeacockNotificationDialogFragmentData {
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
                // Inside second.run, "first" still means the pair's first element, so the
                // destination fields come from the notification's CTA. A null destinationType
                // becomes the string "null" through toString.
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
