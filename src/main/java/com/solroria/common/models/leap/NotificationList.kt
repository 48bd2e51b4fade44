package com.solroria.common.models.leap

/**
 * A wrapper list on api notification field response
 */
data class NotificationList(
    val notifications: List<NotificationDto>
) {
    /**
     * Converted once at construction, so every read of notificationList returns the same mapped
     * list.
     */
    private val list = notifications.asNotifications()

    val notificationList: List<Notification> get() = list
}
