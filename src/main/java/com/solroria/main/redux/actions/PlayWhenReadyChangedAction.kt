package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Triggered when the store needs to update its state for play when ready
 * @property playWhenReady the updated boolean of playWhenReady state
 */
class PlayWhenReadyChangedAction(val playWhenReady: Boolean) : Action
