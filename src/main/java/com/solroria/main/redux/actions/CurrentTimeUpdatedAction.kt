package com.solroria.main.redux.actions

import com.solroria.common.time.ReTime
import org.rekotlin.Action

/**
 * Sets the media asset's current time on the global state.
 *
 * @property currentTime ([ReTime])
 */
class CurrentTimeUpdatedAction(val currentTime: ReTime) : Action
