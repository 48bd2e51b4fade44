package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Triggered when we determine whether or not content is live
 * @property isLive - whether or not content is live
 */
class IsLiveUpdatedAction(val isLive: Boolean) : Action
