package com.solroria.androidadinsertion.redux.state

import com.solroria.common.models.PlayerVars
import com.solroria.common.models.Resource
import com.solroria.common.models.leap.Leap
import org.rekotlin.StateType

/**
 * The configuration slice of the app state: the player resource, its player vars and the Leap
 * configuration, each null until its action (configReducer) sets it.
 */
data class ConfigState(
    val resource: Resource? = null,
    val playerVars: PlayerVars? = null,
    val leap: Leap? = null
) : StateType
