package com.cylara.logic.model.viewall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi response model for one page of view-all results; every field is nullable with a default,
 * so a missing JSON key falls back to the default (an empty list, 0 or "") and an explicit JSON
 * null is kept as null.
 */
@JsonClass(generateAdapter = true)
data class ViewAllResponse(
    @Json(name = "hits")
    val hits: List<Hit?>? = listOf(),
    @Json(name = "hitsPerPage")
    val hitsPerPage: Int? = 0,
    @Json(name = "nbHits")
    val nbHits: Int? = 0,
    @Json(name = "nbPages")
    val nbPages: Int? = 0,
    @Json(name = "page")
    val page: Int? = 0,
    @Json(name = "params")
    val params: String? = "",
    @Json(name = "processingTimeMS")
    val processingTimeMS: Int? = 0,

    var appName: String? = null,
    var externalApplicationIdKey: String? = null,
    var snippetId: String? = null,

    ) {
    /**
     * Brand, League and Sport here resolve to types outside this class, not to the nested
     * HighlightResult.Brand, since that one is only visible as HighlightResult.Brand.
     */
    @JsonClass(generateAdapter = true)
    data class Hit(
        val brand: Brand? = Brand(),
        val event: Event? = Event(),
        val league: League? = League(),
        val sport: Sport? = Sport()
    ) {
        /**
         * Only description, image and upcomingModal are mapped; other event keys in the JSON are
         * ignored by the generated adapter.
         */
        @JsonClass(generateAdapter = true)
        data class Event(
            @Json(name = "description")
            val description: String? = "",
            @Json(name = "image")
            val image: Event.Image? = Image(),
            @Json(name = "upcomingModal")
            val upcomingModal: UpcomingModal? = UpcomingModal(),
        ) {

            /**
             * The Es-suffixed fields are parallel texts of their unsuffixed counterparts, so a
             * change to one field usually needs the matching change to the other.
             */
            @JsonClass(generateAdapter = true)
            data class UpcomingModal(
                @Json(name = "analytics")
                val analytics: Analytics? = Analytics(),
                @Json(name = "ctaText")
                val ctaText: String? = "",
                @Json(name = "ctaTextEs")
                val ctaTextEs: String? = "",
                @Json(name = "description")
                val description: String? = "",
                @Json(name = "descriptionEs")
                val descriptionEs: String? = "",
                @Json(name = "mobileWebCtaText")
                val mobileWebCtaText: String? = "",
                @Json(name = "mobileWebCtaTextEs")
                val mobileWebCtaTextEs: String? = ""
            ) {
                @JsonClass(generateAdapter = true)
                data class Analytics(
                    @Json(name = "modalType")
                    val modalType: String? = ""
                )
            }

            /**
             * Height and width default to 0 when absent, so any aspect ratio built from them must
             * guard against dividing by zero.
             */
            @JsonClass(generateAdapter = true)
            data class Image(
                @Json(name = "height")
                val height: Int? = 0,
                @Json(name = "path")
                val path: String? = "",
                @Json(name = "width")
                val width: Int? = 0
            )
        }

        @JsonClass(generateAdapter = true)
        data class HighlightResult(
            @Json(name = "brand")
            val brand: Brand? = Brand(),
            @Json(name = "event")
            val event: Event? = Event(),
            @Json(name = "league")
            val league: League? = League(),
            @Json(name = "sport")
            val sport: Sport? = Sport()
        ) {

            @JsonClass(generateAdapter = true)
            data class Brand(
                @Json(name = "displayTitle")
                val displayTitle: DisplayTitle? = DisplayTitle()
            ) {

                /**
                 * matchedWords is typed List<Any?>, so Moshi fills it with whatever JSON values
                 * arrive, such as strings, numbers or maps, and callers must check each element's
                 * type.
                 */
                @JsonClass(generateAdapter = true)
                data class DisplayTitle(
                    @Json(name = "matchLevel")
                    val matchLevel: String? = "",
                    @Json(name = "matchedWords")
                    val matchedWords: List<Any?>? = listOf(),
                    @Json(name = "value")
                    val value: String? = ""
                )
            }
        }
    }
}
