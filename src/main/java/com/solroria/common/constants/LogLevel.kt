package com.solroria.common.constants

/**
 * Logging level of the player, stored in PlayerVars by its ordinal (EnumLogLevelAdapter).
 */
enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE;

    companion object {
        fun fromOrdinal(ordinal: Int): LogLevel = values().getOrElse(ordinal) { INFO }
    }
}
