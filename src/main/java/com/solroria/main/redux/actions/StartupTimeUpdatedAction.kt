package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Triggered when the startup time is updated
 * @property startupTime the updated startup time
 */
class StartupTimeUpdatedAction(val startupTime: Long) : Action
