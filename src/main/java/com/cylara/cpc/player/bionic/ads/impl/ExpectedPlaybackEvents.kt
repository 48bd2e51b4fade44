/*
 * Checks whether a recorded list of ad tracking event aliases is one of two accepted full-playback
 * sequences, which differ only in their first event.
 */
package com.cylara.cpc.player.bionic.ads.impl

import com.cylara.cpc.player.bionic.ads.model.TrackingEventType

internal class ExpectedPlaybackEvents {

    private val adPlaybackTemplate1 = listOf(
        TrackingEventType.AdPlayback.Begin.Impression.alias,
        TrackingEventType.AdPlayback.FirstQuartile.alias,
        TrackingEventType.AdPlayback.Midpoint.alias,
        TrackingEventType.AdPlayback.ThirdQuartile.alias,
        TrackingEventType.AdPlayback.Complete.alias
    )

    private val adPlaybackTemplate2 = listOf(
        TrackingEventType.AdPlayback.Begin.Start.alias,
        TrackingEventType.AdPlayback.FirstQuartile.alias,
        TrackingEventType.AdPlayback.Midpoint.alias,
        TrackingEventType.AdPlayback.ThirdQuartile.alias,
        TrackingEventType.AdPlayback.Complete.alias
    )

    fun matches(actual: List<String>): Boolean {
        // List equality requires the same length and order, so any missing, extra, repeated or
        // reordered event fails the match.
        return adPlaybackTemplate1 == actual
                || adPlaybackTemplate2 == actual
    }
}
