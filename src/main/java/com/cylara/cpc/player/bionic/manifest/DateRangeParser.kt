package com.cylara.cpc.player.bionic.manifest

/**
 * Parses the attribute list of an HLS `#EXT-X-DATERANGE` tag; null when it is not one the tracker knows.
 */
interface DateRangeParser {
    fun parseDateRange(input: String?): DateRange?
}
