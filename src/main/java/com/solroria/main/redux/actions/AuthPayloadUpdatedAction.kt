package com.solroria.main.redux.actions

import com.solroria.main.auth.ClientAuthPayload
import org.rekotlin.Action

/**
 * Update the [payload] for use by various middleware components.
 *
 * @property payload ([ClientAuthPayload])
 */
class AuthPayloadUpdatedAction(val payload: ClientAuthPayload) : Action
