package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Updates the current ad break identifier.
 *
 * @property breakId (String?)
 */
class AdBreakIdUpdatedAction(val breakId: String?) : Action
