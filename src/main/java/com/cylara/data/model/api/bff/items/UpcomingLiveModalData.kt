/*
 * Holds the server-supplied settings for an upcoming-live modal: countdown labels, call-to-action
 * and dismiss texts, background image or video, timing values and the identifiers of the stream it
 * points to. Gson fills each property from the JSON key named in its annotation.
 */
package com.cylara.data.model.api.bff.items

import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.BffImage
import com.cylara.data.model.api.bff.ItemType
import java.io.Serializable
import java.util.Date

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor and a missing
 * JSON key leaves that property null. Java serialization of an instance also needs its BffImage
 * and ItemType values to be serializable.
 */
data class UpcomingLiveModalData(
    @SerializedName("resourceId")
    val resourceId: String? = null,

    @SerializedName("ctaText")
    val ctaText: String? = null,

    @SerializedName("countdownMinLabel")
    val countdownMinLabel: String? = null,

    @SerializedName("customerPlayableDate")
    val customerPlayableDate: Date? = null,

    @SerializedName("backgroundImage")
    val backgroundImage: BffImage? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("lastMinuteModalLifespan")
    val lastMinuteModalLifespan: Int? = null,

    @SerializedName("countdownHourLabel")
    val countdownHourLabel: String? = null,

    @SerializedName("dismissText")
    val dismissText: String? = null,

    @SerializedName("backgroundVideo")
    val backgroundVideo: String? = null,

    @SerializedName("machineName")
    val machineName: String? = null,

    @SerializedName("countdownDayLabel")
    val countdownDayLabel: String? = null,

    @SerializedName("startTime")
    val startTime: Date? = null,

    @SerializedName("streamAccessName")
    val streamAccessName: String? = null,

    @SerializedName("channelId")
    val channelId: String? = null,

    @SerializedName("pid")
    val pid: String? = null,

    @SerializedName("stationId")
    val stationId: String? = null,

    @SerializedName("contentType")
    val contentType: ItemType? = null
) : Serializable
