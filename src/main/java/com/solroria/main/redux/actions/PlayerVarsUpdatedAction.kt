package com.solroria.main.redux.actions

import com.solroria.common.models.PlayerVars
import org.rekotlin.Action

/**
 * Triggered when redux needs to persist a playerVars object
 * @property playerVars a PlayerVars instance
 */
class PlayerVarsUpdatedAction(val playerVars: PlayerVars) : Action
