/*
 * Lists the stream coasts with their lowercase aliases. from compares a name without regard to
 * case, so "West" gives WEST, and null or any other name gives NONE.
 */
package app.preauth2

enum class StreamAccess(val alias: String) {
    EAST("east"),
    WEST("west"),
    NONE("none");

    companion object {
        @JvmStatic
        fun from(streamAccessName: String?): StreamAccess =
            when {
                streamAccessName?.matchesEastAlias() == true -> EAST
                streamAccessName?.matchesWestAlias() == true -> WEST
                else -> NONE
            }
    }
}
