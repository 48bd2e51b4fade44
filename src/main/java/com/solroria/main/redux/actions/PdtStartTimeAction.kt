package com.solroria.main.redux.actions

import com.solroria.common.time.ReTime
import org.rekotlin.Action

/**
 * Triggered when we retrieve the pdt start time for native active ads
 * @property pdtStartTime start time provided by exoplayer (native)
 */
class PdtStartTimeAction(val pdtStartTime: ReTime) : Action
