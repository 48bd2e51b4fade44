package com.solroria.main.redux.actions

import com.solroria.common.time.ReTime
import org.rekotlin.Action

/**
 * Triggered when the duration is updated
 * @property duration the updated duration
 */
class DurationUpdatedAction(val duration: ReTime) : Action
