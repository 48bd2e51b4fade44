/*
 * Describes the JSON body of a paged search response for Moshi's generated adapters: a top-level
 * result with paging counts and timings, a list of hits, and, per hit, nested brand, event, league
 * and sport objects plus highlight data. Parsing runs top-down, with each @JsonClass type's
 * adapter handing nested objects to the adapters of their own types. Every constructor property
 * has a default, so a missing key falls back to an empty string, zero, false, an empty list or an
 * empty nested object. An explicit JSON null still yields null, so readers must handle both cases.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Top level of one response page. page, nbPages, hitsPerPage and nbHits are kept exactly as sent,
 * and nothing checks them against hits.size. For example, nbHits 120 with hitsPerPage 20 can
 * arrive with a hits list of any length. A body with no keys at all parses to an empty hits list
 * and zero counts.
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
    // Set by the caller, never read from the JSON: the generated adapter builds the response from
    // the constructor's fields only.
    var appName: String? = null
    /**
     * Like appName, this is a var outside the primary constructor, so it plays no part in equals,
     * hashCode, toString or copy. A copy() of a response starts with it null again.
     */
    var externalApplicationIdKey: String? = null
    /**
     * Same rule as the two above: two responses that differ only in snippetId compare equal.
     */
    var snippetId: String? = null

    /**
     * Declares no properties, so its adapter reads past whatever object arrives under
     * renderingContent and keeps nothing. As a plain class, its instances compare by identity.
     */
    @JsonClass(generateAdapter = true)
    class RenderingContent

    /**
     * Repeats the top-level exhaustiveNbHits and exhaustiveTypo flags under a nested key. The two
     * sources are parsed independently, and nothing reconciles them if they disagree.
     */
    @JsonClass(generateAdapter = true)
    data class Exhaustive(
        @Json(name = "nbHits")
        val nbHits: Boolean? = false,
        @Json(name = "typo")
        val typo: Boolean? = false
    )

    /**
     * One search result. A missing brand key gives an empty Brand, so hit.brand?.title is "", but
     * "brand": null gives null, so callers still need the safe call.
     */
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
    ) {
        /**
         * Flags and values describing the kind of entity and the surfaces it is marked for.
         * Nothing here enforces that at most one is* flag is true. The two local timestamps are
         * Int, so a fractional or out-of-range number makes Moshi reject the whole response rather
         * than clamp it.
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

            // The three image types here share the height/path/width shape but are separate
            // classes, so one cannot be passed where another is expected.
            @JsonClass(generateAdapter = true)
            data class ColorBrandLogo(
                val height: Int? = 0,
                val path: String? = "",
                val width: Int? = 0
            )

            // Both strings are kept as sent; no colour format is parsed or checked.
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
         * Keys such as countdownDay.label or endDate.milliseconds are single JSON names that
         * contain a dot, matched literally rather than as paths into nested objects. The
         * *.milliseconds dates and pid are Long, while customerPlayableDate and visibilityDate are
         * Int. entitlements is the one non-null list: a missing key gives an empty list, but an
         * explicit null makes parsing throw JsonDataException.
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
        ) {
            // The @Json names map the underscore keys dai_MidRollEnabled and dai_PreRollEnabled
            // onto camel-case properties.
            @JsonClass(generateAdapter = true)
            data class AdInstructions(
                @Json(name = "dai_MidRollEnabled") val daiMidRollEnabled: Boolean? = false,
                @Json(name = "dai_PreRollEnabled") val daiPreRollEnabled: Boolean? = false
            )

            // Each *Es field is read from its own key beside the unsuffixed one, and nothing here
            // chooses between them. analytics defaults to an Analytics with an empty modalType.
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

            // The @Json names equal the property names, so the keys read are the same as for
            // Brand's unannotated image types.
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

        /**
         * Highlight data for Hit's brand, event, league and sport. Inside this class, the names
         * Brand, Event, League and Sport resolve to the nested highlight types below, not to Hit's
         * types of the same name. Code here that needs Hit's types must qualify them.
         */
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

            /**
             * Only displayTitle is highlighted for a brand; any other keys under it are skipped.
             */
            @JsonClass(generateAdapter = true)
            data class Brand(
                @Json(name = "displayTitle")
                val displayTitle: DisplayTitle? = DisplayTitle()
            ) {

                /**
                 * matchedWords here allows null elements, unlike the List<Any> used by the sibling
                 * highlight types.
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

            /**
             * Only five event keys are highlighted. Pid.value is a String although Hit.Event.pid
             * is a Long; a numeric JSON value there is still read as its text, so 123 becomes
             * "123".
             */
            @JsonClass(generateAdapter = true)
            data class Event(
                @Json(name = "genre") val genre: Genre? = Genre(),
                @Json(name = "pid") val pid: Pid? = Pid(),
                @Json(name = "startDate") val startDate: StartDate? = StartDate(),
                @Json(name = "status") val status: Status? = Status(),
                @Json(name = "title") val title: Title? = Title()
            ) {

                @JsonClass(generateAdapter = true)
                data class Genre(
                    @Json(name = "matchLevel") val matchLevel: String? = "",
                    @Json(name = "matchedWords") val matchedWords: List<Any>? = emptyList(),
                    @Json(name = "value") val value: String? = ""
                )

                /**
                 * matchedWords elements are decoded generically: strings stay strings, numbers
                 * become Double, and arrays and objects become List and Map.
                 */
                @JsonClass(generateAdapter = true)
                data class Pid(
                    @Json(name = "matchLevel") val matchLevel: String? = "",
                    @Json(name = "matchedWords") val matchedWords: List<Any>? = emptyList(),
                    @Json(name = "value") val value: String? = ""
                )

                /**
                 * Reads the startDate key as a String. It is unrelated to Hit.Event.startDate,
                 * which reads the separate startDate.milliseconds key.
                 */
                @JsonClass(generateAdapter = true)
                data class StartDate(
                    @Json(name = "matchLevel") val matchLevel: String? = "",
                    @Json(name = "matchedWords") val matchedWords: List<Any>? = emptyList(),
                    @Json(name = "value") val value: String? = ""
                )

                @JsonClass(generateAdapter = true)
                data class Status(
                    @Json(name = "matchLevel") val matchLevel: String? = "",
                    @Json(name = "matchedWords") val matchedWords: List<Any>? = emptyList(),
                    @Json(name = "value") val value: String? = ""
                )

                @JsonClass(generateAdapter = true)
                data class Title(
                    @Json(name = "matchLevel") val matchLevel: String? = "",
                    @Json(name = "matchedWords") val matchedWords: List<Any>? = emptyList(),
                    @Json(name = "value") val value: String? = ""
                )
            }

            /**
             * League and Sport highlights cover only title, while Hit.League and Hit.Sport also
             * carry machineName.
             */
            @JsonClass(generateAdapter = true)
            data class League(
                @Json(name = "title") val title: Title? = Title()
            ) {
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
                @JsonClass(generateAdapter = true)
                data class Title(
                    @Json(name = "matchLevel") val matchLevel: String? = "",
                    @Json(name = "matchedWords") val matchedWords: List<Any>? = emptyList(),
                    @Json(name = "value") val value: String? = ""
                )
            }
        }

        /**
         * A missing league key gives League("", "") rather than null.
         */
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
     * Nested timing totals are read as sent; nothing checks that a total equals the sum of its
     * parts.
     */
    @JsonClass(generateAdapter = true)
    data class ProcessingTimingsMS(
        @Json(name = "getIdx") val getIdx: GetIdx? = GetIdx(),
        @Json(name = "request") val request: Request? = Request(),
        @Json(name = "total") val total: Int? = 0
    ) {
        /**
         * Carries its own total plus a load total nested one level deeper.
         */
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

        /**
         * roundTrip is the only request timing read; other keys under request are skipped.
         */
        @JsonClass(generateAdapter = true)
        data class Request(
            @Json(name = "roundTrip") val roundTrip: Int? = 0
        )
    }
}
