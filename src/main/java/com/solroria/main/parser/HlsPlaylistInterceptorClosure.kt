package com.solroria.main.parser

import com.solroria.androidadinsertion.redux.state.ConfigState
import com.solroria.main.redux.state.AppState
import org.rekotlin.Subscription

/**
 * Selects just the [ConfigState] from the global app state
 */
internal object HlsPlaylistInterceptorClosure : (Subscription<AppState>) -> Subscription<ConfigState?> {
  /**
   * Narrows an app-state subscription so subscribers receive only ConfigState, through the shared
   * SelectConfigState selector.
   */
  override fun invoke(subscription: Subscription<AppState>): Subscription<ConfigState?> =
      subscription.select(selector = SelectConfigState)
}
