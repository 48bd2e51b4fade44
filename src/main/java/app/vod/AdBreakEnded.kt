/*
 * An AdContentPlayback update carrying the VodPlayableInfo of an ad break that ended.
 */
package app.vod

import app.vod.VodUpdate.AdContentPlayback

data class AdBreakEnded(val adBreak: VodPlayableInfo) : AdContentPlayback() {
    override fun toString() = "VodUpd.AdContentPlayback.Lifecycle.AdBreakEnded(adBreak=$adBreak)"
}
