/*
 * Holds one guide program as parsed from JSON by Gson, with each constructor property bound to the
 * key named in its SerializedName. Because every constructor parameter has a default, a missing
 * key leaves that default in place. The body properties hold view state set after parsing, so the
 * generated copy and componentN functions leave them out. endSlot and endTime are var, so they can
 * be changed after parsing.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import java.util.Date

data class GuideProgramData(
    @SerializedName("startSlot")
    val startSlot : Int = 0,
    @SerializedName("endSlot")
    var endSlot:Int = 0,
    @SerializedName("image")
    val image:BffImage? = null,
    @SerializedName("seasonNumber")
    val seasonNumber:String? = null,
    @SerializedName("episodeNumber")
    val episodeNumber:String? = null,
    @SerializedName("episodeTitle")
    val episodeTitle:String? = null,
    @SerializedName("audioDescription")
    val isAudioDescription : Boolean? = null,
    @SerializedName("endTime")
    var endTime : Date? = null,
    @SerializedName("startTime")
    val startTime: Date? = null,
    @SerializedName("isNew")
    val isNew : Boolean? = null,
    @SerializedName("lastModified")
    val lastModified: Date? = null,
    @SerializedName("programDescription")
    val programDescription: String? = null,
    @SerializedName("programTitle")
    val programTitle: String? = null,
    @SerializedName("ratingWithAdvisories")
    val ratingWithAdvisories: String? = null,
    @SerializedName("seriesUrlAlias")
    val seriesUrlAlias: String? = null,
    @SerializedName("v4ID")
    val v4ID: String? = null,

    @SerializedName("backgroundGradientStart")
    val backgroundGradientStart: GradientColor? = null,
    @SerializedName("backgroundGradientEnd")
    val backgroundGradientEnd:GradientColor? = null,
    @SerializedName("machineName")
    val machineName: String? = null,
    @SerializedName("brandV4ID")
    val brandV4ID:String? = null,
    @SerializedName("mpxGuid")
    val mpxGuid: String? = null,
    @SerializedName("channelId")
    val channelId:String? = null,
    @SerializedName("streamAccessName")
    val streamAccessName:String? = null,
    @SerializedName("resourceId")
    val resourceId: String? = null,
    @SerializedName("tmsId")
    val tmsId: String? = null,
    @SerializedName("notification")
    val guideProgramNotificationItem: PeacockNotification? = null,

) : BffInstance() {

    // Starts false on every new instance and is set from outside this class.
    var isOnNow: Boolean = false

    // Stays null until something outside this class assigns the text.
    var timeLeftTitle: String? = null
    var progress: Float = 0.0f // default is 0.0f
    // Zero until set from outside this class.
    var rowPosition: Int = 0

    // The getter calls buildEpisodeData again on every read, and its type is inferred from that
    // call, so the warning about exposing an inferred platform type is silenced.
    @Suppress("HasPlatformType")
    val episodeData
        get() = buildEpisodeData(seasonNumber, episodeNumber, episodeTitle)

    // True if any of the three fields is non-null, even if it holds an empty string; for example
    // seasonNumber "2" with the other two null gives true.
    val isEpisodeDataAvailable: Boolean
        get() = seasonNumber != null || episodeNumber != null || episodeTitle != null

    // Returns true only when other is a GuideProgramData, so any other BffInstance gives false.
    override fun canEqual(other: Any): Boolean {
        return other is GuideProgramData
    }

    // Also lists the state kept outside the constructor properties
    override fun toString(): String {
        // String concatenation prints any null field as the text "null".
        return "GuideProgramData(startSlot=" + startSlot + ", endSlot=" + endSlot + ", image=" + image +
            ", seasonNumber=" + seasonNumber + ", episodeNumber=" + episodeNumber + ", episodeTitle=" +
            episodeTitle + ", isAudioDescription=" + isAudioDescription + ", endTime=" + endTime + ", startTime=" +
            startTime + ", isNew=" + isNew + ", lastModified=" + lastModified + ", programDescription=" +
            programDescription + ", programTitle=" + programTitle + ", ratingWithAdvisories=" +
            ratingWithAdvisories + ", seriesUrlAlias=" + seriesUrlAlias + ", v4ID=" + v4ID +
            ", backgroundGradientStart=" + backgroundGradientStart + ", backgroundGradientEnd=" +
            backgroundGradientEnd + ", machineName=" + machineName + ", brandV4ID=" + brandV4ID + ", mpxGuid=" +
            mpxGuid + ", channelId=" + channelId + ", streamAccessName=" + streamAccessName + ", resourceId=" +
            resourceId + ", tmsId=" + tmsId + ", guideProgramNotificationItem=" + guideProgramNotificationItem +
            ", progress=" + progress + ", timeLeftTitle=" + timeLeftTitle + ", isOnNow=" + isOnNow +
            ", rowPosition=" + rowPosition + ")"
    }

}
