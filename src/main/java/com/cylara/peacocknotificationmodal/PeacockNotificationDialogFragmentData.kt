package com.cylara.peacocknotificationmodal

import app.notification.PeacockNotificationInputData
import java.io.Serializable

/**
 * Data class representing the complete data for the Peacock Notification Dialog Fragment.
 *
 * @param inputData The input data object containing notification content (text, images)
 * @param inputAnalytics The input analytics object containing data for tracking user interactions
 */
data class PeacockNotificationDialogFragmentData(
    val inputData: PeacockNotificationInputData?,
    val inputAnalytics: PeacockNotificationInputAnalytics?,
) : Serializable {
    /**
     * Gets the analytics data.
     */
    val analytics: PeacockNotificationInputAnalytics?
        get() = inputAnalytics
}
