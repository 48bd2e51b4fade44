/*
 * Converts API notification DTOs into Notification models, filling defaults for missing or
 * unparsable fields, and turns a Notification back into a string through a JsonConverter.
 */
package com.solroria.common.models.leap

import com.solroria.common.json.JsonConverter

fun List<NotificationDto>.asNotifications(): List<Notification> {
    return map { dto ->
        Notification(
            identifier = dto.id?.toIntOrNull() ?: -1,
            displayText = DisplayText(dto.text?: "", dto.notificationDuration ?: 0, 0),
            action = kotlin.runCatching {
                // A non-numeric action string makes toInt throw, and runCatching turns that, or
                // any failure inside fromInt, into a null action.
                NotificationActionType.fromInt(dto.action?.toInt())
            }.getOrNull(),
            newPID = dto.pid ?: "DEFAULT",
            notificationDuration = dto.notificationDuration
        )
    }
}

fun Notification.unwrapToString(jsonConverter: JsonConverter): String {
    return jsonConverter.unwrapJson(Notification::class, this)
}
