/*
 * Picks the nullable config slice out of AppState, for HlsPlaylistInterceptorClosure's
 * subscription select.
 */
package com.solroria.main.parser

import com.solroria.androidadinsertion.redux.state.ConfigState
import com.solroria.main.redux.state.AppState

internal object SelectConfigState : (AppState) -> ConfigState? {
  override fun invoke(state: AppState) = state.configState
}
