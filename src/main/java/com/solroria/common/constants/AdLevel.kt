/*
 * Ad playback levels, restorable from their integer declaration index.
 */
package com.solroria.common.constants

enum class AdLevel {
    ALL,
    PREROLL_ONLY,
    MIDROLL_ONLY,
    NONE;

    companion object {
        /**
         * Indexes outside 1..3 fall back to ALL.
         */
        fun fromOrdinal(ordinal: Int): AdLevel =
            when (ordinal) {
                1 -> PREROLL_ONLY
                2 -> MIDROLL_ONLY
                3 -> NONE
                else -> ALL
            }
    }
}
