/*
 * Data-source polling levels parsed case-insensitively from string keys.
 */
package com.solroria.common.constants

enum class PollDataSourcesLevel {
    NEVER,
    LIVE_ONLY,
    VOD_ONLY,
    ALWAYS;

    companion object {
        /**
         * VOD_ONLY needs "vodonly" exactly; "vod_only" and any unknown key become LIVE_ONLY.
         */
        fun fromString(pollLevelKey: String): PollDataSourcesLevel =
            when (pollLevelKey.lowercase()) {
                "never" -> NEVER
                "vodonly" -> VOD_ONLY
                "always" -> ALWAYS
                else -> LIVE_ONLY
            }
    }
}
