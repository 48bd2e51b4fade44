package com.solroria.main.redux.actions

import com.solroria.main.datasources.affiliates.Affiliate
import org.rekotlin.Action

/**
 * Sets the [affiliates] collection for use throughout the app.
 *
 * @property affiliates (List<[Affiliate]>)
 */
class AffiliatesDefinedAction(val affiliates: List<Affiliate>?) : Action
