package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Sets the DMA station code.
 *
 * @property dmaStationCode (String)
 */
class DmaStationCodeResolvedAction(val dmaStationCode: String) : Action
