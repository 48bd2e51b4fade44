/*
 * Carries one stream's constructor values through the player as a value object, read through the
 * base properties and Java-style getters. It matches VideoPlayerDataEpisode field for field,
 * except that stationId replaces pid, there is no duration, and triggeredBy has a getter.
 * toPrineNixData passes channel, resource and time fields to toPrineNixLive. Equality, hashing and
 * toString are written by hand over the same 24 values in the same order, so equal arguments give
 * equal, equally hashed instances, while the started and ended flags stay out of all three.
 */
package com.cylara.cloudpathwrapper

import app.prinenix.toLegacyNetworkName
import app.prinenix.toPrineNixLive
import com.cylara.cpc.core.model.PrineNixData
import java.util.Date

/**
 * Data to publish LIVE streams
 */
class VideoPlayerDataLive(
    override val channelId: String,

    private val resourceId: String?,

    override val guid: String,

    private val tmsId: String,

    override val isFullEpisode: Boolean,

    val locked: Boolean,

    private val analyticsData: AnalyticsData,

    override val regionEntitlementId: String?,

    private val location: Any?,

    private val alternateStream: Boolean?,

    private val streamAccessName: String?,

    private val startTime: Date?,

    private val endTime: Date?,

    private val nextTmsId: String?,

    private val machineName: String?,

    private val v4ID: String?,

    private val shelfMachineName: String?,

    private val callSign: String?,

    private val failOverStreamOnRetry: Boolean,

    private val triggeredBy: TriggerType,

    private val amazonGenre: String,

    private val stationId: String,

    override val contentType: String?,

    override val programmingType: String?
) : VideoPlayerData() {

    /**
     * Both flags start false and are read through isEnded and isStarted. Because equals ignores
     * them, instances in different states still compare equal.
     */
    private var ended: Boolean = false
    private var started: Boolean = false

    /**
     * Stored once at construction and true for every instance of this class.
     */
    override val isPlayable: Boolean = true

    override val isLocked: Boolean
        get() = locked

    override val analytics: AnalyticsData
        get() = analyticsData

    /**
     * Recomputed from channelId by toLegacyNetworkName on every read, not cached; it is non-null
     * here even though the base property allows null.
     */
    override val sanitizedChannelId: String
        get() = channelId.toLegacyNetworkName()

    fun isEnded(): Boolean = ended

    fun isStarted(): Boolean = started

    fun getAlternateStream(): Boolean? = alternateStream

    fun getAmazonGenre(): String = amazonGenre

    fun getCallSign(): String? = callSign

    fun getEndTime(): Date? = endTime

    fun isFailOverStreamOnRetry(): Boolean = failOverStreamOnRetry

    /**
     * Typed Any?, so equality of two instances depends on whatever equals the stored object
     * provides.
     */
    fun getLocation(): Any? = location

    /**
     * Returns a new PrineNixData on each call; stationId, callSign and the other fields are
     * not passed on.
     */
    fun toPrineNixData(): PrineNixData = analytics.toPrineNixLive(
        channelId, getResourceId(), startTime, endTime, nextTmsId
    )

    fun getNextTmsId(): String? = nextTmsId


    /**
     * toPrineNixData reads resourceId through this method, so a change here also changes what is
     * passed to toPrineNixLive.
     */
    fun getResourceId(): String? {
        return resourceId
    }

    fun getStartTime(): Date? = startTime

    fun getStationId(): String = stationId

    fun getStreamAccessName(): String? = streamAccessName

    fun getTmsId(): String = tmsId

    /**
     * triggeredBy is used by equality, hashing and toString, and this getter is the only way to
     * read it from outside.
     */
    fun getTriggeredBy(): TriggerType = triggeredBy

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so only VideoPlayerDataLive instances get past this check; a
        // VideoPlayerDataEpisode with the same shared values is never equal.
        if (other !is VideoPlayerDataLive) return false

        if (channelId != other.channelId) return false
        if (resourceId != other.resourceId) return false
        if (guid != other.guid) return false
        if (tmsId != other.tmsId) return false
        if (isFullEpisode != other.isFullEpisode) return false
        if (locked != other.locked) return false
        if (analyticsData != other.analyticsData) return false
        if (regionEntitlementId != other.regionEntitlementId) return false
        if (location != other.location) return false
        if (alternateStream != other.alternateStream) return false
        if (streamAccessName != other.streamAccessName) return false
        // Date equality compares the millisecond instant, so distinct Date objects for the same
        // moment match.
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (nextTmsId != other.nextTmsId) return false
        if (machineName != other.machineName) return false
        if (v4ID != other.v4ID) return false
        if (shelfMachineName != other.shelfMachineName) return false
        if (callSign != other.callSign) return false
        if (failOverStreamOnRetry != other.failOverStreamOnRetry) return false
        if (triggeredBy != other.triggeredBy) return false
        if (amazonGenre != other.amazonGenre) return false
        if (stationId != other.stationId) return false
        if (contentType != other.contentType) return false
        // Any field added to this comparison must also be folded into hashCode, or equal objects
        // could land in different hash buckets.
        if (programmingType != other.programmingType) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in equals order as result = 31 * result + fieldHash, with Int overflow
        // wrapping and each null adding 0. For example, if channelId hashed to 2 and resourceId to
        // 5, this step gives 31 * 2 + 5 = 67 before guid is folded in.
        var result = channelId.hashCode()
        result = 31 * result + (resourceId?.hashCode() ?: 0)
        result = 31 * result + guid.hashCode()
        result = 31 * result + tmsId.hashCode()
        result = 31 * result + isFullEpisode.hashCode()
        result = 31 * result + locked.hashCode()
        result = 31 * result + analyticsData.hashCode()
        result = 31 * result + (regionEntitlementId?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (alternateStream?.hashCode() ?: 0)
        result = 31 * result + (streamAccessName?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (nextTmsId?.hashCode() ?: 0)
        result = 31 * result + (machineName?.hashCode() ?: 0)
        result = 31 * result + (v4ID?.hashCode() ?: 0)
        result = 31 * result + (shelfMachineName?.hashCode() ?: 0)
        result = 31 * result + (callSign?.hashCode() ?: 0)
        result = 31 * result + failOverStreamOnRetry.hashCode()
        result = 31 * result + triggeredBy.hashCode()
        result = 31 * result + amazonGenre.hashCode()
        // stationId is non-null, so its hash is used without the ?: 0 fallback that the nullable
        // fields need.
        result = 31 * result + stationId.hashCode()
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (programmingType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints all 24 constructor values in declaration order but not the flags. analyticsData
        // and the Dates appear through their own toString.
        return "VideoPlayerDataLive(channelId=$channelId, resourceId=$resourceId, guid=$guid, tmsId=$tmsId, " +
                "isFullEpisode=$isFullEpisode, locked=$locked, analyticsData=$analyticsData, regionEntitlementId=$regionEntitlementId, " +
                "location=$location, alternateStream=$alternateStream, streamAccessName=$streamAccessName, " +
                "startTime=$startTime, endTime=$endTime, nextTmsId=$nextTmsId, machineName=$machineName, " +
                "v4ID=$v4ID, shelfMachineName=$shelfMachineName, callSign=$callSign, failOverStreamOnRetry=$failOverStreamOnRetry, " +
                "triggeredBy=$triggeredBy, amazonGenre=$amazonGenre, stationId=$stationId, contentType=$contentType, " +
                "programmingType=$programmingType)"
    }
}
