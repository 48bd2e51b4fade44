/*
 * Holds one playable item's constructor values as a VideoPlayerData and passes them around as a
 * single value object. Callers read them through the base properties and Java-style getters.
 * toPrineNixData builds a PrineNixData through toPrineNixLive from the analytics, channel,
 * resource and time fields. Equality, hashing and toString are written by hand over the same 25
 * constructor values in the same order, so instances built from equal arguments compare equal and
 * hash alike; the started and ended flags are left out of all three.
 */
package com.cylara.cloudpathwrapper

import app.prinenix.toLegacyNetworkName
import app.prinenix.toPrineNixLive
import com.cylara.cpc.core.model.PrineNixData
import java.util.Date

/**
 * Every constructor value is a val, so only the two private flags could change after construction.
 * machineName, v4ID, shelfMachineName and triggeredBy have no getter and are read only by equals,
 * hashCode and toString.
 */
class VideoPlayerDataEpisode(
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

    private val pid: String,

    override val contentType: String?,

    override val programmingType: String?,

    private val duration: Int
) : VideoPlayerData() {

    /**
     * Both flags start false and are read through isStarted and isEnded. Equality ignores them, so
     * two instances in different states still compare equal.
     */
    private var started: Boolean = false
    private var ended: Boolean = false

    /**
     * Stored once at construction and true for every instance of this class.
     */
    override val isPlayable: Boolean = true

    override val isLocked: Boolean
        get() = locked

    override val analytics: AnalyticsData
        get() = analyticsData

    /**
     * Recomputed from channelId by toLegacyNetworkName on every read rather than cached. It is
     * declared non-null here, although the base property allows null.
     */
    override val sanitizedChannelId: String
        get() = channelId.toLegacyNetworkName()

    fun isEnded(): Boolean = ended

    fun isStarted(): Boolean = started

    fun getAlternateStream(): Boolean? = alternateStream

    fun getAmazonGenre(): String = amazonGenre

    fun getCallSign(): String? = callSign

    fun getDuration(): Int = duration

    fun getEndTime(): Date? = endTime

    fun isFailOverStreamOnRetry(): Boolean = failOverStreamOnRetry

    /**
     * Typed Any?, so whether two instances are equal depends on the equals of whatever object is
     * stored here.
     */
    fun getLocation(): Any? = location

    // Create PrineNixData when needed

    fun toPrineNixData(): PrineNixData = analytics.toPrineNixLive(
        channelId, getResourceId(), startTime, endTime, nextTmsId
    )

    fun getNextTmsId(): String? = nextTmsId

    fun getPid(): String = pid

    /**
     * toPrineNixData reads resourceId through this getter, so changing it also changes what
     * reaches toPrineNixLive.
     */
    fun getResourceId(): String? = resourceId

    fun getStartTime(): Date? = startTime

    fun getStreamAccessName(): String? = streamAccessName

    fun getTmsId(): String = tmsId

    @Suppress("SimplifyBooleanWithConstants")
    override fun equals(other: Any?): Boolean {
        // Identity shortcut, which skips the 25 field comparisons when an instance is compared
        // with itself.
        if (this === other) return true
        // The class is final, so only VideoPlayerDataEpisode instances pass this check; a
        // VideoPlayerDataLive holding the same values is never equal.
        if (other !is VideoPlayerDataEpisode) return false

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
        // Date equality compares the millisecond instant, so two separate Date objects for the
        // same moment match.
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
        if (pid != other.pid) return false
        if (contentType != other.contentType) return false
        if (programmingType != other.programmingType) return false
        // Every field compared here must also feed hashCode, and the reverse; if they drift apart,
        // equal objects can hash differently and break hash-based collections.
        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in equals order as result = 31 * result + fieldHash, letting Int
        // overflow wrap, and a null field adds 0. For example, if channelId hashed to 7 and
        // resourceId were null, this step gives 31 * 7 + 0 = 217.
        var result = channelId.hashCode()
        result = 31 * result + (resourceId?.hashCode() ?: 0)
        result = 31 * result + guid.hashCode()
        result = 31 * result + tmsId.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false.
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
        result = 31 * result + pid.hashCode()
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (programmingType?.hashCode() ?: 0)
        // The Int is added directly as its own hash.
        result = 31 * result + duration
        return result
    }

    override fun toString(): String {
        // Lists every constructor value but neither flag. Nested values such as analyticsData and
        // the Dates print through their own toString.
        return "VideoPlayerDataEpisode(channelId=$channelId, resourceId=$resourceId, guid=$guid, tmsId=$tmsId, " +
                "isFullEpisode=$isFullEpisode, locked=$locked, analyticsData=$analyticsData, " +
                "regionEntitlementId=$regionEntitlementId, location=$location, " +
                "alternateStream=$alternateStream, streamAccessName=$streamAccessName, startTime=$startTime, " +
                "endTime=$endTime, nextTmsId=$nextTmsId, machineName=$machineName, v4ID=$v4ID, " +
                "shelfMachineName=$shelfMachineName, callSign=$callSign, failOverStreamOnRetry=$failOverStreamOnRetry, " +
                "triggeredBy=$triggeredBy, amazonGenre=$amazonGenre, pid=$pid, contentType=$contentType, " +
                "programmingType=$programmingType, duration=$duration)"
    }
}
