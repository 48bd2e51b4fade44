package com.solroria.main.redux.actions

import com.solroria.main.datasources.dma.Dma
import org.rekotlin.Action

/**
 * Defines the Nielsen Designated Market Area for the view-session.
 *
 * @property dma ([Dma] object)
 */
class DmaDefinedAction(val dma: Dma?) : Action
