/*
 * Turns scheduled ad breaks into a media3 AdPlaybackState, reads the group start times back out of
 * such a state, and sorts ad URLs into DASH, HLS or unsupported by path extension. AdPlaybackState
 * is immutable, so the conversion reassigns it after each with-call.
 */
package com.comcast.helio.ads

import android.net.Uri
import androidx.media3.common.AdPlaybackState

/**
 * Extracts the list of ad periods to be scheduled by the player
 */
internal fun AdPlaybackState.adGroupTimesUs(): LongArray {
    val longArray = LongArray(adGroupCount)
    for (i in 0 until adGroupCount) {
        longArray[i] = getAdGroup(i).timeUs
    }
    return longArray
}

internal fun List<AdBreak>.convertToAdPlaybackState(adsId: Any): AdPlaybackState {
    // Each break becomes one ad group, in list order, at its startTimeUs, so a preroll given as 0
    // is scheduled at 1.
    val allStartTimes = this.map { it.startTimeUs }.toLongArray()
    var adPlaybackState = AdPlaybackState(adsId, *allStartTimes)
    // Placeholders, each replaced below with one duration array per group, as withAdDurationsUs
    // expects.
    val durationsUs = Array(this.size) { LongArray(0) }
    this.forEachIndexed { adBreakIndex, adBreak ->
        val durationsForAdsInBreakUs = LongArray(adBreak.ads.size)
        adPlaybackState = adPlaybackState.withAdCount(adBreakIndex, adBreak.ads.size)
        adBreak.ads.forEachIndexed { adIndex, ad ->
            adPlaybackState = adPlaybackState.withAvailableAdUri(adBreakIndex, adIndex, Uri.parse(ad.playbackUrl))
            durationsForAdsInBreakUs[adIndex] = ad.durationUs
        }
        durationsUs[adBreakIndex] = durationsForAdsInBreakUs
    }
    adPlaybackState = adPlaybackState.withAdDurationsUs(durationsUs)
    return adPlaybackState
}

/**
 * Infers the [AdContentType] of the corresponding ad MediaItem based on the file extension in its path
 */
internal fun String.inferAdContentType(): AdContentType {
    // Drops the query string, so a.m3u8?x=1 matches HLS; matching is case-sensitive, so .MPD is
    // unsupported.
    val path = this.split("?")[0]
    return when {
        path.endsWith(".mpd") -> AdContentType.DASH
        path.endsWith(".m3u") || path.endsWith(".m3u8") -> AdContentType.HLS
        else -> AdContentType.UNSUPPORTED
    }
}
