package com.solroria.main.redux.actions

import com.solroria.main.auth.MultiCdnAuthResponse
import org.rekotlin.Action

/**
 * Triggered when multi cdn provider successfully gets a response from the decisioning api
 */
class MultiCdnAuthResponseReceived(val response: MultiCdnAuthResponse) : Action
