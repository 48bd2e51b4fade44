package com.solroria.common.time

/**
 * A closed range of times, as made by `start..end` on two ReTime values.
 */
data class TimeRange(
    override val start: ReTime,
    override val endInclusive: ReTime
) : ClosedRange<ReTime>
