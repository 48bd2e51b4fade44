package com.solroria.main.redux.actions

import com.solroria.common.models.leap.Notification
import org.rekotlin.Action

/**
 * Triggered when we receive a Notification from Leap
 * @property notification protocol buffer notification
 */
class NotificationReceivedAction(val notification: Notification) : Action
