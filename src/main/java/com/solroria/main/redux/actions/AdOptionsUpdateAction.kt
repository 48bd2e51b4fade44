package com.solroria.main.redux.actions

import com.solroria.common.models.AdOptions
import org.rekotlin.Action

/**
 * Sets the ad options in our global state.
 *
 * @property adOptions ([AdOptions])
 */
class AdOptionsUpdateAction(val adOptions: AdOptions) : Action
