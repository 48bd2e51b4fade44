package com.solroria.main.redux.middleware

import com.solroria.main.redux.state.AppState
import org.rekotlin.Action
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

/**
 * Pass-through ReKotlin middleware: each action goes unchanged to next, and the dispatch function
 * is never used.
 */
val controllerMiddleware: Middleware<AppState> = { dispatch: DispatchFunction, _ ->
    { next: (Action) -> Unit ->
        { action: Action ->
            next(action)
        }
    }
}
