package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Dispatched when a seek started or ended
 * @property seeking - Whether or not the user is seeking to another time in the playlist
 */
class SeekUpdatedAction(val seeking: Boolean) : Action
