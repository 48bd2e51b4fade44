/*
 * Maps a JSON payload onto nested Kotlin data classes so that Moshi can decode it into one
 * ViewAllResponse tree. Each class has a generated adapter, and the top-level adapter passes each
 * nested object to the adapter for Config, Hit, Event, Response or Doc. The classes hold no logic
 * and no shared state. Every property is nullable and has no default, so a key that is missing or
 * sent as null becomes null.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A root of {"hits":[null,{"id":"a"}]} decodes to hits = [null, Hit(id = "a", all others null)],
 * with config, response and totalRecords null. Callers must therefore null-check both the list and
 * each element. Unknown JSON keys are skipped.
 */
@JsonClass(generateAdapter = true)
data class ViewAllResponse(
    @Json(name = "config") val config: Config?,
    @Json(name = "hits") val hits: List<Hit?>?,
    @Json(name = "response") val response: Response?,
    @Json(name = "totalRecords") val totalRecords: Int?
) {
    @JsonClass(generateAdapter = true)
    data class Config(
        @Json(name = "facetFields") val facetFields: String?,
        @Json(name = "index") val index: String?,
        @Json(name = "nToPull") val nToPull: Int?,
        @Json(name = "relevanceRanking") val relevancyRanking: String?,
        @Json(name = "searchPhrase") val searchPhrase: String?,
        @Json(name = "section") val section: String?,
        @Json(name = "startDate") val startDate: String?,
        @Json(name = "showNoFacets") val showNoFacets: Boolean?,
        @Json(name = "endDate") val endDate: String?,
        @Json(name = "publicProfileId") val publicProfileId: String?,
        @Json(name = "deviceBitMask") val deviceBitMask: Int?,
        @Json(name = "searchComparison") val searchComparison: String?,
        @Json(name = "applyDeviceFiltering") val applyDeviceFiltering: Boolean?,
        @Json(name = "signOff") val signOff: Boolean?,
        @Json(name = "dateRangeField") val dateRangeField: String?
    )

    /**
     * One entry of the top-level hits list. Its display data sits in the nested event object, not
     * on Hit itself.
     */
    @JsonClass(generateAdapter = true)
    data class Hit(
        @Json(name = "event") val event: Event?,
        @Json(name = "id") val id: String?,
        @Json(name = "index") val index: String?,
        @Json(name = "type") val type: String?
    ) {
        /**
         * startDate, endDate, expirationDate and pid are Long, while customerPlayableDate,
         * visibilityDate and the other numeric fields are Int. A number too large for Int in an
         * Int field fails the whole response, so keep these types matched to the values the server
         * sends. Each text field with the Es suffix pairs with the field of the same name without
         * it.
         */
        @JsonClass(generateAdapter = true)
        data class Event(
            @Json(name = "adInstructions") val adInstructions: AdInstructions?,
            @Json(name = "airingType") val airingType: String?,
            @Json(name = "ariaLabel") val ariaLabel: String?,
            @Json(name = "assetId") val assetId: String?,
            @Json(name = "contentType") val contentType: String?,
            @Json(name = "countdownDayLabel") val countdownDayLabel: String?,
            @Json(name = "countdownDayLabelEs") val countdownDayLabelEs: String?,
            @Json(name = "countdownHourLabel") val countdownHourLabel: String?,
            @Json(name = "countdownHourLabelEs") val countdownHourLabelEs: String?,
            @Json(name = "countdownMinutesLabel") val countdownMinutesLabel: String?,
            @Json(name = "countdownMinutesLabelEs") val countdownMinutesLabelEs: String?,
            @Json(name = "customerPlayableDate") val customerPlayableDate: Int?,
            @Json(name = "description") val description: String?,
            @Json(name = "directToLiveThreshold") val directToLiveThreshold: Int?,
            @Json(name = "dismissText") val dismissText: String?,
            @Json(name = "dismissTextEs") val dismissTextEs: String?,
            @Json(name = "endDate") val endDate: Long?,
            @Json(name = "entitlement") val entitlement: String?,
            @Json(name = "entitlements") val entitlements: List<String>?,
            @Json(name = "expirationDate") val expirationDate: Long?,
            @Json(name = "genre") val genre: String?,
            @Json(name = "image") val image: Image?,
            @Json(name = "isBroadcastEvent") val isBroadcastEvent: Boolean?,
            @Json(name = "labelBadge") val labelBadge: String?,
            @Json(name = "labelBadgeEs") val labelBadgeEs: String?,
            @Json(name = "lastMinuteModalLifespan") val lastMinuteModalLifespan: Int?,
            @Json(name = "liveBadge") val liveBadge: String?,
            @Json(name = "liveBadgeEs") val liveBadgeEs: String?,
            @Json(name = "liveEntitlement") val liveEntitlement: String?,
            @Json(name = "locked") val locked: Boolean?,
            @Json(name = "machineName") val machineName: String?,
            @Json(name = "permalink") val permalink: String?,
            @Json(name = "pid") val pid: Long?,
            @Json(name = "programType") val programType: String?,
            @Json(name = "programmingType") val programmingType: String?,
            @Json(name = "relativePath") val relativePath: String?,
            @Json(name = "resourceId") val resourceId: String?,
            @Json(name = "sortStatus") val sortStatus: Int?,
            @Json(name = "startDate") val startDate: Long?,
            @Json(name = "status") val status: String?,
            @Json(name = "title") val title: String?,
            @Json(name = "upcomingModal") val upcomingModal: UpcomingModal?,
            @Json(name = "v4ID") val v4ID: String?,
            @Json(name = "visibilityDate") val visibilityDate: Int?
        )
    }

    /**
     * Holds its own docs list and the paging numbers numFound, offset and start. Elements of docs
     * may be null, just like elements of hits.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "docs") val docs: List<Doc?>?,
        @Json(name = "numFound") val numFound: Int?,
        @Json(name = "offset") val offset: Int?,
        @Json(name = "start") val start: Int?
    ) {
        /**
         * duration is an Int and every thumbTile field is a Long, so a thumbTile value that
         * arrives as a string or a fraction makes decoding throw.
         */
        @JsonClass(generateAdapter = true)
        data class Doc(
            @Json(name = "duration") val duration: Int?,
            @Json(name = "id") val id: String?,
            @Json(name = "thumbTile") val thumbTile: Long?,
            @Json(name = "thumbTile169") val thumbTile169: Long?,
            @Json(name = "thumbTile23") val thumbTile23: Long?,
            @Json(name = "thumbTile43") val thumbTile43: Long?,
            @Json(name = "thumbTile916") val thumbTile916: Long?
        )
    }
}
