package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Triggered when we enter or exit the pending camera change interval
 * @property isChanged  - boolean indicating if there is a camera mismatch
 */
class PendingCameraChangedAction(val isChanged: Boolean) : Action
