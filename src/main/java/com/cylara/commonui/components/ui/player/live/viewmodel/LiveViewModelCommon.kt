package com.cylara.commonui.components.ui.player.live.viewmodel

import androidx.lifecycle.LiveData
import app.model.events.EventSchedule
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData
import com.cylara.data.model.api.bff.GuideSection
import com.cylara.logic.model.VideoErrorMessage

/**
 * What the live player's helpers (titles, analytics, current program, alternate streams) read and
 * drive on a live player view model, TV or mobile.
 */
interface LiveViewModelCommon {
    fun getPlayerData(): LivePlayerData

    fun getGuideLiveData(): LiveData<GuideSection>

    fun getEventScheduleLiveData(): LiveData<EventSchedule>

    val playbackState: VideoErrorMessage

    /**
     * The white brand logo of the channel's stream, or null when the guide has no such stream.
     */
    fun findLogoUrl(channelId: String): String?

    /**
     * The brand display title of the channel's stream, or null when the guide has no such stream.
     */
    fun findBrandDisplayTitle(channelId: String): String?

    /**
     * True when a retry of this channel for this cause should fail over to another stream.
     */
    fun defineFailoverOnRetry(currentChannelId: String, playbackCause: PlaybackCause): Boolean

    /**
     * Swaps the alternate stream X/Y; null when the guide gives none for the channel.
     */
    fun toggleAlternateStream(): Boolean?

    /**
     * Clears the alternate stream and returns the flag it had.
     */
    fun dropAlternateStream(): Boolean?

    val livePlayerData: LivePlayerData
        get() = getPlayerData()

    val guideSectionData: LiveData<GuideSection>
        get() = getGuideLiveData()

    val eventScheduleData: LiveData<EventSchedule>
        get() = getEventScheduleLiveData()
}
