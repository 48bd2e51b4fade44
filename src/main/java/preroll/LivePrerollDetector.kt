package preroll

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.sdk.common.ovp.PlaybackType
import com.sky.core.player.sdk.common.ovp.PlaybackType.Companion.isLive
import com.sky.core.player.sdk.playerEngine.playerBase.isPreRoll

/**
 * Whether a session's ad breaks make a live preroll (written from the session controller's call):
 * a live asset whose breaks include a pre-roll.
 */
internal object LivePrerollDetector {
    fun isLivePreroll(adBreaks: List<AdBreakData>, playbackType: PlaybackType): Boolean =
        playbackType.isLive() && adBreaks.any { it.isPreRoll() }
}
