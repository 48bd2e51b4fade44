package com.solroria.common.models.leap

/**
 * The action a Leap notification asks for, sent as a number in NotificationDto.action.
 */
enum class NotificationActionType(val code: Int) {
    NONE(0),
    USER_MESSAGE(1),
    REDIRECT_USER(2),
    UPDATE_PID(3);

    companion object {
        fun fromInt(code: Int?): NotificationActionType =
            values().firstOrNull { it.code == code }
                ?: throw IllegalArgumentException("Unknown notification action $code")
    }
}
