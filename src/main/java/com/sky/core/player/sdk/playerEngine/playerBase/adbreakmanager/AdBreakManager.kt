/*
 * Formats ad breaks for logging and declares the manager interfaces that hold them. Each break is
 * printed through an extension that dispatches on its concrete subtype, giving one detail line
 * followed by a separator line. An AdBreakManager stores, returns and clears breaks. The mapping
 * variant also keeps Helio AdBreak to AdBreakData pairs and looks them up. The SSAI variant can
 * also mark a break as watched.
 */
package com.sky.core.player.sdk.playerEngine.playerBase.adbreakmanager

import com.sky.core.player.addon.common.ads.AdBreakData
import com.comcast.helio.ads.AdBreak
import com.sky.core.player.addon.common.ads.AdStreamType

const val NO_AD_TAG_URL_PROVIDED: String = "no_ad_tag_url_provided"

fun incomingAdBreaksStr(
    incoming: List<AdBreakData>
): String {
    // Each logStr ends with a newline, so the entries land on separate lines; an empty list gives
    // an empty string.
    return buildString {
        incoming.forEach { adBreak ->
            append("incoming=${adBreak.logStr()}")
        }
    }
}

fun AdBreakData.logStr(): String {
    // Smart casts pick the subtype-specific extension in each branch, so this does not recurse
    // into itself.
    return when (this) {
        is AdBreakData.Original -> logStr()
        is AdBreakData.SSAIModified -> logStr()
    }
}

fun AdBreakData.Original.logStr(): String = buildString {
    // Inside buildString, plain this is the StringBuilder, so the break is reached as this@logStr.
    // For example, an InStream break prints its stitched start time and shows "NA" for the
    // separate one, and a Separate break does the reverse.
    appendLine("${this@logStr::class.simpleName}, streamType=$streamType, identifier=$identifier, positionWithinStream=$positionWithinStream, ${
        when (this@logStr.streamType) {
            AdStreamType.InStream -> "getStitchedStartTime()=$stitchedStartTime,"
            else -> "getStitchedStartTime()=NA"
        }
    } ${
        when (this@logStr.streamType) {
            AdStreamType.Separate -> "getSeparateStartTime()=$separateStartTime"
            else -> "getSeparateStartTime()=NA"
        }
    }, startTime=$startTime, totalDuration=$totalDuration, number of ads: ${ads.size}, playerType=$playerType, eventSource=$eventSource")
    appendLine("------------------------------------------------")
}

fun AdBreakData.SSAIModified.logStr(): String = buildString {
    // Unlike Original, both start times are printed whatever the stream type, along with the start
    // time before modification.
    appendLine("${this@logStr::class.simpleName}, streamType=$streamType, identifier=$identifier, positionWithinStream=$positionWithinStream, getStitchedStartTime()=$stitchedStartTime, getSeparateStartTime()=$separateStartTime, startTime=$startTime, originalStartTime=$originalStartTime, totalDuration=$totalDuration, number of ads: ${ads.size}, playerType=$playerType, eventSource=$eventSource")
    appendLine("------------------------------------------------")
}

/**
 * Holds the ad breaks a player engine plays, as the ad services deliver them.
 */
interface AdBreakManager {
    fun clearAdBreaks()

    fun obtainAdBreaks(): List<AdBreakData>

    fun onAdBreaksReceived(adBreaks: List<AdBreakData>)
}

/**
 * An [AdBreakManager] that also maps each Helio ad break to the SDK's break.
 */
interface MappingAdBreakManager : AdBreakManager {
    fun obtainAdBreakMap(): Map<AdBreak, AdBreakData>

    fun obtainMappedAdBreak(adBreakId: String): AdBreakData?

    fun obtainMappedAdBreaks(): List<AdBreakData>
}

/**
 * The [AdBreakManager] of server-side (stitched) ad breaks.
 */
interface SSAIAdBreakManager : AdBreakManager {
    fun markSsaiAdBreakAsWatched(watchedAdBreak: AdBreakData)
}
