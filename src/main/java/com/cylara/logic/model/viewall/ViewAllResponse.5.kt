/*
 * Describes the JSON body of a paged listing response as Moshi model classes: ViewAllResponse
 * holds the page-level fields and a list of Hit, each Hit wraps one Event, and each Event nests
 * its ad flags in AdInstructions. With generateAdapter = true, Moshi builds an adapter for each
 * class at compile time, and these adapters call the constructors. Each @Json name is the exact
 * key matched in the JSON. Renaming a Kotlin property is harmless, but changing a name string
 * stops that field from being read. The classes only hold parsed values and compute nothing.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter uses a constructor default only when a key is missing from the JSON. An
 * explicit JSON null gives null for the nullable properties. For example, a missing "hasMore"
 * reads as false, while "hasMore": null reads as null. hits is the one non-nullable property. A
 * missing "hits" gives an empty list, but "hits": null makes Moshi throw instead of parsing. This
 * is a plain class rather than a data class, so two parsed responses are equal only if they are
 * the same instance. The paging fields, such as pageNumber, nextPage, totalPageCount and
 * hitsPerPage, keep whatever the server sends, with no check that they agree with each other or
 * with the size of hits.
 */
@JsonClass(generateAdapter = true)
class ViewAllResponse(
    @Json(name = "affiliateId") val affiliateId: Int? = 0,
    @Json(name = "ad") val ad: String? = "",
    @Json(name = "aggregations") val aggregations: Aggregations? = Aggregations(),
    @Json(name = "algoliaIndex") val algoliaIndex: String? = "",
    @Json(name = "ariaLabel") val ariaLabel: String? = "",
    @Json(name = "autoplay") val autoplay: Boolean? = false,
    @Json(name = "countdownDayLabel") val countdownDayLabel: String? = "",
    @Json(name = "countdownDayLabelEs") val countdownDayLabelEs: String? = "",
    @Json(name = "countdownHourLabel") val countdownHourLabel: String? = "",
    @Json(name = "countdownHourLabelEs") val countdownHourLabelEs: String? = "",
    @Json(name = "countdownMinutesLabel") val countdownMinutesLabel: String? = "",
    @Json(name = "countdownMinutesLabelEs") val countdownMinutesLabelEs: String? = "",
    @Json(name = "description") val description: String? = "",
    @Json(name = "descriptionEs") val descriptionEs: String? = "",
    @Json(name = "hasFilters") val hasFilters: Boolean? = false,
    @Json(name = "hasMore") val hasMore: Boolean? = false,
    @Json(name = "heading") val heading: String? = "",
    @Json(name = "headingEs") val headingEs: String? = "",
    @Json(name = "hitsPerPage") val hitsPerPage: Int? = 0,
    @Json(name = "hits") val hits: List<Hit> = listOf(),
    @Json(name = "index") val index: String? = "",
    @Json(name = "nextPage") val nextPage: Int? = 0,
    @Json(name = "nextSchedule") val nextSchedule: String? = "",
    @Json(name = "nextScheduleEs") val nextScheduleEs: String? = "",
    @Json(name = "nextShowTimeLabel") val nextShowTimeLabel: String? = "",
    @Json(name = "nextShowTimeLabelEs") val nextShowTimeLabelEs: String? = "",
    @Json(name = "nextTitle") val nextTitle: String? = "",
    @Json(name = "nextTitleEs") val nextTitleEs: String? = "",
    @Json(name = "noResultsBody") val noResultsBody: String? = "",
    @Json(name = "noResultsBodyEs") val noResultsBodyEs: String? = "",
    @Json(name = "noResults") val noResults: String? = "",
    @Json(name = "noResultsEs") val noResultsEs: String? = "",
    @Json(name = "offset") val offset: Int? = 0,
    @Json(name = "opacity") val opacity: Int? = 0,
    @Json(name = "pageNumber") val pageNumber: Int? = 0,
    @Json(name = "playlist") val playlist: String? = "",
    @Json(name = "queryId") val queryId: String? = "",
    @Json(name = "relativePath") val relativePath: String? = "",
    @Json(name = "selectedAgg") val selectedAgg: String? = "",
    @Json(name = "showAgg") val showAgg: String? = "",
    @Json(name = "showEventDateTime") val showEventDateTime: Boolean? = false,
    @Json(name = "showFeatured") val showFeatured: Boolean? = false,
    @Json(name = "showPreamble") val showPreamble: Boolean? = false,
    @Json(name = "showSeason") val showSeason: Boolean? = false,
    @Json(name = "sponsorshipTypeId") val sponsorshipTypeId: Int? = 0,
    @Json(name = "totalPageCount") val totalPageCount: Int? = 0,
    @Json(name = "totalHits") val totalHits: Int? = 0,
    @Json(name = "userCountry") val userCountry: String? = ""
) {
    // A missing "event" key gives a freshly built Event with every field at its default, so
    // callers can reach nested fields without a null check. An explicit "event": null still leaves
    // event null.
    @JsonClass(generateAdapter = true)
    class Hit(@Json(name = "event") val event: Event? = Event()) {
        /**
         * As a data class, Event gets equals, hashCode and copy over all its constructor
         * properties, including the nested objects. Two events compare equal only if every field
         * matches. The date fields startDate, endDate and expirationDate are Long, but
         * customerPlayableDate and visibilityDate are Int. Moshi rejects a JSON number for an Int
         * field if it has a fractional part or falls outside the Int range, and that fails the
         * parse. A missing adInstructions, image or upcomingModal key is filled with a
         * default-constructed instance rather than null.
         */
        @JsonClass(generateAdapter = true)
        data class Event(
            @Json(name = "adInstructions") val adInstructions: AdInstructions? = AdInstructions(),
            @Json(name = "airingType") val airingType: String? = "",
            @Json(name = "ariaLabel") val ariaLabel: String? = "",
            @Json(name = "assetId") val assetId: String? = "",
            @Json(name = "contentType") val contentType: String? = "",
            @Json(name = "countdownDayLabel") val countdownDayLabel: String? = "",
            @Json(name = "countdownDayLabelEs") val countdownDayLabelEs: String? = "",
            @Json(name = "countdownHourLabel") val countdownHourLabel: String? = "",
            @Json(name = "countdownHourLabelEs") val countdownHourLabelEs: String? = "",
            @Json(name = "countdownMinutesLabel") val countdownMinutesLabel: String? = "",
            @Json(name = "countdownMinutesLabelEs") val countdownMinutesLabelEs: String? = "",
            @Json(name = "customerPlayableDate") val customerPlayableDate: Int? = 0,
            @Json(name = "description") val description: String? = "",
            @Json(name = "directToLiveThreshold") val directToLiveThreshold: Int? = 0,
            @Json(name = "dismissText") val dismissText: String? = "",
            @Json(name = "dismissTextEs") val dismissTextEs: String? = "",
            @Json(name = "endDate") val endDate: Long? = 0L,
            @Json(name = "entitlement") val entitlement: String? = "",
            @Json(name = "entitlements") val entitlements: List<String>? = listOf(),
            @Json(name = "expirationDate") val expirationDate: Long? = 0L,
            @Json(name = "genre") val genre: String? = "",
            @Json(name = "image") val image: Image? = Image(),
            @Json(name = "isBroadcastEvent") val isBroadcastEvent: Boolean? = false,
            @Json(name = "labelBadge") val labelBadge: String? = "",
            @Json(name = "labelBadgeEs") val labelBadgeEs: String? = "",
            @Json(name = "lastMinuteModalLifespan") val lastMinuteModalLifespan: Int? = 0,
            @Json(name = "liveBadge") val liveBadge: String? = "",
            @Json(name = "liveBadgeEs") val liveBadgeEs: String? = "",
            @Json(name = "liveEntitlement") val liveEntitlement: String? = "",
            @Json(name = "locked") val locked: Boolean? = false,
            @Json(name = "machineName") val machineName: String? = "",
            @Json(name = "permalink") val permalink: String? = "",
            @Json(name = "pid") val pid: Long? = 0L,
            @Json(name = "programType") val programType: String? = "",
            @Json(name = "programmingType") val programmingType: String? = "",
            @Json(name = "relativePath") val relativePath: String? = "",
            @Json(name = "resourceId") val resourceId: String? = "",
            @Json(name = "sortStatus") val sortStatus: Int? = 0,
            @Json(name = "startDate") val startDate: Long? = 0L,
            @Json(name = "status") val status: String? = "",
            @Json(name = "title") val title: String? = "",
            @Json(name = "upcomingModal") val upcomingModal: UpcomingModal? = UpcomingModal(),
            @Json(name = "v4ID") val v4ID: String? = "",
            @Json(name = "visibilityDate") val visibilityDate: Int? = 0
        ) {
            // The JSON keys here use the dai_ prefix and an underscore, which @Json maps onto
            // camelCase property names. If either flag is missing, it reads as false, so a missing
            // flag and an explicit false look the same. An explicit null stays null.
            @JsonClass(generateAdapter = true)
            data class AdInstructions(
                @Json(name = "dai_MidRollEnabled") val daiMidRollEnabled: Boolean? = false,
                @Json(name = "dai_PreRollEnabled") val daiPreRollEnabled: Boolean? = false
            )
        }
    }
}
