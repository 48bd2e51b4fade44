/*
 * Converts a guide program's notification item into a pair of its payload and analytics.
 */
package com.cylara.data.model.api.bff

fun GuideProgram.toPeacockNotificationData(): Pair<PeacockNotificationData, ItemAnalytics>? {
    val item = data?.guideProgramNotificationItem
    val itemAnalytics = item?.itemAnalytics
    // Returns null unless both analytics and payload exist.
    if (itemAnalytics != null && item?.peacockNotificationData != null) {
        return Pair(item.peacockNotificationData!!, itemAnalytics)
    }
    return null
}
