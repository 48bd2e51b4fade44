package com.cylara.data.model.api.bff

import com.cylara.data.model.api.bff.items.LiveId
import com.cylara.data.model.api.bff.items.UpcomingLiveModal

/**
 * A tile of a live or upcoming live event: its stream ids, its analytics, the modal shown before
 * it starts and the notification offered for it. [isTileNull] tells a missing tile apart from the
 * empty-string defaults.
 */
interface LiveItem {
    val pid: String
    val channelID: String
    val machineName: String
    val isTileNull: Boolean
    val contentType: ItemType?
    val upcomingItemAnalytics: ItemAnalytics?
    val upcomingLiveModal: UpcomingLiveModal?
    val peacockNotification: PeacockNotification?

    /**
     * The live stream to open: the program id on its channel, or the channel alone when the tile
     * has no program id.
     */
    val liveId: LiveId
        get() = if (pid.isEmpty()) LiveId.IdOnlyLiveId(channelID) else LiveId.ChannelLiveId(pid, channelID)
}
