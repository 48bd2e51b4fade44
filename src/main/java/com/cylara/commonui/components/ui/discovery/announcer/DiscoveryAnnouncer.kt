package com.cylara.commonui.components.ui.discovery.announcer

import androidx.lifecycle.LiveData
import com.cylara.data.model.api.bff.VideoStoryItem

/**
 * DiscoveryAnnouncer interface provide the method used to make the announcement for the discovery
 * screen.
 **/
interface DiscoveryAnnouncer {
    /**
     * Announce method will be invoked when there is a change in the discovery screen.
     *
     * @param item the VideoStoryItem item.
     */
    fun announce(item: VideoStoryItem?)

    /**
     * Get the current announcement as LiveData.
     *
     * @return LiveData of announcement.
     */
    val announcement: LiveData<String?>?
}
