/*
 * Shared default ad and ad break values with zero durations, zero positions and no ads.
 * AdPlaybackState2 starts from them and returns to them on reset, so its ad and break fields
 * always hold an object.
 */
package ads.timeline

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdOrigin
import com.sky.core.player.addon.common.ads.AdPlayerType
import com.sky.core.player.addon.common.ads.AdPosition
import com.sky.core.player.addon.common.ads.AdPositionType
import com.sky.core.player.addon.common.ads.AdSource
import com.sky.core.player.addon.common.ads.AdStatus
import com.sky.core.player.addon.common.ads.AdStreamType
import com.sky.core.player.addon.common.ads.AdType

/**
 * A zero-length ad marked unwatched, placed as mid-roll index 0 of a total of 0.
 */
internal val emptyAd = AdData(
    name = "",
    identifier = "",
    advertiser = "",
    duration = 0L,
    status = AdStatus.Unwatched,
    positionWithinAdBreak = AdPosition(
        index = 0,
        total = 0,
        type = AdPositionType.MidRoll
    ),
)

/**
 * An original client-side break with no ads, zero total duration and start time 0, on the main
 * player and in-stream.
 */
internal val emptyAdBreak = AdBreakData.Original(
    identifier = "",
    ads = emptyList(),
    totalDuration = 0L,
    positionWithinStream = AdPosition(
        index = 0,
        total = 0,
        type = AdPositionType.MidRoll
    ),
    playerType = AdPlayerType.Main,
    streamType = AdStreamType.InStream,
    startTime = 0L,
    eventSource = AdOrigin(
        type = AdType.CSAI,
        source = AdSource.VAM,
    ),
)
