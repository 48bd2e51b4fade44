package com.cylara.peacocknotificationmodal

import java.io.Serializable

/**
 * Data class representing the analytics data for the Peacock Notification Dialog Fragment.
 *
 * @param brand The brand name.
 * @param title The title of the content.
 * @param seasonNumber The season number of the content.
 * @param entityTitle The title of the entity.
 * @param destination The destination.
 * @param destinationType The type of destination.
 * @param position The position of the element.
 * @param customShelfTitle The custom shelf title.
 */
data class PeacockNotificationInputAnalytics(
    val brand: String?,
    val title: String?,
    val seasonNumber: String?,
    val entityTitle: String?,
    val destination: String?,
    val destinationType: String?,
    val position: String?,
    val customShelfTitle: String?
) : Serializable
