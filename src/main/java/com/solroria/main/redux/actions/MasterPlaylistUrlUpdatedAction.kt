package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Triggered when the master playlist url is updated
 * @property url the url to set
 */
class MasterPlaylistUrlUpdatedAction(val url: String) : Action
