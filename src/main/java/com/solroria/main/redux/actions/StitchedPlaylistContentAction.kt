/*
 * Redux action that carries stitched playlist content as one string.
 */
package com.solroria.main.redux.actions

import org.rekotlin.Action

class StitchedPlaylistContentAction(val playlistContent: String) : Action
