package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Triggered when we should restart the player
 * @property shouldRestart - whether or not we should restart the player
 */
class RestartPlayerAction(val shouldRestart: Boolean) : Action
