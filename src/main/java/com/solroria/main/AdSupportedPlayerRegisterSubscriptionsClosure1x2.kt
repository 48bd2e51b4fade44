/*
 * Suspend callback that passes a notification to the player's onPendingNotification, dropping
 * nulls so the player only ever sees a real notification.
 */
package com.solroria.main

import com.solroria.common.models.leap.Notification

internal class AdSupportedPlayerRegisterSubscriptionsClosure1x2(private val player: AdSupportedPlayer) : suspend (Notification?) -> Unit {
    override suspend operator fun invoke(notification: Notification?) {
        notification?.let {
            player.onPendingNotification(notification)
        }
    }
}
