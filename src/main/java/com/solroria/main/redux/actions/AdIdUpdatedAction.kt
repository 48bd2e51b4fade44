package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Raised when the ad identifer changes.
 *
 * @property adId (String?)
 */
class AdIdUpdatedAction(val adId: String?) : Action
