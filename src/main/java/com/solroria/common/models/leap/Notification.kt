package com.solroria.common.models.leap

/**
 * A configuration model parsed from Leap ContentJSON v3.x
 * Fields used by Leap v3.x configuration {@see ContentJSON}.
 */
data class Notification(
        /**
         * Notification identifier
         */
        val identifier: Int?,
        /**
         * Display Text
         */
        val displayText: DisplayText?,
        /**
         * Action on fan click
         */
        val action: NotificationActionType?,
        /**
         * Pid
         */
        val newPID: String,
        val notificationDuration: Int?
)
