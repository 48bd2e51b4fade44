/*
 * Maps the player's analytics stream types onto Adobe stream types and decides which Adobe types
 * count as live.
 */
@file:JvmName("AdobeMediaStreamTypeKt")

package com.sky.core.player.sdk.addon.adobe

import com.sky.core.player.addon.common.data.AnalyticsStreamType

fun AdobeMediaStreamType.isLive(): Boolean =
    when (this) {
        // Live, Linear and ExclusiveChannel count as live, and every other type, FullEventReplay
        // included, does not.
        AdobeMediaStreamType.Live, AdobeMediaStreamType.Linear, AdobeMediaStreamType.ExclusiveChannel -> true
        else -> false
    }

fun AnalyticsStreamType.toAdobeMediaStreamType(): AdobeMediaStreamType =
    when (this) {
        AnalyticsStreamType.Vod -> AdobeMediaStreamType.Vod
        AnalyticsStreamType.Live -> AdobeMediaStreamType.Live
        AnalyticsStreamType.Linear -> AdobeMediaStreamType.Linear
        AnalyticsStreamType.ExclusiveChannel -> AdobeMediaStreamType.ExclusiveChannel
        AnalyticsStreamType.FullEpisodePlayer -> AdobeMediaStreamType.FullEpisodePlayer
        AnalyticsStreamType.Movie -> AdobeMediaStreamType.Movie
        AnalyticsStreamType.ShortForm -> AdobeMediaStreamType.ShortForm
        // Preview is the only value that gets renamed, and it is reported as Trailer. With no else
        // branch, this when must cover every AnalyticsStreamType value in order to compile.
        AnalyticsStreamType.Preview -> AdobeMediaStreamType.Trailer
        AnalyticsStreamType.FullEventReplay -> AdobeMediaStreamType.FullEventReplay
    }
