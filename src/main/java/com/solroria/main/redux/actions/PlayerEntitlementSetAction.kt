package com.solroria.main.redux.actions

import com.solroria.main.auth.PlayerEntitlement
import org.rekotlin.Action

/**
 * Triggered when the player receives a response from the entitlement api
 * @property playerEntitlement the player entitlement api response
 */
class PlayerEntitlementSetAction(val playerEntitlement: PlayerEntitlement) : Action
