/*
 * Builds and holds the JSON body of a persisted-query request, with Gson annotations fixing the
 * wire names. The companion `build` takes page, user, device and feature inputs. It wraps the
 * query hash in `Extensions` and maps the remaining inputs into `Variables`, turning each enum
 * into text through its overridden `toString`. It then returns the assembled `BffRequest`. Every
 * class here implements `Serializable`, including the nested data classes.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson writes `variables` under the key "variables", but when reading it also accepts
 * "queryVariables" as an alternate key.
 */
data class BffRequest(
    @SerializedName("extensions")
    val extensions: Extensions,
    @SerializedName("variables", alternate = ["queryVariables"])
    val variables: Variables,
    @SerializedName("query")
    val query: String,
    @SerializedName("operationName")
    val operationName: String
) : Serializable {

    companion object {
        /**
         * Several parameters are renamed on the way into `Variables`: token becomes userId,
         * isPersonalized becomes ld, profileNames becomes profile, isSettingEnabled becomes
         * oneApp, personalizationVersion becomes appVersion, and categories becomes
         * onboardingCategories (sent as "categories"). Enum arguments become their titles, so
         * `ContentType.SEGMENT` is sent as "segment" while `ContentType.PAGE` stays "PAGE".
         * Nullable arguments left at their null defaults are passed through as null.
         */
        fun build(
            pageName: String?,
            pageType: Variables.ContentType,
            token: String,
            platform: Variables.Platform,
            device: Variables.Device,
            timeZoneId: String?,
            isPersonalized: Boolean,
            profileNames: Array<String>,
            isSettingEnabled: Boolean,
            personalizationVersion: String,
            appName: String,
            query: String?,
            queryAsSha: String,
            operationName: Variables.OperationType,
            brandId: String? = null,
            queryName: String? = null,
            nationalBroadcastType: String? = null,
            mpxGuid: String? = null,
            nbcAffiliateName: String? = null,
            language: String?,
            telemundoAffiliateName: String? = null,
            playlistMachineName: String? = null,
            categories: List<String>? = null,
            isLoggedIn: Boolean,
            minimumTiles: Int? = null,
            endCardMPXGuid: String? = null,
            endCardTagLine: String? = null,
            isDayZero: Boolean,
            callSign: String? = null,
            componentConfigs: List<String>? = null
        ): BffRequest {
            // extensions
            val extensions = Extensions(
                Extensions.PersistedQuery(queryHash = queryAsSha)
            )

            // variables
            val variables = Variables(
                name = pageName,
                type = pageType.toString(),
                userId = token,
                platform = platform.toString(),
                device = device.toString(),
                timeZone = timeZoneId,
                appVersion = personalizationVersion,
                app = appName,
                brand = brandId,
                queryName = queryName,
                ld = isPersonalized,
                profile = profileNames,
                oneApp = isSettingEnabled,
                nationalBroadcastType = nationalBroadcastType,
                nbcAffiliateName = nbcAffiliateName,
                telemundoAffiliateName = telemundoAffiliateName,
                mpxGuid = mpxGuid,
                language = language,
                playlistMachineName = playlistMachineName,
                onboardingCategories = categories,
                authorized = isLoggedIn,
                minimumTiles = minimumTiles,
                endCardMpxGuid = endCardMPXGuid,
                endCardTagLine = endCardTagLine,
                isDayZero = isDayZero,
                componentConfigs = componentConfigs
            )

            // query
            val query = query.orEmpty()

            // A null query has already become "", so the built request never holds a null query.
            // The operation name is the enum title, for example `GROUPED_CONTINUE_SCROLL` is sent
            // as "ScrollFromSeason".
            return BffRequest(
                extensions = extensions,
                variables = variables,
                query = query,
                operationName = operationName.toString()
            )
        }
    }

    /**
     * Serializes as {"persistedQuery": {"sha256Hash": ..., "version": ...}}, carrying the hash
     * that identifies the query.
     */
    data class Extensions(
        @SerializedName("persistedQuery")
        val persistedQuery: PersistedQuery
    ) : Serializable {
        /**
         * `build` never passes a version, so requests built there always carry version 1.
         */
        data class PersistedQuery(
            @SerializedName("sha256Hash")
            val queryHash: String,
            @SerializedName("version")
            val version: Int = 1
        ) : Serializable
    }

    /**
     * Property names match their JSON keys except `onboardingCategories`, which is written as
     * "categories". The fields `ld`, `profile` and `oneApp` additionally carry the
     * `FlaggedVariable` annotation. `isDayZero` is typed nullable, yet `build` always supplies a
     * Boolean. `profile` is an array, so the generated equals and hashCode treat it by reference
     * rather than by contents.
     */
    data class Variables(
        @SerializedName("name")
        val name: String?,
        @SerializedName("type")
        val type: String,
        @SerializedName("userId")
        val userId: String,
        @SerializedName("platform")
        val platform: String,
        @SerializedName("device")
        val device: String,
        @SerializedName("timeZone")
        val timeZone: String?,
        @SerializedName("appVersion")
        val appVersion: String,
        @SerializedName("app")
        val app: String,
        @SerializedName("brand")
        val brand: String?,
        @SerializedName("queryName")
        val queryName: String?,
        @SerializedName("ld")
        @annotations.FlaggedVariable
        val ld: Boolean,
        @SerializedName("profile")
        @annotations.FlaggedVariable
        val profile: Array<String>,
        @SerializedName("oneApp")
        @annotations.FlaggedVariable
        val oneApp: Boolean,
        @SerializedName("nationalBroadcastType")
        val nationalBroadcastType: String?,
        @SerializedName("nbcAffiliateName")
        val nbcAffiliateName: String?,
        @SerializedName("telemundoAffiliateName")
        val telemundoAffiliateName: String?,
        @SerializedName("mpxGuid")
        val mpxGuid: String?,
        @SerializedName("language")
        val language: String?,
        @SerializedName("playlistMachineName")
        val playlistMachineName: String?,
        @SerializedName("categories")
        val onboardingCategories: List<String>?,
        @SerializedName("authorized")
        val authorized: Boolean,
        @SerializedName("minimumTiles")
        val minimumTiles: Int?,
        @SerializedName("endCardMpxGuid")
        val endCardMpxGuid: String?,
        @SerializedName("endCardTagLine")
        val endCardTagLine: String?,
        @SerializedName("isDayZero")
        val isDayZero: Boolean?,
        @SerializedName("componentConfigs")
        val componentConfigs: List<String>?
    ) : Serializable {

        // `build` fills the type variable from `ContentType`, not from this enum. Each title is
        // the string `toString` returns, and `UNDEFINED` yields an empty string.
        enum class PageType(private val title: String) {
            HOMEPAGE("homepage"),
            SPORTS_HOMEPAGE("nbc-sports"),
            SPORTS_HOMEPAGE_TELEMUNDO("telemundo-deportes"),
            ALL_SHOWS("allShows"),
            ALL_BRANDS("allBrands"),
            BRAND_LANDING_PAGE("briveTecPage"),
            PAGINATED_ALL_SHOWS("paginatedAllShows"),
            SEARCH("search"),
            LIVE("live"),
            UNDEFINED("");

            /**
             * Returning the title makes string templates and `toString()` calls produce the wire
             * value rather than the constant name.
             */
            override fun toString(): String {
                return title
            }
        }

        // Titles keep mixed casing: most are upper case and equal to the constant name, but
        // `SEGMENT`, `EPISODE` and `MOVIE_FULL_VIDEO` are lower camel case. `UNDEFINED` sends an
        // empty type.
        enum class ContentType(private val title: String) {
            PAGE("PAGE"),
            BRAND_LANDING("BRAND_LANDING"),
            SPORT_LANDING("SPORT_LANDING"),
            SERIES("SERIES"),
            TITLE("TITLE"),
            TITLE_V2("TITLE_V2"),
            VIDEO("VIDEO"),
            LIVE_SCHEDULE("LIVE_SCHEDULE"), // live schedules
            SEGMENT("segment"),
            EPISODE("episode"),
            MOVIE_FULL_VIDEO("movieFullVideo"),
            PLAYLIST("PLAYLIST"),
            STREAM("STREAM"),
            UNDEFINED("");

            override fun toString(): String {
                return title
            }
        }

        // The title becomes the request's operationName. Titles differ from constant names in
        // casing and sometimes in wording, for example `BONANZA_PAGE` becomes "bonanzaPage".
        enum class OperationType(private val title: String) {
            PAGE("page"),
            BONANZA_PAGE("bonanzaPage"),
            VIDEOS_SECTION("videosSection"),
            LAZY_PAGINATED_DATA("lazyPaginatedData"),
            GROUPED_CONTINUE_SCROLL("ScrollFromSeason"),
            UNDEFINED("");

            override fun toString(): String {
                return title
            }
        }

        // `build` writes this title into the device variable, for example `LOW_POWER_FIRE_TV`
        // becomes "fireTvStick".
        enum class Device(private val title: String) {
            ANDROID("android"),
            ANDROID_TV("androidTv"),
            FIRE_TABLET("fireTablet"),
            FIRE_TV("fireTv"),
            LOW_POWER_FIRE_TV("fireTvStick"),
            PORTAL_TV("portalTv"),
            PORTAL_TABLET("portalTablet");

            override fun toString(): String {
                return title
            }
        }

        // Has the same constants and titles as `Device`. `build` takes both separately and writes
        // this one into the platform variable.
        enum class Platform(private val title: String) {
            ANDROID("android"),
            ANDROID_TV("androidTv"),
            FIRE_TABLET("fireTablet"),
            FIRE_TV("fireTv"),
            LOW_POWER_FIRE_TV("fireTvStick"),
            PORTAL_TV("portalTv"),
            PORTAL_TABLET("portalTablet");

            /**
             * `build` relies on this override to turn the constant into the platform string.
             */
            override fun toString(): String {
                return title
            }
        }
    }
}
