/*
 * Groups the ad, controller, config, player and manifest sub-states into one ReKotlin state value.
 */
package com.solroria.main.redux.state

import com.solroria.androidadinsertion.redux.state.AdState
import com.solroria.androidadinsertion.redux.state.ConfigState
import com.solroria.androidadinsertion.redux.state.ControllerState
import com.solroria.androidadinsertion.redux.state.ManifestState
import org.rekotlin.StateType

/**
 * Each slice defaults to null, so AppState() builds an empty state and readers must handle absent
 * slices.
 */
data class AppState (
    val adState: AdState? = null,
    val controllerState: ControllerState? = null,
    val configState: ConfigState? = null,
    val playerState: PlayerState? = null,
    val manifestState: ManifestState? = null
) : StateType
