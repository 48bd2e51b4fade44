/*
 * Holds one app-wide rekotlin store of AppState, built from appReducer and five middleware, plus a
 * coroutine scope on the main dispatcher. dispatchMain queues actions onto that scope, and
 * disposeStore replaces the store with a freshly built one; code that kept a reference to the old
 * store keeps using it.
 */
package com.solroria.main.redux

import com.solroria.main.redux.middleware.adMiddleware
import com.solroria.main.redux.middleware.configMiddleware
import com.solroria.main.redux.middleware.controllerMiddleware
import com.solroria.main.redux.middleware.manifestMiddleware
import com.solroria.main.redux.middleware.playerMiddleware
import com.solroria.main.redux.reducers.appReducer
import com.solroria.main.redux.state.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.rekotlin.Action
import org.rekotlin.Store

object ReStore {

@JvmStatic
val mainScope = CoroutineScope(Dispatchers.Main)

/**
 * Global access to the Redux store.
 */
@JvmStatic
var store: Store<AppState> =
    Store<AppState>(
        reducer = ::appReducer,
        state = null,
        middleware = listOf(
            adMiddleware,
            configMiddleware,
            controllerMiddleware,
            manifestMiddleware,
            playerMiddleware
        )
    )

@JvmStatic
fun dispatchMain(action: Action) {
    runBlocking {
        // The job belongs to mainScope rather than to runBlocking, so runBlocking returns once the
        // job is queued and does not wait for the dispatch to finish.
        mainScope.launch {
            // The store is read when the job runs, so a disposeStore call made in between sends
            // the action to the new store.
            store.dispatch(action)
        }
    }
}

@JvmStatic
fun disposeStore()
{
    // A null initial state leaves the reducer to produce the starting AppState, as in the first
    // construction.
    store = Store<AppState>(
        reducer = ::appReducer,
        state = null,
        middleware = listOf(
            adMiddleware,
            configMiddleware,
            controllerMiddleware,
            manifestMiddleware,
            playerMiddleware
        )
    )
}
}
