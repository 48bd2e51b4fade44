package trigger

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.sdk.playerEngine.playerBase.PlayerEngineItem
import playhead.trigger.PlayheadTrigger

/**
 * The session's playhead triggers (written from the session controller's call). A watched break's
 * trigger fires when the playhead moves forward onto the break's start again, and seeks the engine
 * item to the break's end, so the break is not played twice; a break with no length gets none.
 */
internal object PlayheadTriggerFactory {
    fun createWatchedBreakTrigger(playerEngineItem: PlayerEngineItem, adBreak: AdBreakData): PlayheadTrigger? {
        val start = adBreak.startTime
        val end = start + adBreak.totalDuration
        if (end <= start) return null
        return object : PlayheadTrigger {
            override val entryHandler: () -> Unit = { playerEngineItem.seek(end) }

            override fun shouldEnter(range: LongRange): Boolean = range.first <= start && start <= range.last
        }
    }
}
