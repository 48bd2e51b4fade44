package com.cylara.logic.model.viewall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter uses these defaults when a key is absent from the JSON; an explicit
 * JSON null still yields null, so readers must handle null on every field.
 */
@JsonClass(generateAdapter = true)
data class ViewAllResponse(
    @Json(name = "exhaustive")
    val exhaustive: Exhaustive? = Exhaustive(),
    @Json(name = "exhaustiveNbHits")
    val exhaustiveNbHits: Boolean? = false,
    @Json(name = "exhaustiveTypo")
    val exhaustiveTypo: Boolean? = false,
    @Json(name = "hits")
    val hits: List<Hit>? = listOf(),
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
    @Json(name = "processingTimingsMS")
    val processingTimingsMS: ProcessingTimingsMS? = ProcessingTimingsMS(),
    @Json(name = "query")
    val query: String? = "",
    @Json(name = "renderingContent")
    val renderingContent: RenderingContent? = RenderingContent(),
    @Json(name = "serverTimeMS")
    val serverTimeMS: Int? = 0
) {
    /**
     * Has no properties, so any content under "renderingContent" is skipped and only an empty
     * instance is produced.
     */
    @JsonClass(generateAdapter = true)
    class RenderingContent

    /**
     * Separate from the top-level exhaustiveNbHits and exhaustiveTypo flags, which are parsed
     * independently.
     */
    @JsonClass(generateAdapter = true)
    data class Exhaustive(
        @Json(name = "nbHits")
        val nbHits: Boolean? = false,
        @Json(name = "typo")
        val typo: Boolean? = false
    )

    @JsonClass(generateAdapter = true)
    data class Hit(
        @Json(name = "algoliaProperties")
        val algoliaProperties: AlgoliaProperties? = AlgoliaProperties(),
        @Json(name = "brand")
        val brand: Brand? = Brand(),
        @Json(name = "event")
        val event: Event? = Event(),
        @Json(name = "_highlightResult")
        val highlightResult: HighlightResult? = HighlightResult(),
        @Json(name = "keywords")
        val keywords: List<String>? = listOf(),
        @Json(name = "league")
        val league: League? = League(),
        @Json(name = "objectID")
        val objectID: String? = "",
        @Json(name = "sport")
        val sport: Sport? = Sport()
    )
}
