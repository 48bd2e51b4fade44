package com.cylara.cloudpathwrapper

import java.util.Date

/**
 * Value holder for optional content details. The Date fields are compared by value through
 * Date.equals, not by identity.
 */
internal class ComscoreLiveAnalytics(
    val assetLengthInMs: Long?,
    val brandName: String?,
    val contentGenre: String?,
    val airDate: Date?,
    val episodeNumber: String?,
    val episodeSeason: String?,
    val episodeTitle: String?,
    val isFullEpisode: Boolean?,
    val ottPlatform: String?,
    val programTitle: String?,
    val publisherName: String?,
    val stationTitle: String?,
    val tvAirDate: Date?,
    val tmsId: String?
) : ComscoreAnalyticsBase() {
    /**
     * Equality covers every field. Two Date values with the same millisecond time compare as equal
     * even when they are separate objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComscoreLiveAnalytics) return false
        if (assetLengthInMs != other.assetLengthInMs) return false
        if (brandName != other.brandName) return false
        if (contentGenre != other.contentGenre) return false
        if (airDate != other.airDate) return false
        if (episodeNumber != other.episodeNumber) return false
        if (episodeSeason != other.episodeSeason) return false
        if (episodeTitle != other.episodeTitle) return false
        if (isFullEpisode != other.isFullEpisode) return false
        if (ottPlatform != other.ottPlatform) return false
        if (programTitle != other.programTitle) return false
        if (publisherName != other.publisherName) return false
        if (stationTitle != other.stationTitle) return false
        if (tvAirDate != other.tvAirDate) return false
        if (tmsId != other.tmsId) return false
        return true
    }

    /**
     * Uses the same field order as equals. A Date hashes from its time value, so changing a stored
     * Date after it has been placed in a hashed collection would make the object impossible to
     * find there.
     */
    override fun hashCode(): Int {
        var result = assetLengthInMs?.hashCode() ?: 0
        result = 31 * result + (brandName?.hashCode() ?: 0)
        result = 31 * result + (contentGenre?.hashCode() ?: 0)
        result = 31 * result + (airDate?.hashCode() ?: 0)
        result = 31 * result + (episodeNumber?.hashCode() ?: 0)
        result = 31 * result + (episodeSeason?.hashCode() ?: 0)
        result = 31 * result + (episodeTitle?.hashCode() ?: 0)
        result = 31 * result + (isFullEpisode?.hashCode() ?: 0)
        result = 31 * result + (ottPlatform?.hashCode() ?: 0)
        result = 31 * result + (programTitle?.hashCode() ?: 0)
        result = 31 * result + (publisherName?.hashCode() ?: 0)
        result = 31 * result + (stationTitle?.hashCode() ?: 0)
        result = 31 * result + (tvAirDate?.hashCode() ?: 0)
        result = 31 * result + (tmsId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ComscoreLiveAnalytics(assetLengthInMs=$assetLengthInMs, brandName=$brandName, contentGenre=$contentGenre, airDate=$airDate, episodeNumber=$episodeNumber, episodeSeason=$episodeSeason, episodeTitle=$episodeTitle, isFullEpisode=$isFullEpisode, ottPlatform=$ottPlatform, programTitle=$programTitle, publisherName=$publisherName, stationTitle=$stationTitle, tvAirDate=$tvAirDate, tmsId=$tmsId)"
    }
}
