package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Sets the click state of an ad.
 *
 * @property adId (String?)
 */
class AdClickedAction(val adId: String?) : Action
