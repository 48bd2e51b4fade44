package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Triggered when the player has ben created with content ready to play
 * @property isReady whether or not the player is ready to play
 */
class PlayerReadyStateChangedAction(val isReady: Boolean) : Action
