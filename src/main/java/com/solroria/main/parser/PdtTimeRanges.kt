package com.solroria.main.parser

import com.solroria.common.time.TimeRange

/**
 * Time ranges for the pdts and current times
 */
data class PdtTimeRanges(
    val pdtTimeRange: TimeRange,
    val currentTimeRange: TimeRange
)
