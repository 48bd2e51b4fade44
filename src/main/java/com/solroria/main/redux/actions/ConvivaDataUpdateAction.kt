package com.solroria.main.redux.actions

import com.solroria.adinsertion.analytics.ConvivaData
import org.rekotlin.Action

/**
 * Registers [ConvivaData] information in our global state.
 *
 * @property convivaData (ConvivaData)
 */
class ConvivaDataUpdateAction(val convivaData: ConvivaData) : Action
