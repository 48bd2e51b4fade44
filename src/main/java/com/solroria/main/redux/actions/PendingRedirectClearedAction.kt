/*
 * Rekotlin action with no payload; dispatching its type is the whole signal.
 */
package com.solroria.main.redux.actions

import org.rekotlin.Action

class PendingRedirectClearedAction() : Action
