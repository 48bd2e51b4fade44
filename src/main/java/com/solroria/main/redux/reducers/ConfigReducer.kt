/*
 * Reduces the config slice: three action types each replace one field by copying the previous
 * config, and any other action leaves the config as it was.
 */
package com.solroria.main.redux.reducers

import com.solroria.androidadinsertion.redux.state.ConfigState
import com.solroria.main.redux.actions.LeapUpdatedAction
import com.solroria.main.redux.actions.PlayerResourceUpdatedAction
import com.solroria.main.redux.actions.PlayerVarsUpdatedAction
import org.rekotlin.Action

fun configReducer(action: Action, configState: ConfigState?): ConfigState {
    // A null slice before the first state becomes a default ConfigState, so the result is never
    // null.
    var configStateToReturn = configState ?: ConfigState()

    // There is no else branch, so an unmatched action returns the same instance that was passed
    // in.
    when (action) {
        is PlayerResourceUpdatedAction -> {
            configStateToReturn = configStateToReturn.copy(resource = action.resource)
        }
        is PlayerVarsUpdatedAction -> {
            configStateToReturn = configStateToReturn.copy(playerVars = action.playerVars)
        }
        is LeapUpdatedAction -> {
            configStateToReturn = configStateToReturn.copy(leap = action.leap)
        }
    }

    return configStateToReturn
}
