/*
 * Contract for finding a channel's current program and the two that follow it.
 */
package com.cylara.commonui.components.ui.player.live.callback

import com.cylara.data.model.api.bff.GuideProgramItem

interface NextProgramItemFinder {
    fun getCurrentProgram(channelId: String): GuideProgramItem?
    fun findUpcoming(channelId: String, upcomingTmsId: String): UpcomingLive
}
