/*
 * Sealed base for parsed date-range markers; equality and hashing use only id, so subclasses with
 * matching ids compare equal.
 */
package com.cylara.cpc.player.bionic.manifest

import java.util.Date

sealed class DateRange {
    abstract val id: String

    abstract val tmsId: String?

    abstract val startDate: Date?

    abstract val scte35: Scte35?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateRange) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
