/*
 * Contract for driving VOD playback per Playable: loading, preparing, seeking, selecting and
 * removing items, recording resume point, duration and position, and starting, pausing or stopping
 * playback. Two methods take callbacks. In playItem only the warning callback receives a String.
 * In setPlayerCallbacks the completion and error callbacks receive a String and the warning
 * callback receives nothing.
 */
package app.resources18

import app.vod.Playable
import com.cylara.data.model.api.bff.PeacockNotification
import com.cylara.data.model.api.bff.OnAirNowItem
import com.cylara.data.model.api.bff.PageAnalytics
import com.cylara.data.model.api.bff.items.UpcomingLiveItem

interface VodPlayerController {
    fun close()
    fun loadItem(playable: Playable)
    fun prepareItem(playable: Playable)
    /**
     * Positions and durations throughout this interface are Int milliseconds.
     */
    fun seekTo(playable: Playable, positionMs: Int)
    fun removeItem(playable: Playable)
    fun showDetails(playable: Playable)
    fun retry()
    fun playItem(
        item: UpcomingLiveItem,
        onComplete: () -> Unit,
        onError: () -> Unit,
        onWarning: (String) -> Unit,
        onPause: () -> Unit
    )
    fun setPlayerCallbacks(
        onReady: () -> Unit,
        onComplete: (String) -> Unit,
        onError: (String) -> Unit,
        onWarning: () -> Unit,
        onPause: () -> Unit
    )
    fun updateResumePoint(current: Playable, positionMs: Int)
    fun updateDuration(current: Playable, durationMs: Int)
    fun reset()
    fun setTrackSelection(type: Int, onAirNowItem: OnAirNowItem)
    fun stopPlayback()
    fun startPlayback(item: PeacockNotification, trackingProperties: PageAnalytics?, onError: () -> Unit)
    fun selectItem(playItem: Playable)
    fun updatePlaybackPosition(playable: Playable, positionMs: Int)
    fun pausePlayback()
}
