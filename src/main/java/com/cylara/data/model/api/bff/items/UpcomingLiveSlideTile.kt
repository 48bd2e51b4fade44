/*
 * Models a live-event slide tile read from JSON through Gson, with every field nullable. Its
 * derived properties pick either the live or the upcoming version of the label, CTA colour, CTA
 * text and tune-in text. They decide by comparing startTime with the current clock on each read,
 * so the same instance can change its answers as time passes. Three sponsor helpers choose which
 * single branding element to show.
 */
package com.cylara.data.model.api.bff.items

import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.BffImage
import com.cylara.data.model.api.bff.GradientColor
import com.cylara.data.model.api.bff.ItemType
import com.cylara.data.model.api.bff.PeacockNotification
import app.config5.TimeUtils2
import java.io.Serializable
import java.util.Date

/**
 * Two JSON keys map to properties with different names: "upcomingModal" feeds upcomingLiveModal
 * and "notification" feeds peacockNotification.
 */
data class UpcomingLiveSlideTile(
    @SerializedName("v4ID") val v4ID: String? = null,

    @SerializedName("title") val title: String? = null,
    @SerializedName("secondaryTitle") val secondaryTitle: String? = null,
    @SerializedName("description") val description: String? = null,

    @SerializedName("image") val image: BffImage? = null,

    @SerializedName("gradientStart") val gradientStart: GradientColor? = null,
    @SerializedName("gradientEnd") val gradientEnd: GradientColor? = null,

    @SerializedName("lastModified") val lastModified: String? = null,

    @SerializedName("liveTuneIn") val liveTuneIn: String? = null,
    @SerializedName("upcomingTuneIn") val upcomingTuneIn: String? = null,
    @SerializedName("liveBadge") val liveBadge: String? = null,

    @SerializedName("titleColor") val titleColor: GradientColor? = null,
    @SerializedName("secondaryTitleColor") val secondaryTitleColor: GradientColor? = null,
    @SerializedName("descriptionColor") val descriptionColor: GradientColor? = null,

    @SerializedName("compactImage") val compactImage: BffImage? = null,
    @SerializedName("landscapePreview") val landscapePreview: String? = null,
    @SerializedName("titleLogo") val titleLogo: BffImage? = null,

    @SerializedName("brandDisplayTitle") val brandDisplayTitle: String? = null,

    @SerializedName("whiteBrandLogo") val whiteBrandLogo: BffImage? = null,
    @SerializedName("colorBrandLogo") val colorBrandLogo: BffImage? = null,
    @SerializedName("sponsorLogo") val sponsorLogo: BffImage? = null,
    @SerializedName("sponsorLogoAltText") val sponsorLogoAltText: String? = null,
    @SerializedName("sponsorName") val sponsorName: String? = null,

    @SerializedName("customerPlayableDate") val customerPlayableDate: Date? = null,
    @SerializedName("startTime") val startTime: Date? = null,
    @SerializedName("endTime") val endTime: Date? = null,

    @SerializedName("liveAriaLabel") val liveAriaLabel: String? = null,
    @SerializedName("upcomingAriaLabel") val upcomingAriaLabel: String? = null,

    @SerializedName("liveCtaColor") val liveCtaColor: GradientColor? = null,
    @SerializedName("upcomingCtaColor") val upcomingCtaColor: GradientColor? = null,

    @SerializedName("liveCtaText") val liveCtaText: String? = null,
    @SerializedName("upcomingCtaText") val upcomingCtaText: String? = null,
    @SerializedName("notInPackageCtaText") val notInPackageCtaText: String? = null,

    @SerializedName("resourceId") val resourceId: String? = null,
    @SerializedName("channelId") val channelId: String? = null,
    @SerializedName("machineName") val machineName: String? = null,
    @SerializedName("streamAccessName") val streamAccessName: String? = null,

    @SerializedName("directToLiveThreshold") val directToLiveThreshold: Int? = null,

    @SerializedName("upcomingModal") val upcomingLiveModal: UpcomingLiveModal? = null,

    @SerializedName("notification") val peacockNotification: PeacockNotification? = null,

    @SerializedName("pid") val pid: String? = null,
    @SerializedName("stationId") val stationId: String? = null,

    @SerializedName("contentType") val contentType: ItemType? = null
) : Serializable {

    // A null startTime gives false, so a tile without a start time is treated as upcoming. Any
    // start strictly before now counts as live, whether or not endTime has passed.
    fun isLive(): Boolean = startTime?.before(Date()) ?: false

    // This is the exact negation of isLive, so a tile is always either live or upcoming, never
    // both or neither.
    fun isUpcoming(): Boolean = !isLive()

    // Like the other switched getters below, this calls isLive again on each access instead of
    // caching the result.
    val ariaLabel: String? get() = if (isLive() == true) liveAriaLabel else upcomingAriaLabel

    val ctaColor: GradientColor? get() = if (isLive() == true) liveCtaColor else upcomingCtaColor

    val ctaText: String? get() = if (isLive() == true) liveCtaText else upcomingCtaText

    // The start and end times are passed through unchanged, nulls included, and the conversion to
    // a Float is left to TimeUtils2.
    val progress: Float get() = TimeUtils2.computeProgress(startTime, endTime)

    // In the live case the text comes from liveBadge, not liveTuneIn.
    val tuneInText: String? get() = if (isLive() == true) liveBadge else upcomingTuneIn

    // True once the start time is within the direct-to-live threshold (seconds) from now
    fun isAboutToStart(): Boolean {
        // This is the number of milliseconds until the start; it is negative once the start has
        // passed.
        val remaining = (startTime?.time ?: 0L) - Date().time
        // The threshold is converted from seconds to milliseconds. For example, a threshold of 300
        // with a start 240 s away gives 240000 < 300000, which is true. A null threshold becomes
        // 0, so the result is true only after the start time.
        return remaining < ((directToLiveThreshold ?: 0) * 1000L)
    }

    // For any combination of sponsorLogo and sponsorLogoAltText, exactly one of these three checks
    // returns true. A logo wins over alt text, and tune-in data is shown only when both are
    // absent.
    fun showSponsoredLogo(): Boolean = sponsorLogo != null
    fun showSponsoredAlterText(): Boolean = sponsorLogo == null && sponsorLogoAltText != null
    fun showTuneInData(): Boolean = sponsorLogo == null && sponsorLogoAltText == null
}
