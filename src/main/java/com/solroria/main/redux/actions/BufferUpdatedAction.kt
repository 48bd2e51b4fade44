package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Sets the buffering status.
 *
 * @property buffer (Long)
 */
class BufferUpdatedAction(val buffer: Long) : Action
