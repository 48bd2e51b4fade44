package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Sets the CDN key in our global state.
 *
 * @property cdn (String)
 */
class CDNAction(val cdn: String) : Action
