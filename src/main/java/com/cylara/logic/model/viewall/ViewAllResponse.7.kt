/*
 * Declares Moshi-codegen data classes for decoding search hits whose highlight result holds, for
 * each field, a match level, the matched words and a value. ViewAllResponse holds no properties
 * and only groups the nested types. Hit holds a HighlightResult whose Brand, Event, League and
 * Sport parts each default to empty instances, so a hit missing those keys still decodes.
 */
package com.cylara.logic.model.viewall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With no constructor parameters, the generated adapter turns any JSON object into an empty
 * instance, because Moshi skips unknown keys by default.
 */
@JsonClass(generateAdapter = true)
class ViewAllResponse {

    /**
     * With codegen, a missing key takes the Kotlin default: an absent highlightResult becomes an
     * empty HighlightResult and an absent event stays null. An explicit JSON null for
     * highlightResult fails decoding because that type is non-null.
     */
    @JsonClass(generateAdapter = true)
    data class Hit(
        @Json(name = "highlightResult") val highlightResult: HighlightResult = HighlightResult(),
        @Json(name = "event") val event: Event? = null,
    ) {

        @JsonClass(generateAdapter = true)
        data class HighlightResult(
            @Json(name = "brand") val brand: Brand = Brand(),
            @Json(name = "event") val event: Event = Event(),
            @Json(name = "league") val league: League = League(),
            @Json(name = "sport") val sport: Sport = Sport()
        ) {

            /**
             * Unlike Brand, League and Sport, every field here is nullable, so an explicit JSON
             * null is kept as null rather than failing. An absent key still yields an empty
             * default instance, so readers must handle both cases.
             */
            @JsonClass(generateAdapter = true)
            data class Event(
                @Json(name = "genre") val genre: Genre? = Genre(),
                @Json(name = "pid") val pid: Pid? = Pid(),
                @Json(name = "startDate") val startDate: StartDate? = StartDate(),
                @Json(name = "status") val status: Status? = Status(),
                @Json(name = "title") val title: Title? = Title()
            ) {

                /**
                 * matchedWords is List<Any>, so each element arrives in Moshi's generic form
                 * (String, Double, Map or List) and needs a cast before use.
                 */
                @JsonClass(generateAdapter = true)
                data class Genre(
                    @Json(name = "matchLevel") val matchLevel: String? = "",
                    @Json(name = "matchedWords") val matchedWords: List<Any>? = emptyList(),
                    @Json(name = "value") val value: String? = ""
                )

                @JsonClass(generateAdapter = true)
                data class Pid(
                    @Json(name = "matchLevel") val matchLevel: String? = "",
                    @Json(name = "matchedWords") val matchedWords: List<Any>? = emptyList(),
                    @Json(name = "value") val value: String? = ""
                )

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
             * All fields are non-null: absent keys yield an empty string or list, but an explicit
             * JSON null for any of them makes decoding throw.
             */
            @JsonClass(generateAdapter = true)
            data class Brand(
                @Json(name = "matchLevel") val matchLevel: String = "",
                @Json(name = "matchedWords") val matchedWords: List<Any> = emptyList(),
                @Json(name = "value") val value: String = ""
            )

            /**
             * Same shape and null rules as Brand.
             */
            @JsonClass(generateAdapter = true)
            data class League(
                @Json(name = "matchLevel") val matchLevel: String = "",
                @Json(name = "matchedWords") val matchedWords: List<Any> = emptyList(),
                @Json(name = "value") val value: String = ""
            )

            /**
             * Same shape and null rules as Brand.
             */
            @JsonClass(generateAdapter = true)
            data class Sport(
                @Json(name = "matchLevel") val matchLevel: String = "",
                @Json(name = "matchedWords") val matchedWords: List<Any> = emptyList(),
                @Json(name = "value") val value: String = ""
            )
        }
    }

}
