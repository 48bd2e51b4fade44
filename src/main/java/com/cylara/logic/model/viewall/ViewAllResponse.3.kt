package com.cylara.logic.model.viewall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Moshi generated adapter applies these Kotlin defaults only when a key is absent. An explicit
 * JSON null on a nullable field stays null, so callers must still null-check. A missing "hits" key
 * yields an empty list, while "hits": null throws because the list is non-nullable.
 */
@JsonClass(generateAdapter = true)
data class ViewAllResponse(
    val hits: List<Hit> = listOf()
) {

    /**
     * brand and event have no defaults but are nullable, so an absent key leaves them null. A hit
     * may carry either one, both, or neither.
     */
    @JsonClass(generateAdapter = true)
    data class Hit(
        val brand: Brand?,
        val event: Event?
    ) {

        /**
         * lastModified is Int, so a value beyond the Int range fails the whole response.
         */
        @JsonClass(generateAdapter = true)
        data class Brand(
            val channelId: String? = "",
            val colorBrandLogo: ColorBrandLogo? = ColorBrandLogo(),
            val colors: Colors? = Colors(),
            val displayTitle: String? = "",
            val lastModified: Int? = 0,
            val machineName: String? = "",
            val staticPreviewImage: StaticPreviewImage? = StaticPreviewImage(),
            val title: String? = "",
            val v4ID: String? = "",
            val whiteBrandLogo: WhiteBrandLogo? = WhiteBrandLogo()
        ) {

            /**
             * Missing height or width reads as 0, so check for it before using these as an aspect
             * ratio.
             */
            @JsonClass(generateAdapter = true)
            data class ColorBrandLogo(
                val height: Int? = 0,
                val path: String? = "",
                val width: Int? = 0
            )

            @JsonClass(generateAdapter = true)
            data class Colors(
                val darkPrimary: String? = "",
                val lightPrimary: String? = ""
            )

            @JsonClass(generateAdapter = true)
            data class StaticPreviewImage(
                val height: Int? = 0,
                val path: String? = "",
                val width: Int? = 0
            )

            @JsonClass(generateAdapter = true)
            data class WhiteBrandLogo(
                val height: Int? = 0,
                val path: String? = "",
                val width: Int? = 0
            )
        }

        /**
         * Keys like "endDate.milliseconds" are literal flat key names containing dots, not nested
         * paths. The date fields are Long, while customerPlayableDate and visibilityDate are Int,
         * so an out-of-range number in those two fails parsing. entitlements is non-nullable, so
         * an explicit JSON null there throws instead of falling back to the empty list.
         */
        @JsonClass(generateAdapter = true)
        data class Event(
            val adInstructions: AdInstructions? = AdInstructions(),
            val airingType: String? = "",
            val ariaLabel: String? = "",
            val assetId: String? = "",
            val contentType: String? = "",
            @Json(name = "countdownDay.label")
            val countdownDayLabel: String? = "",
            @Json(name = "countdownDay.label.es")
            val countdownDayLabelEs: String? = "",
            @Json(name = "countdownHour.label")
            val countdownHourLabel: String? = "",
            @Json(name = "countdownHour.label.es")
            val countdownHourLabelEs: String? = "",
            @Json(name = "countdownMinutes.label")
            val countdownMinutesLabel: String? = "",
            @Json(name = "countdownMinutes.label.es")
            val countdownMinutesLabelEs: String? = "",
            val customerPlayableDate: Int? = 0,
            val description: String? = "",
            val directToLiveThreshold: Int? = 0,
            val dismissText: String? = "",
            val dismissTextEs: String? = "",
            @Json(name = "endDate.milliseconds")
            val endDate: Long? = 0L,
            val entitlement: String? = "",
            val entitlements: List<String> = listOf(),
            @Json(name = "expirationDate.milliseconds")
            val expirationDate: Long? = 0L,
            val genre: String? = "",
            val image: Image? = Image(),
            val isBroadcastEvent: Boolean? = false,
            val labelBadge: String? = "",
            val labelBadgeEs: String? = "",
            val lastMinuteModalLifespan: Int? = 0,
            val liveBadge: String? = "",
            val liveBadgeEs: String? = "",
            val liveEntitlement: String? = "",
            val locked: Boolean? = false,
            val machineName: String? = "",
            val permalink: String? = "",
            val pid: Long? = 0L,
            val programType: String? = "",
            val programmingType: String? = "",
            val relativePath: String? = "",
            val resourceId: String? = "",
            val sortStatus: Int? = 0,
            @Json(name = "startDate.milliseconds")
            val startDate: Long? = 0L,
            val status: String? = "",
            val title: String? = "",
            val upcomingModal: UpcomingModal? = UpcomingModal(),
            val v4ID: String? = "",
            val visibilityDate: Int? = 0
        )
    }
}
