package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Sets the state for the buffer count.
 *
 * @property bufferCount (Integer)
 */
class BufferCountUpdatedAction(val bufferCount: Int) : Action
