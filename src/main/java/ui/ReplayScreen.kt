/*
 * Declares what a replay screen offers: showing upcoming live and replay items, starting and
 * clearing video playback, pausing and resuming, loading a replay for a notification, and
 * releasing, resetting or hiding itself.
 */
package ui

import com.cylara.data.model.api.bff.PeacockNotification
import com.cylara.data.model.api.bff.EndCardBff
import com.cylara.data.model.api.bff.PageAnalytics
import com.cylara.data.model.api.bff.items.UpcomingLiveItem
import com.cylara.logic.model.Video
import replay.ReplayItem

interface ReplayScreen {
    fun showItem(item: UpcomingLiveItem)
    fun playVideo(video: Video)
    fun clearPlayer()
    fun getPlaybackState(): EndCardBff?
    fun resume()
    fun pause()
    fun isReplayAvailable(): Boolean
    fun loadReplay(pn: PeacockNotification, analytics: PageAnalytics, callback: () -> Unit)
    fun showReplayItem(item: ReplayItem)
    fun release()
    fun reset()
    fun hide()
    fun showControls()
}
