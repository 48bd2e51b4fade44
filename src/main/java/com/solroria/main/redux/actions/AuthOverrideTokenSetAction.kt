package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Sets the override token for the `authToken`.
 *
 * @property authOverrideToken (String)
 */
class AuthOverrideTokenSetAction(val authOverrideToken: String) : Action
