package com.solroria.main.redux.actions

import com.solroria.main.parser.PdtTimeRanges
import org.rekotlin.Action

/**
 * Triggered when we retrieve the pdt start and end day for all time ranges
 * @property pdtTimeRanges start, end and dateRange of the video
 */
class PdtTimeRangeAction(val pdtTimeRanges: List<PdtTimeRanges>) : Action
