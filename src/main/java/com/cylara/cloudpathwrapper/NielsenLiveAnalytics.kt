package com.cylara.cloudpathwrapper

import java.util.Date

/**
 * Value holder for optional program fields. All fields are nullable, and null values compare as
 * equal to each other.
 */
internal class NielsenLiveAnalytics(
    val program: String?,
    val title: String?,
    val lengthInMs: Long?,
    val airDate: Date?,
    val isFullEpisode: Boolean?,
    val crossId1: String?,
    val crossId2: String?,
    val progen: String?
) : NielsenAnalyticsBase() {
    /**
     * Field-by-field equality. The Date comparison uses its time value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NielsenLiveAnalytics) return false
        if (program != other.program) return false
        if (title != other.title) return false
        if (lengthInMs != other.lengthInMs) return false
        if (airDate != other.airDate) return false
        if (isFullEpisode != other.isFullEpisode) return false
        if (crossId1 != other.crossId1) return false
        if (crossId2 != other.crossId2) return false
        if (progen != other.progen) return false
        return true
    }

    /**
     * Matches the fields and order used in equals. A null field contributes 0.
     */
    override fun hashCode(): Int {
        var result = program?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (lengthInMs?.hashCode() ?: 0)
        result = 31 * result + (airDate?.hashCode() ?: 0)
        result = 31 * result + (isFullEpisode?.hashCode() ?: 0)
        result = 31 * result + (crossId1?.hashCode() ?: 0)
        result = 31 * result + (crossId2?.hashCode() ?: 0)
        result = 31 * result + (progen?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NielsenLiveAnalytics(program=$program, title=$title, lengthInMs=$lengthInMs, airDate=$airDate, isFullEpisode=$isFullEpisode, crossId1=$crossId1, crossId2=$crossId2, progen=$progen)"
    }
}
