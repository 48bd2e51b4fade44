package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Triggered when the stall count is updated
 * @property stallCount the updated stall count
 */
class StallCountUpdatedAction(val stallCount: Int) : Action
