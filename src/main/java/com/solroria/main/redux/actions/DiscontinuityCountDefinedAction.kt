package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Sets the discontinuity count state.
 *
 * @property discontinuityCount (Integer)
 */
class DiscontinuityCountDefinedAction(val discontinuityCount: Int) : Action
