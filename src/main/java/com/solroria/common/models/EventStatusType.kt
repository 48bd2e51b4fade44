/*
 * Lists event statuses and gives each one a lowercase wire name. Moshi uses the @Json names when
 * it reads or writes JSON, and toString returns the same names for other string use. The two
 * mappings are kept separately, so adding or renaming a constant means updating both the
 * annotation and the when branch.
 */
package com.solroria.common.models

import com.squareup.moshi.Json

enum class EventStatusType {
    @Json(name = "scheduled")
    SCHEDULED,

    @Json(name = "upcoming")
    UPCOMING,

    @Json(name = "live")
    LIVE,

    @Json(name = "test")
    TEST,

    @Json(name = "halftime")
    HALFTIME,

    @Json(name = "replay")
    REPLAY,

    @Json(name = "limited")
    LIMITED,

    @Json(name = "embargo")
    EMBARGO,

    @Json(name = "expired")
    EXPIRED,

    @Json(name = "undefined")
    UNDEFINED,

    @Json(name = "unauthenticated")
    UNAUTHENTICATED,

    @Json(name = "pregame")
    PREGAME,

    @Json(name = "overtime")
    OVERTIME,

    /**
     * The wire name has no separator, unlike the constant name.
     */
    @Json(name = "overtimeintermission")
    OVERTIME_INTERMISSION,

    @Json(name = "powerplay")
    POWERPLAY,

    @Json(name = "intermission")
    INTERMISSION,

    @Json(name = "bridgeshow")
    BRIDGESHOW,

    @Json(name = "countdown")
    COUNTDOWN,

    @Json(name = "unknown")
    UNKNOWN;

    override fun toString(): String {
        // This when is exhaustive, so a new constant without a branch fails to compile.
        return when (this) {
            SCHEDULED -> "scheduled"
            UPCOMING -> "upcoming"
            LIVE -> "live"
            TEST -> "test"
            HALFTIME -> "halftime"
            REPLAY -> "replay"
            LIMITED -> "limited"
            EMBARGO -> "embargo"
            EXPIRED -> "expired"
            UNDEFINED -> "undefined"
            UNAUTHENTICATED -> "unauthenticated"
            PREGAME -> "pregame"
            OVERTIME -> "overtime"
            OVERTIME_INTERMISSION -> "overtimeintermission"
            POWERPLAY -> "powerplay"
            INTERMISSION -> "intermission"
            BRIDGESHOW -> "bridgeshow"
            COUNTDOWN -> "countdown"
            UNKNOWN -> "unknown"
        }
    }
}
