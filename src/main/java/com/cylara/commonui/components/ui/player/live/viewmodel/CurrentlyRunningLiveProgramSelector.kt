/*
 * Looks up live-guide data for the player: the channel data of the stream whose channel id
 * matches, and the on-now program whose brand title matches the video's analytic brand. Both are
 * linear scans that return the first match, or null when the key is null or nothing matches.
 */
package com.cylara.commonui.components.ui.player.live.viewmodel

import android.text.TextUtils
import com.cylara.data.model.api.bff.GuideProgramItem
import com.cylara.data.model.api.bff.GuideSchedule
import com.cylara.data.model.api.bff.GuideStream
import com.cylara.data.model.api.bff.StationChannel
import com.cylara.logic.model.Video

internal object CurrentlyRunningLiveProgramSelector {
    fun findStreamByChannelId(streams: List<GuideStream>, channelId: String?): StationChannel? {
        if (channelId == null) {
            return null
        }
        for (stream in streams) {
            val nextData = stream.data
            if (nextData.channelId == channelId) {
                return nextData
            }
        }
        return null
    }

    fun findOnNowProgram(schedules: List<GuideSchedule>, video: Video?): GuideProgramItem? {
        if (video == null) {
            return null
        }
        var result: GuideProgramItem? = null
        for (schedule in schedules) {
            val programs = schedule.data?.programs ?: emptyList()
            for (program in programs) {
                val programData = program.data
                if (programData != null && programData.isOnNow) {
                    val brandTitle = program.itemAnalytics?.brand?.title
                    if (TextUtils.equals(brandTitle, video.analyticBrand)) {
                        result = program
                    }
                    // Only the first on-now program of each schedule is compared. If its brand
                    // differs, the scan moves on to the next schedule and skips later programs in
                    // this one.
                    break
                }
            }
            if (result != null) {
                break
            }
        }
        return result
    }
}
