package com.solroria.main.redux.actions

import com.solroria.main.events.NotificationEvent
import org.rekotlin.Action

/**
 * Triggered when there is an event we want to send back to the server which we couldn't set synchronously when the listener was invoked
 * @property pendingEvent the pending event
 */
class PendingOutboundNotificationEventDefinedAction(
    val pendingEvent: NotificationEvent
) : Action
