/*
 * Decodes the view-all search JSON into nested immutable data classes through Moshi-generated
 * adapters. Every property is nullable and has a default. A key missing from the JSON takes that
 * default: an empty string, zero, an empty list or a fresh nested object. A key sent as JSON null
 * stays null, so callers still need null checks at each level.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Response model for the view-all screen: the hits with their highlight
// results, the processing timings and the rendering content.
@JsonClass(generateAdapter = true)
data class ViewAllResponse(
    @Json(name = "hits") val hits: List<Hit?>? = arrayListOf(),
    @Json(name = "processingTimingsMS") val processingTimingsMS: ProcessingTimingsMS? = ProcessingTimingsMS(),
    @Json(name = "renderingContent") val renderingContent: RenderingContent? = RenderingContent()
) {

    @JsonClass(generateAdapter = true)
    data class Hit(
        @Json(name = "CONTENT_MPX_ID") val contentMpxId: String? = "",
        @Json(name = "CONTENT_TITLE") val contentTitle: String? = "",
        @Json(name = "CONTENT_TYPE") val contentType: String? = "",
        @Json(name = "FEED_MACHINE_NAME") val feedMachineName: String? = "",
        @Json(name = "PBP_TOKEN") val pBPToken: String? = "",
        @Json(name = "PBP_TOKEN_EPD") val pBPTokenEPD: String? = "",
        @Json(name = "SHOW_NAME") val showName: String? = "",
        @Json(name = "SHOW_YEAR") val showYear: String? = "",
        @Json(name = "SHOW_YEAR_RANGE") val showYearRange: String? = "",
        @Json(name = "TITLE") val title: String? = "",
        @Json(name = "_highlightResult") val highlightResult: HighlightResult? = HighlightResult(),
        @Json(name = "_rankingInfo") val rankingInfo: RankingInfo? = RankingInfo(),
        @Json(name = "league") val league: League? = League(),
        @Json(name = "sport") val sport: Sport? = Sport()
    ) {
        /**
         * The League and Sport declared here are separate types from the Hit-level ones with the
         * same simple names. Here title is an object carrying match details, while there it is a
         * plain string, so references to them must be qualified.
         */
        @JsonClass(generateAdapter = true)
        data class HighlightResult(
            @Json(name = "league") val league: League? = League(),
            @Json(name = "sport") val sport: Sport? = Sport()
        ) {
            @JsonClass(generateAdapter = true)
            data class League(
                @Json(name = "title") val title: Title? = Title()
            ) {
                /**
                 * matchedWords is typed List<Any>, so Moshi fills it with whatever JSON values
                 * arrive, such as strings, numbers as Double or maps, and readers must cast each
                 * element.
                 */
                @JsonClass(generateAdapter = true)
                data class Title(
                    @Json(name = "matchLevel") val matchLevel: String? = "",
                    @Json(name = "matchedWords") val matchedWords: List<Any>? = emptyList(),
                    @Json(name = "value") val value: String? = ""
                )
            }

            @JsonClass(generateAdapter = true)
            data class Sport(
                @Json(name = "title") val title: Title? = Title()
            ) {
                /**
                 * This has the same shape as the league Title but is a distinct type, so a change
                 * to one does not carry over to the other.
                 */
                @JsonClass(generateAdapter = true)
                data class Title(
                    @Json(name = "matchLevel") val matchLevel: String? = "",
                    @Json(name = "matchedWords") val matchedWords: List<Any>? = emptyList(),
                    @Json(name = "value") val value: String? = ""
                )
            }
        }

        @JsonClass(generateAdapter = true)
        data class League(
            @Json(name = "machineName") val machineName: String? = "",
            @Json(name = "title") val title: String? = ""
        )

        @JsonClass(generateAdapter = true)
        data class Sport(
            @Json(name = "machineName") val machineName: String? = "",
            @Json(name = "title") val title: String? = ""
        )
    }

    /**
     * The timings are Int. Moshi's Int reading rejects fractional numbers, so a value such as 1.5
     * would fail the whole response.
     */
    @JsonClass(generateAdapter = true)
    data class ProcessingTimingsMS(
        @Json(name = "getIdx") val getIdx: GetIdx? = GetIdx(),
        @Json(name = "request") val request: Request? = Request(),
        @Json(name = "total") val total: Int? = 0
    ) {
        @JsonClass(generateAdapter = true)
        data class GetIdx(
            @Json(name = "load") val load: Load? = Load(),
            @Json(name = "total") val total: Int? = 0
        ) {
            @JsonClass(generateAdapter = true)
            data class Load(
                @Json(name = "total") val total: Int? = 0
            )
        }

        @JsonClass(generateAdapter = true)
        data class Request(
            @Json(name = "roundTrip") val roundTrip: Int? = 0
        )
    }

    /**
     * The class has no properties, so the adapter skips every key inside the object. The field
     * only shows whether the object was present or null.
     */
    @JsonClass(generateAdapter = true)
    class RenderingContent
}
