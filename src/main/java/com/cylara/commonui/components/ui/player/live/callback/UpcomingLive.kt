/*
 * Holds the next program and the one after it; either may be null.
 */
package com.cylara.commonui.components.ui.player.live.callback

import com.cylara.data.model.api.bff.GuideProgramItem

data class UpcomingLive(
    val upcomingFirst: GuideProgramItem?,
    val upcomingNext: GuideProgramItem?
)
