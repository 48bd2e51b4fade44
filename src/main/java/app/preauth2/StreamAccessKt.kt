/*
 * Checks a string against the east or west alias without regard to case; StreamAccess.from uses
 * these checks.
 */
package app.preauth2

internal fun String.matchesEastAlias(): Boolean =
    equals(StreamAccess.EAST.alias, ignoreCase = true)

internal fun String.matchesWestAlias(): Boolean =
    equals(StreamAccess.WEST.alias, ignoreCase = true)
