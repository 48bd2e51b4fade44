/*
 * Models one schedule tile for a broadcast that is either coming up or already on air, as read
 * from JSON by Gson through the SerializedName keys. Every field is optional and defaults to null,
 * except audioLanguage (empty list) and isMedalSession (false). The methods judge the tile's state
 * by comparing startTime with the device clock at the moment of each call, so the same object can
 * flip from upcoming to live while it is held.
 */
package com.cylara.data.model.api.bff.items

import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.BffImage
import com.cylara.data.model.api.bff.CtaItem
import com.cylara.data.model.api.bff.ItemType
import com.cylara.data.model.api.bff.PeacockNotification
import com.cylara.data.model.api.bff.Tile
import app.config5.TimeUtils2
import java.io.Serializable
import java.util.Date

data class UpcomingLiveTile(

    @SerializedName("image")
    val image: BffImage? = null,

    @SerializedName("liveAriaLabel")
    val liveAriaLabel: String? = null,

    @SerializedName("brandDarkPrimary")
    val brandDarkPrimary: String? = null,

    @SerializedName("resourceId")
    val resourceId: String? = null,

    @SerializedName("whiteBrandLogo")
    val whiteBrandLogo: BffImage? = null,

    @SerializedName("upcomingBadge")
    val upcomingBadge: String? = null,

    @SerializedName("directToLiveThreshold")
    val directToLiveThreshold: Int? = null,

    @SerializedName("upcomingAriaLabel")
    val upcomingAriaLabel: String? = null,

    @SerializedName("shortDescription")
    val shortDescription: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("machineName")
    val machineName: String? = null,

    @SerializedName("v4ID")
    val v4ID: String? = null,

    @SerializedName("brandLightPrimary")
    val brandLightPrimary: String? = null,

    @SerializedName("brandDisplayTitle")
    val brandDisplayTitle: String? = null,

    @SerializedName("instanceID")
    val instanceID: String? = null,

    @SerializedName("brandV4ID")
    val brandV4ID: String? = null,

    @SerializedName("liveBadge")
    val liveBadge: String? = null,

    @SerializedName("secondaryTitle")
    val secondaryTitle: String? = null,

    @SerializedName("tertiaryTitle")
    val tertiaryTitle: String? = null,

    @SerializedName("customerPlayableDate")
    val customerPlayableDate: Date? = null,

    @SerializedName("startTime")
    val startTime: Date? = null,

    @SerializedName("streamAccessName")
    val streamAccessName: String? = null,

    @SerializedName("endTime")
    val endTime: Date? = null,

    @SerializedName("channelId")
    val channelId: String? = null,

    @SerializedName("upcomingModal")
    val upcomingLiveModal: UpcomingLiveModal? = null,

    @SerializedName("cta")
    val cta: CtaItem? = null,

    @SerializedName("analytics")
    val analytics: UpcomingLiveTileAnalytics? = null,

    @SerializedName("notification")
    val peacockNotification: PeacockNotification? = null,

    @SerializedName("pid")
    val pid: String? = null,

    @SerializedName("stationId")
    val stationId: String? = null,

    @SerializedName("contentType")
    val contentType: ItemType? = null,

    @SerializedName("audioLanguage")
    val audioLanguage: List<String>? = emptyList(),

    @SerializedName("isMedalSession")
    val isMedalSession: Boolean = false

) : Serializable, Tile {

    // Picks the label from the same isLive check, so it can return null when the chosen label is
    // missing even if the other one is set.
    fun getAriaLabel(): String? {
        return if (isLive()) liveAriaLabel else upcomingAriaLabel
    }

    // Passes both times, either of which may be null, to TimeUtils2. This class does no null or
    // ordering checks of its own.
    fun getProgress() = TimeUtils2.computeProgress(startTime, endTime)

    // directToLiveThreshold is given in seconds
    fun isAboutToStart() =
        ((startTime?.time ?: 0L) - Date().time) < (directToLiveThreshold ?: 0).toLong() * 1000

    // True only once startTime is strictly earlier than now. For example, a start one minute ago
    // gives true, and a start ten seconds from now gives false. A missing startTime gives false,
    // so the tile counts as upcoming. endTime is never checked, so a broadcast that has ended
    // still reports live.
    fun isLive() = startTime?.before(Date()) ?: false

    // Exact negation of isLive, so a tile with no startTime is upcoming.
    fun isUpcoming() = !isLive()
}
