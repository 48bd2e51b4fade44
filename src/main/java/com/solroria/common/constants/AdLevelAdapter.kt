/*
 * Moshi adapter storing AdLevel as its ordinal integer; unknown integers read back as ALL.
 */
package com.solroria.common.constants

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class AdLevelAdapter {
    @FromJson
    fun fromJson(value: Int): AdLevel {
        return AdLevel.fromOrdinal(value)
    }

    @ToJson
    fun toJson(adLevel: AdLevel): Int {
        return adLevel.ordinal
    }
}
