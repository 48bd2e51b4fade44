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
 * Placeholder ad with blank ids and zero duration and count, used where an AdData is needed before
 * a real ad is known.
 */
internal val emptyAd = AdData(
    adId = "",
    assetUri = "",
    description = "",
    duration = 0L,
    status = AdStatus.Unwatched,
    adPosition = AdPosition(
        adNumber = 0,
        adCount = 0,
        adPositionType = AdPositionType.MidRoll
    ),
)

/**
 * Placeholder break with no ads, zero duration and zero start time; summing its ads' durations
 * gives 0.
 */
internal val emptyAdBreak = AdBreakData.Original(
    breakId = "",
    ads = emptyList(),
    duration = 0L,
    adPosition = AdPosition(
        adNumber = 0,
        adCount = 0,
        adPositionType = AdPositionType.MidRoll
    ),
    playerType = AdPlayerType.Main,
    adStreamType = AdStreamType.InStream,
    startTime = 0L,
    adOrigin = AdOrigin(
        adType = AdType.CSAI,
        adSource = AdSource.VAM,
    ),
)
