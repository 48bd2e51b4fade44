/*
 * A sports event as a video source, with its match, league, schedule, venue, ongoing flag and one
 * of two content types.
 */
package app.vod

import java.util.Date

interface SportsItem : VodSource {
    val pid: String

    fun getContentType(): ContentType

    val matchName: String?

    val sport: String?

    val league: String?

    val startTime: Date?

    val endTime: Date?

    val location: String?

    val stadium: String?

    val isOngoing: Boolean
    enum class ContentType {
        SLE,
        FER
    }
}
