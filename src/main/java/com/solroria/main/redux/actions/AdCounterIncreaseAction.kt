package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Increases the ad counter by one (1).
 */
class AdCounterIncreaseAction : Action
