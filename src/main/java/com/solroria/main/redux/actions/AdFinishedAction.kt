package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Indicates that an ad has finished.
 */
class AdFinishedAction : Action
