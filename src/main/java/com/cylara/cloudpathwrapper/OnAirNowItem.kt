package com.cylara.cloudpathwrapper

/**
 * An on-demand item, with the playlist and sponsor details that only VOD analytics report.
 */
interface OnAirNowItem : BaseMediaItem {
    val league: String?
    val mpxGuid: String?
    val playlistPosition: Int?
    val playlistTitle: String?
    val sponsorName: String?
    val sport: String?
}
