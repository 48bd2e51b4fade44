package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Sets the size of the player view.
 *
 * @property width (Int)
 * @property height (Int)
 */
class PlayerDimensionsUpdatedAction(val width: Int, val height: Int) : Action
