package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Sets the absolute video time.
 *
 * @property absTime (Long)
 */
class AbsTimeUpdatedAction(val absTime: Long) : Action
