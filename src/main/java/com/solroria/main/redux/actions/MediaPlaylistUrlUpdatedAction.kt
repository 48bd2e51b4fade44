package com.solroria.main.redux.actions

import org.rekotlin.Action

/**
 * Triggered when the media playlist url is updated
 * @property url the url to set
 */
class MediaPlaylistUrlUpdatedAction(val url: String) : Action
