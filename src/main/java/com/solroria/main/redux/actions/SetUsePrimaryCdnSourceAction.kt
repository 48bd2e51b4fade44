package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Triggered when we determine whether or not the primary cdn source should be used
 * @property usePrimaryCdnSource whether the primary cdn source should be used
 */
class SetUsePrimaryCdnSourceAction(val usePrimaryCdnSource: Boolean) : Action
