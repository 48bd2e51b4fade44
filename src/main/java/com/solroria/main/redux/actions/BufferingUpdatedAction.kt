package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Indicates the media player is currently (true) or not (false) buffering.
 *
 * @property buffering (Boolean)
 */
class BufferingUpdatedAction(val buffering: Boolean) : Action
