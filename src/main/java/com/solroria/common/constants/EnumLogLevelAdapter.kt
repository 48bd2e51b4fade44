/*
 * Moshi adapter storing LogLevel as its ordinal integer, decoded through LogLevel.fromOrdinal.
 */
package com.solroria.common.constants

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class EnumLogLevelAdapter {
    @FromJson
    fun fromJson(value: Int): LogLevel {
        return LogLevel.fromOrdinal(value)
    }

    @ToJson
    fun toJson(enum: LogLevel): Int {
        return enum.ordinal
    }
}
