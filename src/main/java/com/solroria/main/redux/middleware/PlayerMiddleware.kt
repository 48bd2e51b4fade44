/*
 * Passes every dispatched action to the next middleware or reducer without changing it.
 */
package com.solroria.main.redux.middleware

import com.solroria.main.redux.state.AppState
import org.rekotlin.Middleware

val playerMiddleware: Middleware<AppState> = { dispatch, _ ->
    { next ->
        { action ->
            next(action)
        }
    }
}
