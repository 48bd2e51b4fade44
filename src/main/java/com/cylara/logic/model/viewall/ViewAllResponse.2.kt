package com.cylara.logic.model.viewall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A null hits list and an empty one are different states; callers must treat null as no results
 * rather than assume a list.
 */
@JsonClass(generateAdapter = true)
data class ViewAllResponse(
    @Json(name = "hits") val hits: List<Hit>?
) {
    /**
     * A hit with no _algoliaProperties deserializes with algoliaProperties null instead of failing
     * the whole response.
     */
    @JsonClass(generateAdapter = true)
    data class Hit(
        @Json(name = "_algoliaProperties") val algoliaProperties: AlgoliaProperties?
    ) {
        /**
         * Defaults apply only when a key is absent from the JSON; an explicit JSON null still
         * yields null, so every field stays nullable and readers must handle both.
         */
        @JsonClass(generateAdapter = true)
        data class AlgoliaProperties(
            @Json(name = "dateFormats") val dateFormats: List<String>? = emptyList(),
            @Json(name = "entityType") val entityType: String? = "",
            @Json(name = "eventDate") val eventDate: String? = "",
            @Json(name = "featured") val featured: Boolean? = false,
            @Json(name = "forConnectedTvDevice") val forConnectedTvDevice: Boolean? = false,
            @Json(name = "forMobileApp") val forMobileApp: Boolean? = false,
            @Json(name = "forWeb") val forWeb: Boolean? = false,
            @Json(name = "isBrand") val isBrand: Boolean? = false,
            @Json(name = "isCollection") val isCollection: Boolean? = false,
            @Json(name = "isEpisode") val isEpisode: Boolean? = false,
            @Json(name = "isFullEventReplay") val isFullEventReplay: Boolean? = false,
            @Json(name = "isMovie") val isMovie: Boolean? = false,
            @Json(name = "isMovieFullVideo") val isMovieFullVideo: Boolean? = false,
            @Json(name = "isMovieSegment") val isMovieSegment: Boolean? = false,
            @Json(name = "isSegment") val isSegment: Boolean? = false,
            @Json(name = "isSeries") val isSeries: Boolean? = false,
            @Json(name = "isSingleLiveEvent") val isSingleLiveEvent: Boolean? = false,
            @Json(name = "isSportsSeries") val isSportsSeries: Boolean? = false,
            @Json(name = "isSportsVideo") val isSportsVideo: Boolean? = false,
            @Json(name = "localEndTimestamp") val localEndTimestamp: Int? = 0,
            @Json(name = "localStartTimestamp") val localStartTimestamp: Int? = 0,
            @Json(name = "seriesCoordinateLabels") val seriesCoordinateLabels: List<Any>? = emptyList()
        ) // AlgoliaProperties
    } // Hit
} // ViewAllResponse
