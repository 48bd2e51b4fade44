/*
 * Builds the whole app state from each action by running five slice reducers, each on its own
 * previous slice.
 */
package com.solroria.main.redux.reducers

import com.solroria.main.redux.state.AppState
import org.rekotlin.Action

/**
 * Before the first state exists, appState is null, so every slice reducer starts from a null
 * slice.
 */
fun appReducer(action: Action, appState: AppState?) = AppState(adState = adReducer(action, appState?.adState),
        controllerState = controllerReducer(action, appState?.controllerState),
        configState = configReducer(action, appState?.configState),
        playerState = playerReducer(action, appState?.playerState),
        manifestState = manifestReducer(action, appState?.manifestState)
)
