/*
 * Rekotlin action carrying one PlayerStatus value for the store's reducers to read.
 */
package com.solroria.main.redux.actions

import com.solroria.adinsertion.PlayerStatus
import org.rekotlin.Action

class PlayerStatusUpdatedAction(val status: PlayerStatus) : Action
