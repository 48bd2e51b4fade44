package com.solroria.common.models.leap

/**
 * Also known as notification content dto/model.
 */
data class NotificationDto(
    val id: String?,
    val pid: String?,
    val text: String?,
    val notificationDuration: Int?,
    val action: String?,
)
