package com.solroria.main.redux.actions

import com.solroria.common.models.leap.Notification
import org.rekotlin.Action

/**
 * Triggered when we have a pending redirect and we need to store it in redux
 * @property pendingRedirect the pending redirect notification
 */
class PendingRedirectDefinedAction(val pendingRedirect: Notification) : Action
