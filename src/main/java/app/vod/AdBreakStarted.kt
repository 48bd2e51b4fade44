package app.vod

import app.vod.VodUpdate.AdContentPlayback

/**
 * The player's ad break began (its first ad instance follows as AdInstanceStarted); the twin of
 * AdBreakEnded, declared outside VodUpdate in the same way.
 */
data class AdBreakStarted(val adBreak: VodPlayableInfo) : AdContentPlayback() {
    override fun toString() = "VodUpd.AdContentPlayback.Lifecycle.AdBreakStarted(adBreak=$adBreak)"
}
