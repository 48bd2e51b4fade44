package com.solroria.main.redux.actions

import com.solroria.common.time.ReTime
import org.rekotlin.Action

/**
 * Triggered when the duration property is calculated or updated
 * @property duration the updated duration
 */
class DurationDefinedAction(val duration: ReTime) : Action
