/*
 * Mirrors the video player's ad-break callbacks into the shared LivePlayerData and posts player
 * events. A break start clears buffering and seeking, turns on timeshift and mute, marks an ad as
 * playing and posts PLAY. Each ad in the break is stored as the current instance and gets an end
 * time when it finishes. Timer ticks rewrite playerSessionId with an ad-progress label. A break
 * end stores the break, clears the ad-playing flag and drops the instance, so start and end calls
 * are expected in pairs.
 */
package com.cylara.commonui.components.ui.player.live.callback

import com.cylara.cloudpathwrapper.VideoPlayer
import com.cylara.commonui.components.ui.player.live.analytics.LivePrineNix
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEvent
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject
import com.cylara.logic.model.AdBreak
import com.cylara.logic.model.AdBreakCollection
import com.cylara.logic.model.AdBreakInstance
import logging.Log
import java.util.Calendar

/**
 * Player callback to handle ad playback status
 *
 */
class AdPlaybackEventHandler(
    private val playerData: LivePlayerData,
    private val eventsSubject: LivePlayerEventsSubject,
    private val analytics: LivePrineNix
) : VideoPlayer.AdBreakListener {

    /**
     * Set by onAdBreakStarted and reset to null by onAdBreakEnded, so it is non-null only during a
     * break.
     */
    private var currentAdBreak: AdBreak? = null

    override fun onMicrositeOpened() {
        // does not need to react in Live Player
    }

    override fun onMicrositeClosed() {
        // does not need to react in Live Player
    }

    override fun onAdBreakStarted(adBreak: AdBreak?) {
        Log.d("AdPlaybackEventHandler", "[adPlaybackStarted] #buffering; adBreak: %s", adBreak)
        // Ad playback replaces any content-side buffering or seeking state, so both flags are
        // cleared before the ad flags are raised.
        playerData.setIsBuffering(false)
        playerData.setIsSeeking(false)
        playerData.setIsTimeshiftEnabled(true)
        playerData.setIsMuteEnabled(true)
        playerData.setIsAdPlaying(true)

        // Posted after the flags are updated, so playerData already reflects the ad break when
        // PLAY goes out.
        eventsSubject.postEvent(LivePlayerEvent.PLAY)
        currentAdBreak = adBreak
    }

    override fun onAdStarted(adBreakInstance: AdBreakInstance) {
        Log.d("AdPlaybackEventHandler", "[adBreakInstanceStarted] adBreakInstance: %s", adBreakInstance)
        // While an ad plays, programId holds the ad's URL instead of a program id.
        playerData.programId = adBreakInstance.adUrl
        playerData.adBreakInstance = adBreakInstance

        // Branelio ads get the controls faded out on start.
        if (adBreakInstance.isAdTypeBranelio) {
            eventsSubject.postEvent(LivePlayerEvent.FADE_OUT_CONTROLS)
        }
    }

    override fun onAdEnded(adBreakInstance: AdBreakInstance) {
        Log.d("AdPlaybackEventHandler", "[adBreakInstanceEnded] adBreakInstance: %s", adBreakInstance)

        // Mutates the passed instance with the current wall-clock time in millis before storing it
        // back.
        adBreakInstance.endTime = Calendar.getInstance().timeInMillis
        playerData.adBreakInstance = adBreakInstance
    }

    override fun onAdTimerTick(
        remainingTimeSec: Int,
        totalAdTimeSec: Int,
        adIndex: Int,
        adCount: Int
    ) {
        // An index of zero or less becomes 1, e.g. adIndex 0 and adCount 3 give "PLAYING AD 1 of
        // 3"; adCount is used as given.
        val adIndex = when {
            adIndex > 0 -> adIndex
            else -> 1
        }
        playerData.playerSessionId = "PLAYING AD $adIndex of $adCount"
    }

    override fun onAdBreakEnded(adBreak: AdBreak?) {
        Log.d("AdPlaybackEventHandler", "[adPlaybackEnded] adBreak: %s", adBreak)

        playerData.adBreak = adBreak

        playerData.setIsAdPlaying(false)

        currentAdBreak = null

        // Cleared last, so no ad instance remains in playerData once the break is over.
        playerData.adBreakInstance = null
    }

    override fun onPauseAdShown(adUrl: String?) {
        // does not need to react in Live Player
    }

    override fun onAdBreaksUpdated(adBreaks: AdBreakCollection) {
        // Replaces the stored collection with each update.
        playerData.setAdBreakCollectionValue(adBreaks)
    }
}
