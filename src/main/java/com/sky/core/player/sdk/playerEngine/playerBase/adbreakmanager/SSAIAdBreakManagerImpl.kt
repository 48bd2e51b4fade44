/*
 * Keeps the current SSAI ad breaks in one private list that every method reads or replaces:
 * onAdBreaksReceived validates and stores a whole new list, markSsaiAdBreakAsWatched substitutes
 * the entry whose identifier matches, obtainAdBreaks hands the list back, and clearAdBreaks
 * empties it.
 */
package com.sky.core.player.sdk.playerEngine.playerBase.adbreakmanager

import com.sky.core.player.addon.common.ads.AdBreakData
import logging.Logger
import playerutil.replaceMatching

/**
 * Helper to manage and hold SSAI adBreaks
 */
class SSAIAdBreakManagerImpl : SSAIAdBreakManager {

    companion object {
        const val TAG = "SSAIAdBreakManagerImpl"
    }

    //region Fields

    private var ssaiAdBreaks: List<AdBreakData> = emptyList()

    //endregion

    //region Ad break checks

    private fun ensureAdBreakSSAIModified(incomingAdBreaks: List<AdBreakData>) {

        if (incomingAdBreaks.isNotEmpty()) {
            for (adBreak in incomingAdBreaks) {
                // Each element must be AdBreakData.SSAIModified, and require throws
                // IllegalArgumentException at the first one that is not; an empty list passes.
                require(adBreak is AdBreakData.SSAIModified) {
                    "${SSAIAdBreakManagerImpl::class.java.simpleName} only accepts AdBreakData.SSAIModified!"
                }
            }
        }
    }

    //endregion

    //region SSAIAdBreakManager implementation

    override fun clearAdBreaks() {
        ssaiAdBreaks = emptyList()
    }

    override fun markSsaiAdBreakAsWatched(watchedAdBreak: AdBreakData) {

        // Replace the adBreak that matches the identifier of the watchedAdBreak
        ssaiAdBreaks =
            ssaiAdBreaks.replaceMatching(watchedAdBreak) { it.identifier == watchedAdBreak.identifier }
    }

    override fun obtainAdBreaks(): List<AdBreakData> {
        return ssaiAdBreaks
    }

    override fun onAdBreaksReceived(adBreaks: List<AdBreakData>) {

        // Validation runs before the assignment, so a rejected list leaves the previously stored
        // breaks in place.
        ensureAdBreakSSAIModified(adBreaks)

        ssaiAdBreaks = adBreaks

        Logger.dbg(
            TAG
        ) { "onAdBreaksReceived ssaiAdBreaks ${incomingAdBreaksStr(ssaiAdBreaks)}" }
    }

    //endregion


}
